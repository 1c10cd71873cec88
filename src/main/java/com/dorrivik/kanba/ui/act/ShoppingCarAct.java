/*
 * Shows the user's shopping cart as shops, each with its own list of items, loaded from the server
 * on every resume. Selection is kept in the isSelect flags of shops and items. refreshData works
 * out each shop's flag and the select-all box from its items, then sums the count and price of the
 * selected items for the checkout button. Quantity changes go out through editproductcar. Deletes
 * go through deleteproductcar, which reloads the cart afterwards. Checkout hands the selected
 * shops, cut down to their selected items, to ConfirmOrderFra, and a manage toggle swaps the
 * checkout button for the delete button.
 */
package com.dorrivik.kanba.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.CarAdapter;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DetailListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.order.ConfirmOrderFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：购物车页面
 */
public class ShoppingCarAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvManger)
    TextView tvManger;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Shops from the server, each holding its items in detailList. CarAdapter was built on this
     * same instance, so the code clears and refills it in place and notifies the adapter instead
     * of assigning a new list.
     */
    List<DataListBean> listBeans;
    CarAdapter adapter;
    private Context mContext;

    /**
     * True while in manage mode, where tvDelete replaces tvBuy; only a tvManger tap flips it.
     */
    private boolean isManager;
    //是否全选
    private boolean isSelectAll = false;
    private DataListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopping_car);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        mContext = this;
        ivBack.setOnClickListener(this);
        tvManger.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        initView();
    }


    /**
     * Wires the adapter callbacks and cbAll before any data exists; the list starts empty and
     * getmyproductcarlist fills it from onResume.
     */
    private void initView() {
        listBeans = new ArrayList<>();
        adapter = new CarAdapter(mContext, listBeans);
        adapter.setOnItemClickListener(new CarAdapter.OnItemDoListener() {
            @Override
            public void OnCheckChange() {
                // CarAdapter toggles the row; the totals read its detailList
                for (DataListBean b : listBeans) for (DetailListBean d : b.detailList) d.isSelect = b.isSelect;
                refreshData();
            }
        });
        adapter.setOnGoodsDoListener(new CarAdapter.OnGoodsDoListener() {
            @Override
            public void onSelectClick() {
                refreshData();
            }

            @Override
            public void onNumChange(DetailListBean bean) {
                // Copies the changed item's amounts into amount1 of every shop whose detailList
                // contains it, then sends the new count to the server.
                for (DataListBean b : listBeans) if (b.detailList.contains(bean)) b.amount1 = bean.amounts;
                editproductcar(bean.pcid, bean.amounts);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        tvBuy.setOnClickListener(this);
        // refreshData() calls cbAll.setChecked() to match the items; only a change that differs
        // from the items (a tap) selects or clears them all.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The isSelectAll field only records the box's last state; the isSelectAll() call
                // on the next line is the method that scans the items.
                isSelectAll = b;
                if (b != isSelectAll()) setSelect(b);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getmyproductcarlist();
    }

    /**
     * Reloads the whole cart for userId. On success it replaces listBeans, switches between the
     * list and the empty view, and recomputes totals; a null dataList is handled as an empty cart.
     */
    private void getmyproductcarlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        OkHttpHelper.getInstance().post_json(mContext, Url.getmyproductcarlist, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // Runs after every reload, so the flags on the freshly loaded beans become shop
                // flags, the select-all state and the totals.
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

        });
    }

    /**
     * 商品加减
     */
    private void editproductcar(String pcid, String amounts) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pcid", pcid);
        map.put("amounts", amounts);
        // On success only the local totals are recomputed, from the amounts already held in the
        // beans; the cart is not fetched again.
        OkHttpHelper.getInstance().post_json(mContext, Url.editproductcar, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshData();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 删除购物车中商品
     */
    private void deleteproductcar() {
        // Collects the pcid of every selected item across all shops, reading only item flags,
        // never shop flags; if nothing is selected, no request is sent and only a prompt is shown.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                if (listBeans.get(i).detailList.get(j).isSelect) {
                    list.add(listBeans.get(i).detailList.get(j).pcid);
                }
            }
        }
        if (ListUtil.isEmpty(list)) {
            ToastUtil.show("请选择要删除的商品！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // All ids go in one request as a list under pcids; on success the cart is fetched again
        // instead of removing rows locally.
        map.put("pcids", list);
        OkHttpHelper.getInstance().post_json(mContext, Url.deleteproductcar, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                getmyproductcarlist();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 判断是否全部被选中
     */
    private boolean isSelectAll() {
        // Returns false at the first unselected item. With no shops, or only shops without items,
        // it returns true, so an empty cart leaves cbAll checked after refreshData.
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                if (!listBeans.get(i).detailList.get(j).isSelect) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 对数据进行重新设置
     */
    private void refreshData() {
        // First pass: a shop counts as selected only if all its items are, and a shop with an
        // empty detailList ends up selected.
        for (int i = 0; i < listBeans.size(); i++) {
            boolean isSelect = true;
            for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                if (!listBeans.get(i).detailList.get(j).isSelect) {
                    isSelect = false;
                }
            }
            listBeans.get(i).isSelect = isSelect;
        }
        adapter.notifyDataSetChanged();
        if (isSelectAll()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        // Second pass totals only selected items, and each amounts must parse as an int or
        // parseInt throws. Example: items at skuprice 12.5 with amounts 2 and at 3 with amounts 1
        // give goodsNum 3 and price 25 + 3, shown as ¥28.0 since price is a double.
        goodsNum = 0;
        double price = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                if (listBeans.get(i).detailList.get(j).isSelect) {
                    goodsNum += Integer.parseInt(listBeans.get(i).detailList.get(j).amounts);
                    price = BigDecimalUtils.add(price + "", BigDecimalUtils.multiply(listBeans.get(i).detailList.get(j).skuprice, listBeans.get(i).detailList.get(j).amounts) + "");
                }
            }
        }
        tvBuy.setText("去结算" + "(" + goodsNum + ")");
        tvTotalPrice.setText("¥" + price);
    }

    /**
     * 全部选中或部分选中
     */
    private void setSelect(boolean isSelect) {
        // Sets every shop and every item to the same flag, then refreshData recomputes shop flags
        // and totals; a shop without items still comes out selected, even when clearing.
        for (int i = 0; i < listBeans.size(); i++) {
            if (isSelect) {
                listBeans.get(i).isSelect = true;
            } else {
                listBeans.get(i).isSelect = false;
            }
            for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                if (isSelect) {
                    listBeans.get(i).detailList.get(j).isSelect = true;
                } else {
                    listBeans.get(i).detailList.get(j).isSelect = false;
                }
            }
        }
        refreshData();
    }

    //商品数量
    int goodsNum = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBuy://购买
                // goodsNum is the count from the last refreshData, so checkout needs the selected
                // amounts to add up to more than zero.
                if (goodsNum > 0) {
                    Bundle bundle = new Bundle();
                    ArrayList<DataListBean> list = new ArrayList<>();
                    // Takes each shop that has at least one selected item; the break stops at the
                    // first match so a shop is added once.
                    for (int i = 0; i < listBeans.size(); i++) {
                        for (int j = 0; j < listBeans.get(i).detailList.size(); j++) {
                            if (listBeans.get(i).detailList.get(j).isSelect) {
                                list.add(listBeans.get(i));
                                break;
                            }
                        }
                    }
                    // Drops the unselected items from those shops, and j-- rereads the index the
                    // next item has shifted into. These shops are the same objects held in
                    // listBeans, so the cart's own lists lose those items too, until the reload in
                    // onResume.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).detailList.size(); j++) {
                            if (!list.get(i).detailList.get(j).isSelect) {
                                list.get(i).detailList.remove(j);
                                j--;
                            }
                        }
                    }
                    bundle.putSerializable("list", list);
                    bundle.putInt("type", 1);
                    ActivitySwitcher.startFragment(mContext, ConfirmOrderFra.class, bundle);
                } else {
                    ToastUtil.show("请选择结算商品");
                }

                break;
            case R.id.tvDelete:
                deleteproductcar();
                break;
            case R.id.tvManger:
                // Manage mode swaps tvBuy for tvDelete and relabels tvManger; item selection is
                // left as it was.
                isManager = !isManager;
                if (isManager) {
                    tvManger.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else {
                    tvManger.setText("管理");
                    tvDelete.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
