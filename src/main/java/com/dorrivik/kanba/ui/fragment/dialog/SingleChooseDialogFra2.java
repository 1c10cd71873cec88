/*
 * Bottom single-choice list of plain strings, with its views bound by ButterKnife. The row whose
 * adapter position equals the preselected position is drawn in main_color, and the rest in txt_33.
 * Tapping a row sends its index to OnItemClick and dismisses the dialog. setData must run before
 * the dialog is shown, since onCreateView reads every stored value, and onDestroyView releases the
 * bindings.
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

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 单选(文字列表)
 */
public class SingleChooseDialogFra2 extends DialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    Unbinder unbinder;
    private String title;
    private List<String> list;
    private OnItemClick onItemClick;
    private int position;//当前选中,-1无

    public SingleChooseDialogFra2 setData(String title, List<String> list, OnItemClick onItemClick, int position) {
        this.title = title;
        this.list = list;
        this.onItemClick = onItemClick;
        this.position = position;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_single_choose2, null);
        // Binding must happen before tvTitle, tvCancel and rv are used below, since those fields
        // are null until then.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(v -> dismiss());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_choose2, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv = helper.setText(R.id.tvName, item).getView(R.id.tvName);
                // position is the field set by setData. For example, with position 0 the first row
                // is highlighted, and with -1 no row is.
                tv.setTextColor(getResources().getColor(helper.getAdapterPosition() == position ? R.color.main_color : R.color.txt_33));
            }
        };
        // The lambda parameter is named pos so it does not shadow the position field that convert
        // reads.
        adapter.setOnItemClickListener((a, v, pos) -> {
            onItemClick.onItemClick(pos);
            dismiss();
        });
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume: transparent background, bottom animation, BOTTOM gravity and
        // full screen width.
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
        // Releases the bound view references; the bound fields are null afterwards, and a second
        // unbind throws.
        unbinder.unbind();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
