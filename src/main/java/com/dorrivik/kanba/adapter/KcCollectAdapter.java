/*
 * Shows items in square two-column cells with an optional selection checkbox. The isManager flag,
 * changed through setManager, decides whether ivCheck is visible on every row. Each bean's
 * isSelect decides which check icon that row carries.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

public class KcCollectAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    private boolean isManager = false;

    public KcCollectAdapter(List<DataListBean> data) {
        super(R.layout.item_kc_collect, data);
    }

    /**
     * Rebinds every row through notifyDataSetChanged, so all visible cells switch checkbox
     * visibility at once.
     */
    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // Only 20dp is subtracted and the height equals the width, giving square cells. For
        // example, 1080 px with 20dp = 60 px gives 510 by 510 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 20)) / 2;
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        GlideUtil.setImag(mContext, item.pimage, ivImage);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPrice, item.price);
        helper.setText(R.id.tvNum1, item.num1 +"浏览");
        if (item.type.equals("1")) {
            helper.setText(R.id.tvType,"会员免费");
        } else {
            helper.setText(R.id.tvType,"免费");
        }
        if (isManager) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        // The icon is set even while ivCheck is hidden, so entering manager mode shows each row's
        // current selection without needing another bind.
        if(item.isSelect){
            ivCheck.setImageResource(R.mipmap.ic_select);
        }else{
            ivCheck.setImageResource(R.mipmap.ic_unselect);
        }
    }
}
