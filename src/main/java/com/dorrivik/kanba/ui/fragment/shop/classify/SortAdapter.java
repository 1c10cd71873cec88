/*
 * Lists category names. setCheckedPosition stores the selected index and rebinds every row.
 * bindHolder marks only the row at that index as selected on a white background and gives the
 * others bg_f5.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.kanba.R;

import java.util.List;

/**
 * 左侧分类名列表，选中的一行白底主色字
 */
public class SortAdapter extends RvAdapter<String> {
    /**
     * Defaults to 0, so the first row is selected before any call.
     */
    private int checkedPosition;

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort;
    }

    @Override
    protected RvHolder getHolder(View itemView, int viewType) {
        return new RvHolder<String>(itemView, viewType, listener) {
            @Override
            public void bindHolder(String name, int position) {
                // The item layout's root must be a TextView, because the whole itemView is cast to
                // one.
                TextView tvSort = (TextView) itemView;
                tvSort.setText(name);
                boolean checked = position == checkedPosition;
                tvSort.setSelected(checked);
                tvSort.setBackgroundResource(checked ? R.color.white : R.color.bg_f5);
            }
        };
    }
}
