/*
 * Two-level category picker shown as a bottom sheet. Before showing it, the caller passes the
 * first-level list with setData and a callback with setOnConfirmClick. Tapping a left-hand item
 * copies that item's secondList into twoList, which the right-hand adapter wraps. onePosition and
 * twoPosition track the highlighted rows, and Confirm hands both positions to the callback, which
 * resolves them against its own list.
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
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.SecondListBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 选择两级分类：左边一级，右边所选一级的 secondList
 */
public class DoubleClassifyDialogFra extends DialogFragment {

    @BindView(R.id.rvOne)
    RecyclerView rvOne;
    @BindView(R.id.rvTwo)
    RecyclerView rvTwo;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    /**
     * Set by setData and handed to the first-level adapter in onCreateView, so setData must run
     * before the view is created.
     */
    private List<DataListBean> list;
    /**
     * Final and reused, because the second-level adapter keeps this same instance. It is cleared
     * and refilled, never replaced.
     */
    private final List<SecondListBean> twoList = new ArrayList<>();
    /**
     * -1 means no row is chosen. twoPosition goes back to -1 whenever the first level changes, so
     * an index from another first-level item is never confirmed.
     */
    private int onePosition = -1, twoPosition = -1;
    private OnConfirmClick onConfirmClick;

    public DoubleClassifyDialogFra setData(List<DataListBean> list) {
        this.list = list;
        return this;
    }

    public DoubleClassifyDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_double_classify, null);
        unbinder = ButterKnife.bind(this, view);
        // Created before the first-level adapter so that the first-level click listener can
        // refresh it.
        BaseQuickAdapter<SecondListBean, BaseViewHolder> twoAdapter = new BaseQuickAdapter<SecondListBean, BaseViewHolder>(R.layout.item_single_choose2, twoList) {
            @Override
            protected void convert(BaseViewHolder helper, SecondListBean item) {
                TextView tv = helper.setText(R.id.tvName, item.name).getView(R.id.tvName);
                // notifyDataSetChanged redraws every row, so the highlight follows the stored
                // position: main_color for the chosen row and txt_33 for the rest.
                tv.setTextColor(getResources().getColor(helper.getAdapterPosition() == twoPosition ? R.color.main_color : R.color.txt_33));
            }
        };
        BaseQuickAdapter<DataListBean, BaseViewHolder> oneAdapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_single_choose2, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                TextView tv = helper.setText(R.id.tvName, item.name).getView(R.id.tvName);
                tv.setTextColor(getResources().getColor(helper.getAdapterPosition() == onePosition ? R.color.main_color : R.color.txt_33));
            }
        };
        // Example: tapping first-level row 2 sets onePosition to 2, resets twoPosition to -1 and
        // loads row 2's secondList. An item whose secondList is null leaves the right side empty.
        oneAdapter.setOnItemClickListener((a, v, position) -> {
            onePosition = position;
            twoPosition = -1;
            twoList.clear();
            if (list.get(position).secondList != null) {
                twoList.addAll(list.get(position).secondList);
            }
            a.notifyDataSetChanged();
            twoAdapter.notifyDataSetChanged();
        });
        twoAdapter.setOnItemClickListener((a, v, position) -> {
            twoPosition = position;
            a.notifyDataSetChanged();
        });
        rvOne.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOne.setAdapter(oneAdapter);
        rvTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTwo.setAdapter(twoAdapter);
        tvConfirm.setOnClickListener(v -> {
            // twoPosition can only become 0 or more after a first-level tap, so passing this check
            // also means onePosition is set. Example: tapping row 2 and then row 0 confirms as
            // onConform(2, 0).
            if (twoPosition < 0) {
                ToastUtil.show("请选择分类");
                return;
            }
            onConfirmClick.onConform(onePosition, twoPosition);
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the window on every resume as a transparent, full-width sheet anchored to the
        // bottom.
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
        // Releases the three bound view fields.
        unbinder.unbind();
    }

    /**
     * Receives indexes, not items: oneClassifyPosition indexes the list given to setData, and
     * twoClassifyPosition indexes that item's secondList.
     */
    public interface OnConfirmClick {
        void onConform(int oneClassifyPosition, int twoClassifyPosition);
    }
}
