/*
 * Shows a bottom sheet listing category names. Tapping a row passes that row's index to the
 * OnConfirmClick callback and closes the sheet. Callers chain setData and setOnConfirmClick before
 * showing it, because onCreateView builds the adapter from the list stored at that moment and the
 * click handler calls the stored callback directly. onResume then pins the window to the bottom at
 * full screen width.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 选择商品分类：点一项即选定，回调其位置
 */
public class SelectClassifyDialogFra extends DialogFragment {

    private List<DataListBean> list;
    private OnConfirmClick onConfirmClick;

    public SelectClassifyDialogFra setData(List<DataListBean> list) {
        this.list = list;
        return this;
    }

    public SelectClassifyDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before anything is inflated, because a window feature
        // must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the layout params of the XML root, so the sheet's
        // width comes from the window settings in onResume.
        View view = inflater.inflate(R.layout.dialog_fra_single_choose2, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("选择分类");
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_single_choose2, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.name);
            }
        };
        // The index passed on is the adapter position, so it matches the index into the list given
        // to setData; for example, tapping the third row reports 2. No current choice is marked,
        // and tvCancel closes without any callback.
        adapter.setOnItemClickListener((a, v, position) -> {
            onConfirmClick.onConform(position);
            dismiss();
        });
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: a transparent background so the layout's own shape shows, the
        // bottom animation style, BOTTOM gravity, and a width equal to the screen width from
        // AppUtil.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    /**
     * Receives the chosen row index; onConform is its only method.
     */
    public interface OnConfirmClick {
        void onConform(int num);
    }
}
