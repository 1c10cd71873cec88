/*
 * Lists DataListBean entries in item_wuliu rows, each showing its context text and its time.
 * Holders get their two views through ButterKnife binding, so the @BindView ids must match the
 * layout.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class WuLiuAdapter extends RecyclerView.Adapter<WuLiuAdapter.ViewHolder> {
    private List<DataListBean> list;
    private Context context;


    /**
     * The list is kept as given, so a change made by the caller shows once the adapter is
     * notified.
     */
    public WuLiuAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wuliu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Station text comes from the bean's context field, not from the adapter's Context.
        holder.tvAcceptStation.setText(list.get(position).context);
        holder.tvAcceptTime.setText(list.get(position).time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The field names must match the ones the binding class assigns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @BindView(R.id.tvAcceptStation)
        TextView tvAcceptStation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared with an OnItemClick callback, but this adapter neither stores nor calls it.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
