/*
 * Lists DetailListBean entries as item_zj_kc rows with a name and an optional trial label. The
 * label wording depends on type, with "0" and "1" getting different text, and the label is shown
 * only when state is "1". The adapter-wide isCanPlay flag, set through setIsCanPlay, overrides
 * this and hides the label on every row.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DetailListBean;

import java.util.List;

public class KcZjAdapter extends BaseQuickAdapter<DetailListBean, BaseViewHolder> {

    private boolean isCanPlay;

    public KcZjAdapter(List<DetailListBean> data) {
        super(R.layout.item_zj_kc, data);
    }

    public void setIsCanPlay(boolean isCanPlay) {
        this.isCanPlay = isCanPlay;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, DetailListBean item) {
        TextView tvLook=helper.getView(R.id.tvLook);
        helper.setText(R.id.tvName, item.name);
        // Both type and state are dereferenced, so each must be non-null here.
        switch (item.type){
            case "0":
                if(item.state.equals("1")){
                    tvLook.setText("免费试看");
                    tvLook.setVisibility(View.VISIBLE);
                }else{
                    tvLook.setVisibility(View.GONE);
                }
                break;
            case "1":
                if(item.state.equals("1")){
                    tvLook.setText("免费试停");
                    tvLook.setVisibility(View.VISIBLE);
                }else{
                    tvLook.setVisibility(View.GONE);
                }
                break;
        }
        // This check runs after the switch, so it takes priority over any label the switch made
        // visible.
        if(isCanPlay){
            tvLook.setVisibility(View.GONE);
        }
    }
}
