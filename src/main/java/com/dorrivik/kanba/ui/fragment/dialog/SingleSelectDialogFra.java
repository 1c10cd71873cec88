/*
 * Bottom list without a title that shows each bean's content field. Tapping a row reports its
 * index through OnItemClick and dismisses the dialog, while tvCancel dismisses with no callback.
 * No current choice is marked.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 底部单选弹出框：列出各项的 content，点一项即回调其位置并关闭
 */
public class SingleSelectDialogFra extends DialogFragment {

    private List<DataListBean> list;
    private OnItemClick onItemClick;

    /**
     * Stores the list and the callback for onCreateView; set both before showing the dialog.
     */
    public SingleSelectDialogFra setData(List<DataListBean> list, OnItemClick onItemClick) {
        this.list = list;
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null parent drops the layout params of the XML root, leaving the width to the window
        // settings in onResume.
        View frView = inflater.inflate(R.layout.dialog_fra_single_select, null);
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        RecyclerView rv = frView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_single_select, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // Rows show the content field, unlike the name-based lists in the sibling dialogs.
                helper.setText(R.id.tvContent, item.content);
            }
        };
        // position is the adapter position, equal to the index in the list passed to setData.
        adapter.setOnItemClickListener((a, view, position) -> {
            onItemClick.onItemClick(position);
            dismiss();
        });
        rv.setAdapter(adapter);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reapplies the transparent background, bottom animation, BOTTOM gravity and
        // full screen width.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
