/*
 * Feeds a fixed grid of nine cells. The cell at selectPoi gets a highlighted background, and the
 * rest get a border.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrivik.kanba.R;

/**
 * 抽奖九宫格：9 个盲盒格，抽奖时高亮 selectPoi 一格
 */
public class CjImageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * -1 matches no position, so no cell is highlighted until setSelectPoi is called. Values
     * outside 0 to 8 behave the same way.
     */
    private int selectPoi = -1;

    public CjImageAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPoi(int selectPoi) {
        this.selectPoi = selectPoi;
        // Redraws all nine cells, so the old highlight is removed when the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cj_image, parent, false);
        }
        // The background is set on every call, including for recycled views, so a reused cell
        // never keeps a stale highlight.
        convertView.setBackgroundResource(position == selectPoi ? R.drawable.bg_rect_main_5dp : R.drawable.bg_border_e5e5e5_5dp);
        return convertView;
    }
}
