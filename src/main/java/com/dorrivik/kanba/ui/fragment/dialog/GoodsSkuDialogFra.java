/*
 * Bottom-sheet spec picker for one product, opened either to add it to the cart or to buy it at
 * once. onCreateView reads the product, its SKU list and the spec names from the arguments. It
 * builds one tag row per spec name, up to two, from the words of each SKU's space-separated
 * content. Tag taps update chosen, and showSku joins chosen back into a content string, finds the
 * matching SKU and refreshes the price, stock, image and quantity. The action button then either
 * posts that SKU to the cart or opens order confirmation with a single line built from it.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DataObjectBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.bean.SkuListBean;
import com.dorrivik.kanba.ui.fragment.order.ConfirmOrderFra;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 选规格弹出框：参数 goodsBean（商品详情）、skuBean（规格）、type（0 加入购物车，其余立即购买 → ConfirmOrderFra）。
 * 规格 content 是各规格名下的值以空格相连，如 "曜石黑 128G"
 */
public class GoodsSkuDialogFra extends DialogFragment implements View.OnClickListener {
    RoundedImageView ivImage;
    TextView tvPrice;
    TextView tvChooseShow;
    ImageView ivClose;
    TextView tvStocks;
    TextView tvSkuName1;
    TagFlowLayout flowLayout1;
    TextView tvSkuName2;
    TagFlowLayout flowLayout2;
    ImageView ivReduce;
    TextView tvNum;
    ImageView ivAdd;
    LinearLayout llNum;
    TextView tvAddCar;
    Unbinder unbinder;

