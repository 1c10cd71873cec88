/*
 * Shows groups of goods, each headed by a month and day above a three-column grid drawn by a
 * nested ZjGoodsAdapter. setManager rebinds every group, and each bind builds a new inner adapter
 * that carries the current mode. In manager mode, a tap toggles the tapped good's isSelect flag
 * and reports the group and child positions. Otherwise a tap opens GoodsDetailAct with the good's
 * pid under the key "id".
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ZuJiBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;

import java.util.List;

public class ZuJiAdapter extends BaseQuickAdapter<ZuJiBean, BaseViewHolder> {

    /**
     * It is called without a null check, so it must be non-null whenever manager mode is on.
     */
    public OnChildClickListener onChildClickListener;

    public ZuJiAdapter(List<ZuJiBean> data,OnChildClickListener onChildClickListener) {
        super(R.layout.item_zj, data);
        this.onChildClickListener=onChildClickListener;
    }

    private boolean isManager = false;

    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZuJiBean item) {

        RecyclerView rvGoods = helper.getView(R.id.rvGoods);
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The inner adapter shares item.list, so selection flags set here stay on the records
        // across rebinds.
        final ZjGoodsAdapter zjGoodsAdapter = new ZjGoodsAdapter(item.list);
        zjGoodsAdapter.setManager(isManager);
        rvGoods.setAdapter(zjGoodsAdapter);
        zjGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (isManager) {
                    // This flips the flag on the shared record, which ZjGoodsAdapter reads to pick
                    // the checked or unchecked icon.
                    item.list.get(position).isSelect = !item.list.get(position).isSelect;
                    zjGoodsAdapter.notifyDataSetChanged();
                    // The group position is read from the holder at tap time, not captured at bind
                    // time.
                    onChildClickListener.onChildClick(helper.getPosition(), position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.list.get(position).pid);
                    ActivitySwitcher.start(mContext, GoodsDetailAct.class, bundle);
                }

            }
        });

        helper.setText(R.id.tvMonth, item.month);
        helper.setText(R.id.tvDay, item.day);

    }

    /**
     * Receives the group's position in this adapter and the tapped good's index within that
     * group's list.
     */
    public interface OnChildClickListener {
        void onChildClick(int groupPosition,int childPosition);
    }
}
