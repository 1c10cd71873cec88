/*
 * Bottom-anchored dialog that lists categories in a four-column grid, reports the tapped index to
 * a callback, then dismisses itself. setData must be called before the dialog is shown:
 * onCreateView hands list to the adapter, and the click handler calls onConfirmClick directly.
 * onResume restyles the window as a full-width bottom sheet each time the dialog resumes.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.fragment.adapter.BottomClassifyAdapter;

import java.util.List;

/**
 * 全部分类弹出框：点一个分类即回调其位置并关闭
 */
public class ClassifyDialogFra extends DialogFragment {
    private List<DataListBean> list;
    private OnConfirmClick onConfirmClick;

    /**
     * Returns this for chaining. The list is used as given, without a copy made here.
     */
    public ClassifyDialogFra setData(List<DataListBean> list, OnConfirmClick onConfirmClick) {
        this.list = list;
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_classify, null);
        RecyclerView rv = frView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BottomClassifyAdapter adapter = new BottomClassifyAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // pos is the index into the list passed to setData, for example 0 for its first entry.
            onConfirmClick.onConform(position);
            dismiss();
        });
        rv.setAdapter(adapter);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The width is the full screen width, and the gravity pins the window to the bottom edge.
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    public interface OnConfirmClick {
        void onConform(int pos);
    }
}
