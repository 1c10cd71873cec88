/*
 * Two-level category filter popup. The top grid shows the second-level list; selecting an item
 * fetches its third-level categories from productclasslist3 and appends them to child. Deselecting
 * removes the children whose pcid equals that item's cid. Both lists belong to the caller and are
 * changed in place, with choices marked through isSelect, so reopening with the same lists shows
 * the earlier state. Reset clears every top selection and empties child, and confirm hands both
 * lists to the listener.
 */
package com.dorrivik.kanba.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.ClassifySxAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 分类筛选：上面是二级分类，选中一个就载入它的三级分类到下面；选择记在各项的 isSelect 上。
 * “重置”清空选择，“确定”回调两级列表并关闭
 */
public class PxPopup2 extends PopupWindow {

    public PxPopup2(Context context, List<DataListBean> list, List<DataListBean> child, Activity activity, OnConfirmClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_px2, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ClassifySxAdapter adapter = new ClassifySxAdapter(list);
        ClassifySxAdapter childAdapter = new ClassifySxAdapter(child);
        RecyclerView rvClassify = view.findViewById(R.id.rvClassify);
        // Both grids have three columns.
        rvClassify.setLayoutManager(new GridLayoutManager(context, 3));
        rvClassify.setAdapter(adapter);
        RecyclerView rvChild = view.findViewById(R.id.rvChild);
        rvChild.setLayoutManager(new GridLayoutManager(context, 3));
        rvChild.setAdapter(childAdapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            DataListBean bean = list.get(position);
            // Toggled first so the rest of the handler sees the new state.
            bean.isSelect = !bean.isSelect;
            adapter.notifyDataSetChanged();
            if (!bean.isSelect) {
                // Only the children loaded for this parent are removed; other parents' children
                // stay.
                child.removeIf(c -> bean.cid.equals(c.pcid));
                childAdapter.notifyDataSetChanged();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The request carries only the parent's cid.
            map.put("cid", bean.cid);
            OkHttpHelper.getInstance().post_json(context, Url.productclasslist3, map, new SpotsCallBack<ResultBean>(context) {
                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    // isSelect is checked again because the parent may have been deselected before
                    // the reply arrived; such a late reply is dropped.
                    if (resultBean.dataList != null && bean.isSelect) {
                        // Appended after the children of parents selected earlier.
                        child.addAll(resultBean.dataList);
                        childAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        });
        childAdapter.setOnItemClickListener((a, v, position) -> {
            // Child taps only toggle their own mark; nothing is fetched or closed.
            child.get(position).isSelect = !child.get(position).isSelect;
            childAdapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.tvReset).setOnClickListener(v -> {
            for (DataListBean bean : list) bean.isSelect = false;
            // Emptying child drops the loaded third-level items along with their marks, not just
            // the marks.
            child.clear();
            adapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            listener.onConfirmClick(list, child);
            dismiss();
        });
        PxPopup.dim(this, activity);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<DataListBean> list, List<DataListBean> child);
    }
}
