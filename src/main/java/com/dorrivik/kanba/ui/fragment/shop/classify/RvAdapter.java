/*
 * Base RecyclerView adapter. onCreateViewHolder inflates the layout a subclass picks for the view
 * type and asks the subclass for the holder. onBindViewHolder passes the item at the position to
 * that holder's bindHolder. The list and the row listener are kept as given and shared with
 * subclasses.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器：子类按 viewType 给出布局和 RvHolder
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    protected Context mContext;
    protected List<T> list;
    protected RvListener listener;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract RvHolder getHolder(View itemView, int viewType);

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        // RvHolder is used as a raw type here, hence the unchecked suppression; the item type must
        // match the holder's T.
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
