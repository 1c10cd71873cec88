/*
 * Paged list of collected goods, built on PageListFra, with a manage mode for batch delete. The
 * title-bar button toggles manage mode, which shows the bottom bar and switches the adapter. In
 * manage mode a row tap toggles that item's isSelect instead of opening the goods detail. The
 * select-all icon sets the flag on every loaded item, and the delete button gathers the selected
 * ids, asks for confirmation, posts them and then reloads from page 1.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.view.NormalDialog;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.GoodsCollectAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的收藏：分页商品列表；管理时可选中、全选并删除
 */
public class UserCollectFra extends PageListFra implements NaviRightListener, View.OnClickListener {
    /**
     * True while the manage bar is shown. It decides what a row tap does.
     */
    private boolean isManager;
    /**
     * State of the select-all icon, toggled only by that icon.
     */
    private boolean isAll;
    private View llManager;
    private ImageView ivAll;

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    @Override
    protected int layout() {
        return R.layout.fra_user_collect;
    }

    @Override
    protected String url() {
        return Url.getmyproductcollList;
    }

    /** 删除接口 */
    protected String deleteUrl() {
        return Url.deletemycollproduct;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Called from createAdapter because PageListFra calls that after rootView is inflated. The
        // bar views must be found before the adapter is in use.
        initManager();
        GoodsCollectAdapter collectAdapter = new GoodsCollectAdapter(list);
        collectAdapter.setOnItemClickListener((a, view, position) -> {
            DataListBean b = list.get(position);
            if (isManager) {
                // isSelect is stored on the bean, so selections survive rebinding and onClick can
                // read them back.
                b.isSelect = !b.isSelect;
                a.notifyDataSetChanged();
            } else {
                toDetail(b);
            }
        });
        return collectAdapter;
    }

    /** 底部全选、删除栏 */
    protected void initManager() {
        llManager = rootView.findViewById(R.id.llManager);
        ivAll = rootView.findViewById(R.id.ivAll);
        ivAll.setOnClickListener(this);
        rootView.findViewById(R.id.tvDelete).setOnClickListener(this);
    }

    protected void setManager(boolean manager) {
        ((GoodsCollectAdapter) adapter).setManager(manager);
    }

    /** 商品详情：券类商品为 type 1 */
    private void toDetail(DataListBean b) {
        Bundle bundle = new Bundle();
        bundle.putString("id", b.pid);
        // Example: type "1" sends 1; any other value, including null, sends 0.
        bundle.putInt("type", "1".equals(b.type) ? 1 : 0);
        ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
    }

    @Override
    public int rightText() {
        return R.string.manage;
    }

    @Override
    public void onRightClicked(View v) {
        isManager = !isManager;
        // act.right is the title-bar button; its text switches between manage and done.
        act.right.setText(isManager ? R.string.done : R.string.manage);
        llManager.setVisibility(isManager ? View.VISIBLE : View.GONE);
        setManager(isManager);
    }

    @Override
    public void onClick(View v) {
        // ivAll and tvDelete share this handler, and any view other than ivAll is treated as
        // delete.
        if (v.getId() == R.id.ivAll) {
            isAll = !isAll;
            ivAll.setImageResource(isAll ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            for (DataListBean b : list) {
                // Applies to the loaded items only.
                b.isSelect = isAll;
            }
            showList();
            return;
        }
        List<String> ids = new ArrayList<>();
        for (DataListBean b : list) {
            if (b.isSelect) {
                // Collects b.id, the collection entry's id, not the pid used to open the detail
                // page.
                ids.add(b.id);
            }
        }
        if (ids.isEmpty()) {
            ToastUtil.show("请选择要删除的商品");
            return;
        }
        // The message shows the number of selected items. Example: three selected items put 3 into
        // the prompt.
        new NormalDialog(mContext, "提示", "确定删除选中的" + ids.size() + "件商品吗？", "删除", "取消", true)
                .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        delete(ids);
                    }
                }).show();
    }

    private void delete(List<String> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // ids is put into the map as a List value.
        map.put("ids", ids);
        mOkHttpHelper.post_json(mContext, deleteUrl(), map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("删除成功");
                // refresh reloads from page 1, so removed items disappear and paging starts over.
                refresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
