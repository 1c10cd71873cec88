/*
 * Shows a list of DataListBean records as item_jf rows, each with a title, a time and a signed
 * amount, and reports a tap on a row by its position. The list is kept by reference, so later
 * changes to it show only after the caller notifies the adapter. The click listener is read when
 * the tap happens, so it can be set or replaced after rows are bound.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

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

public class UserJfAdapter extends RecyclerView.Adapter<UserJfAdapter.ViewHolder> {


    protected Context mContext;
    protected List<DataListBean> mDatas;

    protected LayoutInflater mInflater;

    public UserJfAdapter(Context context, List<DataListBean> datas) {

        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Optional: while it is null, taps on rows do nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public UserJfAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


        return new ViewHolder(mInflater.inflate(
                R.layout.item_jf, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    // The position is the one captured when this row was bound.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvTitle.setText(mDatas.get(position).title);
        holder.tvAdtime.setText(mDatas.get(position).adtime);
        // An htype of "0" means a gain and any other value means a deduction; a null htype shows
        // no amount.
        if (mDatas.get(position).htype != null) {
            if (mDatas.get(position).htype.equals("0")) {
                // With money "5", an htype of "0" shows "+5" and an htype of "1" shows "-5".
                holder.tvMoney.setText("+" + mDatas.get(position).money);
            } else {
                holder.tvMoney.setText("-" + mDatas.get(position).money);
            }
        } else {
            // An empty string is set explicitly so a recycled row does not keep the amount from
            // its earlier record.
            holder.tvMoney.setText("");
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to index into it.
        return mDatas != null ? mDatas.size() : 0;
    }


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
            // Fills the annotated fields from the row view; it must run before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, view);
        }

    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