    private DataObjectBean goods;
    private List<SkuListBean> skuList;
    private int type;
    /**
     * Quantity to order. showSku and the plus/minus buttons keep it between 1 and the matched
     * SKU's stock.
     */
    private int num = 1;
    /**
     * The SKU whose content equals the current choice, or null when none matches. The action
     * button checks it before doing anything.
     */
    private SkuListBean sku;
    // 每个规格名下可选的值和选中的值
    private final List<List<String>> values = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_goods_sku, null);
        unbinder = ButterKnife.bind(this, frView);
        goods = ((ResultBean) getArguments().getSerializable("goodsBean")).dataobject;
        ResultBean skuBean = (ResultBean) getArguments().getSerializable("skuBean");
        skuList = skuBean.skuList;
        type = getArguments().getInt("type");
        // type 0 labels the button for adding to the cart; any other value labels it for buying
        // now.
        tvAddCar.setText(type == 0 ? "加入购物车" : "立即购买");
        GlideUtil.setImag(getContext(), goods.image, ivImage);

        TextView[] names = {tvSkuName1, tvSkuName2};
        TagFlowLayout[] flows = {flowLayout1, flowLayout2};
        // Only two name/tag-row pairs exist, so spec names after the second get no row.
        for (int i = 0; i < flows.length; i++) {
            // Rows are hidden from index skuNameList.size() onward, so the visible rows are always
            // 0 to size-1. This keeps values and chosen indexed the same way as the rows.
            if (skuBean.skuNameList == null || i >= skuBean.skuNameList.size()) {
                names[i].setVisibility(View.GONE);
                flows[i].setVisibility(View.GONE);
                continue;
            }
            names[i].setText(skuBean.skuNameList.get(i).skuname);
            List<String> list = new ArrayList<>();
            // Collects the distinct word at position i of every SKU's content, in first-seen
            // order. Example: "Black 128G", "Black 256G" and "White 128G" give ["Black","White"]
            // for row 0 and ["128G","256G"] for row 1.
            for (SkuListBean k : skuList) {
                String[] parts = k.content.split(" ");
                if (i < parts.length && !list.contains(parts[i])) list.add(parts[i]);
            }
            values.add(list);
            // 默认选中第一个规格
            chosen.add(skuList.get(0).content.split(" ")[i]);
            // Copy of i for the lambdas below, which need an effectively final index.
            final int dim = i;
            flows[i].setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_sku_tag, parent, false);
                    tv.setText(s);
                    // A tag is drawn selected when it equals its row's current choice. In the
                    // example above the defaults taken from the first SKU are "Black" and "128G".
                    tv.setSelected(s.equals(chosen.get(dim)));
                    return tv;
                }
            });
            flows[i].setOnTagClickListener((view, position, parent) -> {
                chosen.set(dim, values.get(dim).get(position));
                // Repaints the selection on the existing tag views instead of rebuilding the
                // adapter.
                for (int j = 0; j < parent.getChildCount(); j++) {
                    parent.getChildAt(j).setSelected(j == position);
                }
                showSku();
                return true;
            });
        }
        ivClose.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);
        // First lookup for the default choice, which fills in price, stock and quantity before the
        // sheet appears.
        showSku();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 按选中的值找规格，显示价格、库存和图片
    private void showSku() {
        // Example: chosen ["White","256G"] joins to "White 256G". With the three SKUs above
        // nothing matches, so sku becomes null and the stock text is cleared, while the price and
        // image keep their previous values.
        String content = TextUtils.join(" ", chosen);
        sku = null;
        for (SkuListBean k : skuList) {
            // There is no break, so if several SKUs share the same content the last one wins.
            if (k.content.equals(content)) sku = k;
        }
        if (sku == null) {
            tvStocks.setText("");
            tvChooseShow.setText("该规格暂无商品");
            return;
        }
        tvPrice.setText("¥" + sku.price2);
        tvStocks.setText("库存：" + sku.stock);
        tvChooseShow.setText("已选：" + sku.content);
        if (!TextUtils.isEmpty(sku.image)) GlideUtil.setImag(getContext(), sku.image, ivImage);
        // Clamps the quantity to 1..stock: 5 with a stock of 3 becomes 3, and a stock of 0 still
        // gives 1. stock must be an integer string, or parseInt throws NumberFormatException.
        num = Math.max(1, Math.min(num, Integer.parseInt(sku.stock)));
        tvNum.setText("" + num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivReduce:
                // The pre-decrement changes num before it is shown. The quantity never drops below
                // 1.
                if (num > 1) tvNum.setText("" + --num);
                break;
            case R.id.ivAdd:
                // With no matched SKU there is no stock to compare against, so the count can keep
                // rising.
                if (sku != null && num >= Integer.parseInt(sku.stock)) {
                    ToastUtil.show("库存不足");
                } else {
                    tvNum.setText("" + ++num);
                }
                break;
            case R.id.tvAddCar:
                // Checks run in order: that a SKU matched, that there is enough stock for num, and
                // then the cart or buy path by type.
                if (sku == null) {
                    ToastUtil.show("请选择规格");
                } else if (Integer.parseInt(sku.stock) < num) {
                    ToastUtil.show("库存不足");
                } else if (type == 0) {
                    addproductcar();
                } else {
                    buy();
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addproductcar() {
        // Sends the stored uid, the product id, the SKU id and the quantity as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
        map.put("p1id", goods.pid);
        map.put("sku1id", sku.skuid);
        map.put("amount1", num + "");
        OkHttpHelper.getInstance().post_json(getContext(), Url.addproductcar, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show("加入购物车成功");
                dismiss();
            }

            // On failure the dialog stays open; only success dismisses it.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    // 立即购买：一行商品交给确认订单（type 0 直接购买）
    private void buy() {
        // Builds a first-slot order row. The image falls back to the product image when the SKU
        // has none, and the second slot is filled with amount 0 and price 0.00.
        DataListBean item = new DataListBean();
        item.p1id = goods.pid;
        item.p1name = goods.name;
        item.p1image = TextUtils.isEmpty(sku.image) ? goods.image : sku.image;
        item.sku1id = sku.skuid;
        item.sku1name = sku.content;
        item.sku1price = sku.price2;
        item.amount1 = num + "";
        item.amount2 = "0";
        item.sku2price = "0.00";
        item.s1id = goods.sid;
        item.s1name = goods.sname;
        ArrayList<DataListBean> list = new ArrayList<>();
        list.add(item);
        Bundle bundle = new Bundle();
        // Order confirmation always receives type 0 here, even though this dialog's own type is
        // non-zero on this path.
        bundle.putInt("type", 0);
        bundle.putSerializable("list", list);
        ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
        dismiss();
    }
}
