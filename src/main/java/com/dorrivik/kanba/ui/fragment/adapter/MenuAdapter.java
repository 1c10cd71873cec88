/*
 * Lists plain strings, one per item_menu_bottom row, writing each string straight into tvMenu.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MenuAdapter(List<String> data) {
        super(R.layout.item_menu_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is the list element itself, so no bean field is involved.
        helper.setText(R.id.tvMenu, item);
    }
}
