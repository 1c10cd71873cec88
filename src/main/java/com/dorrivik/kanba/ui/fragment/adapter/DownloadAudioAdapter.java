/*
 * Marks selected entries in an item_download_audio list by swapping the border drawable on the
 * LinearLayout with id item according to the entry's isSelect flag.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class DownloadAudioAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public DownloadAudioAdapter(List<DataListBean> data) {
        super(R.layout.item_download_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        LinearLayout llItem = helper.getView(R.id.item);
        // Both branches set a background, so a recycled row never keeps the border of the entry it
        // showed before.
        if (item.isSelect) {
            llItem.setBackgroundResource(R.drawable.bg_border_main_5dp);
        } else {
            llItem.setBackgroundResource(R.drawable.bg_border_e5e5e5_5dp);
        }
    }
}
