/*
 * Multi-select bottom sheet for sections. setData takes the caller's list and callback and clears
 * isSelect on every item. Tapping a row toggles its isSelect. Done gathers the selected items in
 * list order, hands them to the callback and dismisses, while Cancel dismisses without calling
 * back.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择板块：可多选，确定后回调所选板块
 */
public class SelectBkDialogFra extends DialogFragment {

    /**
     * The caller's own list, so the isSelect flags are written on the caller's beans and stay set
     * after the dialog closes.
     */
    private List<DataListBean> list;
    private OnConfirmClick onConfirmClick;

    // 每次打开从未选开始
    public SelectBkDialogFra setData(List<DataListBean> list, OnConfirmClick onConfirmClick) {
        this.list = list;
        this.onConfirmClick = onConfirmClick;
        // Writes to the caller's beans directly, so any selection they carried from earlier use is
        // lost.
        for (DataListBean bean : list) bean.isSelect = false;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_select_bk, null);
        RecyclerView rv = frView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_bk_select, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.name);
                ((ImageView) helper.getView(R.id.ivSelect)).setImageResource(item.isSelect ? R.mipmap.ic_select : R.mipmap.ic_unselect);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Each tap flips only the tapped row; notifyDataSetChanged redraws all rows to match.
            list.get(position).isSelect = !list.get(position).isSelect;
            a.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        frView.findViewById(R.id.tvDone).setOnClickListener(v -> {
            // Example: with rows 0 and 2 selected the callback gets [item0, item2]. With nothing
            // selected it still gets called, with an empty list.
            List<DataListBean> selected = new ArrayList<>();
            for (DataListBean bean : list) if (bean.isSelect) selected.add(bean);
            onConfirmClick.onConfirmClick(selected);
            dismiss();
        });
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the window on every resume as a transparent, full-width sheet anchored to the
        // bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    /**
     * Receives only the selected items, in a new list separate from the one passed to setData.
     */
    public interface OnConfirmClick {
        void onConfirmClick(List<DataListBean> list);
    }
}
