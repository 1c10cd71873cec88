/*
 * Base row holder: a click anywhere on the row goes to RvListener with the row view's id and its
 * current adapter position, and subclasses fill the row in bindHolder.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RvAdapter 的行：点击整行回调 listener，子类在 bindHolder 里显示数据
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {
    protected RvListener mListener;

    public RvHolder(View itemView, int viewType, RvListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(v -> mListener.onItemClick(v.getId(), getAdapterPosition()));
    }

    public abstract void bindHolder(T t, int position);
}
