/*
 * Lets the user pick several keywords from a four-column grid and hands the chosen beans back on
 * confirm. Tapping a cell toggles its bean in selectList and rebinds just that cell. The cell's
 * convert then marks its text view selected when the bean is in the set. Confirm refuses an empty
 * selection with a toast and keeps the dialog open; otherwise it passes a copy of the selection to
 * the callback and dismisses. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 选择关键词(多选)
 */
public class SelectKeywordDialogFra extends DialogFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    private List<DataListBean> list;
    /**
     * Holds the selected beans in tap order. contains and remove match them by DataListBean's
     * equals, which is object identity unless the bean overrides it.
     */
    private final List<DataListBean> selectList = new ArrayList<>();
    private OnConfirmClick onConfirmClick;

    /**
     * Stores both the source list and the callback in one call. Call it before the dialog is
     * shown, because onCreateView reads both.
     */
    public SelectKeywordDialogFra setData(List<DataListBean> list, OnConfirmClick onConfirmClick) {
        this.list = list;
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_select_keyword, null);
        unbinder = ButterKnife.bind(this, view);
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_select_keyword, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // setText returns the holder, so the same chain fetches the name view whose
                // selected state drives its look.
                TextView tv = helper.setText(R.id.tvName, item.content).getView(R.id.tvName);
                tv.setSelected(selectList.contains(item));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            DataListBean bean = list.get(position);
            // remove returns false when the bean was not selected, and that is the cue to add it.
            // One tap therefore selects a cell and the next tap deselects it.
            if (!selectList.remove(bean)) {
                selectList.add(bean);
            }
            // Rebinding only this row makes convert re-read selectList and flip the selected state
            // without refreshing the whole grid.
            a.notifyItemChanged(position);
        });
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);
        tvConfirm.setOnClickListener(v -> {
            if (selectList.isEmpty()) {
                ToastUtil.show("请选择关键词");
                return;
            }
            // A new list is passed so that later toggles in this dialog do not change what the
            // caller received.
            onConfirmClick.onConfirmClick(new ArrayList<>(selectList));
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time throws.
        unbinder.unbind();
    }

    public interface OnConfirmClick {
        void onConfirmClick(List<DataListBean> list);
    }
}
