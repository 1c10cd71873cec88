/*
 * Lists cities in a RecyclerView, showing each CityBean's getCity() text in one row. A tap on a
 * row reports its position to OnCityClickListener when one is set, and the owner maps that
 * position back to its own list.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.CityBean;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private List<CityBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        // The inflater is created once here and reused for every new row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // attaching it.
        return new ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CityBean cityBean = mDatas.get(position);
        holder.tvCity.setText(cityBean.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list run without a listener; taps are then ignored.
                if (onCityClickListener != null) {
                    // position is the value captured at bind time.
                    onCityClickListener.onCityClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        public ViewHolder(View convertView) {
            super(convertView);
            tvCity = convertView.findViewById(R.id.tvCity);
        }
    }

    // 点击事件
    private OnCityClickListener onCityClickListener;

    /**
     * May be set after binding, because the listener is read only when a click happens.
     */
    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(int position);
    }
}
