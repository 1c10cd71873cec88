/*
 * Picker popup over a list of DataListBean shown by ClassifySxAdapter, with the choice stored in
 * each item's isSelect. The caller's list objects are changed directly, and the listener gets that
 * same list back. The class also holds dim, which CityPopup and PxPopup2 call too to darken the
 * activity while they are open.
 */
package com.dorrivik.kanba.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.ClassifySxAdapter;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.List;

/**
 * 下拉选择：list 各项的 name，选中的打勾（isSelect）。isMore 为 false 时单选，点一项即回调并关闭；
 * 为 true 时多选，点“确定”回调。title 为空则不显示
 */
public class PxPopup extends PopupWindow {

    public PxPopup(Context context, List<DataListBean> list, Activity activity, boolean isMore, String title, OnConfirmClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_px, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // A null or empty title hides the header.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        View tvConfirm = view.findViewById(R.id.tvConfirm);
        // The confirm button is needed only in multi-select mode, because single select reports on
        // tap.
        tvConfirm.setVisibility(isMore ? View.VISIBLE : View.GONE);
        tvConfirm.setOnClickListener(v -> {
            // Passes the whole list; the caller reads isSelect to find the choices.
            listener.onConfirmClick(list);
            dismiss();
        });
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(context));
        ClassifySxAdapter adapter = new ClassifySxAdapter(list);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (isMore) {
                // Multi-select toggles only the tapped item and keeps the popup open.
                list.get(position).isSelect = !list.get(position).isSelect;
                adapter.notifyDataSetChanged();
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Single select marks exactly one item: tapping position 2 of 4 leaves only item 2
                // selected and clears the rest.
                list.get(i).isSelect = i == position;
            }
            listener.onConfirmClick(list);
            dismiss();
        });
        rv.setAdapter(adapter);
        dim(this, activity);
    }

    /** 弹出期间页面变暗，关闭后恢复 */
    static void dim(PopupWindow popup, Activity activity) {
        // lp is the window's attributes object, captured by the dismiss listener and set again to
        // restore full opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0.6 darkens the page behind the popup.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        // This replaces any dismiss listener set on the popup before, so others must be set after
        // dim or they are lost.
        popup.setOnDismissListener(() -> {
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<DataListBean> list);
    }
}
