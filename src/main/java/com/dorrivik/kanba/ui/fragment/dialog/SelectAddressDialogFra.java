/*
 * Bottom-sheet dialog for picking a delivery address and entering a remark. onCreateView finds its
 * views directly, wires a single-choice list and the confirm button, and then calls myAddressList.
 * That method fetches the user's addresses by the stored uid into the list the adapter wraps.
 * selected holds the chosen row, and Confirm passes that row's addressid and the trimmed remark to
 * the callback set through setData.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 选择收货地址并填写备注的底部弹出框，确定时回调地址 id 和备注
 */
public class SelectAddressDialogFra extends DialogFragment {

    private OnConfirmClick onConfirmClick;
    /**
     * Shared with the adapter. The network callback appends to it, and the adapter shows the rows
     * after notifyDataSetChanged.
     */
    private List<DataListBean> list = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;
    // 选中的位置，-1 为未选
    private int selected = -1;

    /**
     * Must be called before the sheet is shown, because Confirm calls this callback.
     */
    public SelectAddressDialogFra setData(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_select_address, null);
        EditText etRemarks = frView.findViewById(R.id.etRemarks);
        RecyclerView rv = frView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_address_select, list) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                helper.setText(R.id.tvUserInfo, item.name + "  " + item.phone);
                // address and addressdetail are joined with no separator between them.
                helper.setText(R.id.tvAddress, item.address + item.addressdetail);
                ((ImageView) helper.getView(R.id.ivCheck)).setImageResource(helper.getAdapterPosition() == selected ? R.mipmap.ic_select : R.mipmap.ic_unselect);
            }
        };
        // Single choice: storing the new index and redrawing every row moves the check mark.
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        frView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Nothing is sent until a row is chosen, either by a tap or by the default
            // preselection.
            if (selected < 0) {
                ToastUtil.show("请选择收货地址");
                return;
            }
            // trim removes leading and trailing whitespace, so a remark made only of spaces
            // arrives as an empty string.
            onConfirmClick.onConfirmClick(list.get(selected).addressid, etRemarks.getText().toString().trim());
            dismiss();
        });
        myAddressList();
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
        lp.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    private void myAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
        OkHttpHelper.getInstance().post_json(getContext(), Url.myAddressList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Without a dataList the list stays empty and nothing is preselected.
                if (resultBean.dataList == null) return;
                list.addAll(resultBean.dataList);
                // 默认地址预先选中
                for (int i = 0; i < list.size(); i++) {
                    // There is no break, so if several entries have state "1" the last one is
                    // preselected.
                    if ("1".equals(list.get(i).state)) selected = i;
                }
                adapter.notifyDataSetChanged();
            }

            // On failure the list stays empty and Confirm keeps showing the prompt.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Receives the chosen entry's addressid and the remark text.
     */
    public interface OnConfirmClick {
        void onConfirmClick(String addressId, String remarks);
    }
}
