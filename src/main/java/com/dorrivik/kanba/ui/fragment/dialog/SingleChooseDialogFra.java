/*
 * Bottom single-choice list with a caller-supplied title. Each row shows a bean's name, and the
 * row at the preselected index carries a check mark. Tapping any row reports its index through
 * OnItemClick and closes the dialog. The check mark only displays the value given to setData; taps
 * do not move it.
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
 * 单选列表弹出框：显示各项的 name，点一项即回调其位置并关闭
 */
public class SingleChooseDialogFra extends DialogFragment {

    private String title;
    private List<DataListBean> list;
    private OnItemClick onItemClick;
    /**
     * Index of the row to mark. A value of -1 marks nothing, because no adapter position equals
     * it.
     */
    private int selected;

    // selected: 当前选中的位置，-1 为无
    public SingleChooseDialogFra setData(String title, List<DataListBean> list, OnItemClick onItemClick, int selected) {
        this.title = title;
        this.list = list;
        this.onItemClick = onItemClick;
        this.selected = selected;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_single_choose, null);
        ((TextView) frView.findViewById(R.id.tvTitle)).setText(title);
        frView.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        RecyclerView rv = frView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_single_choose, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvName, item.name);
                // INVISIBLE keeps the icon's space on every row, so the names stay aligned. For
                // example, with selected set to 2, only the third row shows the icon.
                helper.getView(R.id.ivCheck).setVisibility(helper.getAdapterPosition() == selected ? View.VISIBLE : View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The reported index is the adapter position, which matches the index in the list
            // passed to setData.
            onItemClick.onItemClick(position);
            dismiss();
        });
        rv.setAdapter(adapter);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same window setup as the other bottom sheets: transparent background, bottom
        // animation, BOTTOM gravity and full screen width.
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
