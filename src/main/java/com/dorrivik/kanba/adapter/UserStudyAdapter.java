/*
 * Fills each item_study_user row with a DataListBean's image, loaded through GlideUtil, its name
 * and its adtime text.
 */
package com.dorrivik.kanba.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserStudyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public UserStudyAdapter(List<DataListBean> mDatas) {
        super(R.layout.item_study_user,mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // The image view here has the id tvImage even though it is an image, and it is typed as
        // RoundedImageView.
        RoundedImageView tvImage=helper.getView(R.id.tvImage);
        GlideUtil.setImag(mContext,item.image,tvImage);
        helper.setText(R.id.tvName,item.name);
        helper.setText(R.id.tvAdtime,item.adtime);
    }
}
