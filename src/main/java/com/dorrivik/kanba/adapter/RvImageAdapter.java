/*
 * Shows a list of image URLs as square cells whose side is computed from the screen width at bind
 * time; item taps go to an optional listener with the holder's current position.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;

import java.util.List;

/**
 * 图片网格：方形格子，宽度 = (屏宽 - space dp - 每列 4dp) / column
 */
public class RvImageAdapter extends RecyclerView.Adapter<RvImageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private int space;
    /**
     * Cells per row; this is the divisor for the cell width, so it must be positive.
     */
    private int column;
    private OnItemClickListener onItemClickListener;

    public RvImageAdapter(Context context, List<String> list) {
        // Defaults to 30dp of reserved space and three columns.
        this(context, list, 30);
    }

    public RvImageAdapter(Context context, List<String> list, int space) {
        this(context, list, space, 3);
    }

    public RvImageAdapter(Context context, List<String> list, int space, int column) {
        this.context = context;
        this.list = list;
        this.space = space;
        this.column = column;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads getAdapterPosition at click time because the bound position can be stale after
        // inserts or removals; it can be -1 once the item is gone.
        holder.ivImage.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
        ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
        // On a 1080px screen at density 3 with space 30 and 3 columns: (1080 - 90 - 12 × 3) / 3 =
        // 318px; integer division drops any remainder.
        params.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, space) - AppUtil.dip2px(context, 4) * column) / column;
        // Height copies width, so each cell is square.
        params.height = params.width;
        holder.ivImage.setLayoutParams(params);
        GlideUtil.setImag(context, list.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
