/*
 * Shows one text per item_zd_bk row, taking the first of title or content that
 * StringUtil.isNoEmpty accepts.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class ZhiDingBkAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public ZhiDingBkAdapter(List<DataListBean> dslist) {
        super(R.layout.item_zd_bk,dslist);
    }

    /**
     * title has priority: an item with both a title and content shows only the title.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // When both are empty the name view is cleared, so a recycled row shows no stale text.
        if(StringUtil.isNoEmpty(item.title)){
            helper.setText(R.id.tvName,item.title);
        }else if(StringUtil.isNoEmpty(item.content)){
            helper.setText(R.id.tvName,item.content);
        }else{
            helper.setText(R.id.tvName,"");
        }
    }
}
