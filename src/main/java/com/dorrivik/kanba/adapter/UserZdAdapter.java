/*
 * Lists DataListBean entries in item_zd rows, showing title, adtime and a signed money amount. Row
 * taps go to an optional OnItemClickListener as a position. Holders get their views through
 * ButterKnife binding, so the @BindView ids must match the layout.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class UserZdAdapter extends RecyclerView.Adapter<UserZdAdapter.ViewHolder> {
    /**
     * Read at bind and count time, not copied, so changes to the caller's list show after the
     * adapter is notified.
     */
    protected List<DataListBean> mDatas;
    protected Context mContext;
    OnItemClickListener onItemClickListener;



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected LayoutInflater mInflater;

    public UserZdAdapter(Context context, List<DataListBean> datas)

    {
        mContext = context;
        mDatas = datas;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(
                R.layout.item_zd, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new click listener is attached on each bind. It captures this bind's position and
        // skips the callback when no listener is set.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.tvTitle.setText(mDatas.get(position).title);
        holder.tvAdtime.setText(mDatas.get(position).adtime);
        // htype "0" gives a plus sign and any other non-null value gives a minus. For money
        // "12.5", "0" shows "+¥12.5" and "2" shows "-¥12.5".
        if(mDatas.get(position).htype!=null){
            if(mDatas.get(position).htype.equals("0")){
                holder.tvMoney.setText("+¥"+mDatas.get(position).money);
            }else{
                holder.tvMoney.setText("-¥"+mDatas.get(position).money);
            }
        }else{
            // No htype: the money text is cleared, so a recycled row shows no older amount.
            holder.tvMoney.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. The field names must match those
     * assigned in the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvAdtime)
        TextView tvAdtime;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the adapter position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
