/*
 * Binds download-list rows to item_download. convert sets nothing from the item, so every row
 * shows the layout as inflated.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 描述：个人-我的下载-列表
 */
public class UserDownloadAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserDownloadAdapter(List<DataListBean> data) {
        super(R.layout.item_download, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

    }
}
