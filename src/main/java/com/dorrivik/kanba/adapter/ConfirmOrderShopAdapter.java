/*
 * Binds one order group per row of item_confirm_order; each group pairs a first product from one
 * store with a second product from another, and the method computes the group's money figures. The
 * two subtotals are written back onto the item as allGoodsMoney and mdGoodsMoney, and the shown
 * totals are derived from them and from couponPrice. Two remark fields are tied to remarks1 and
 * remarks2 through text watchers that are swapped on every bind, so typing is saved to the row
 * currently shown. Taps on llCoupon go to the item-child click listener set by the host.
 */
package com.dorrivik.kanba.adapter;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.BigDecimalUtils;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConfirmOrderShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ConfirmOrderShopAdapter(List<DataListBean> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // Routes coupon-area taps to the host's item-child click listener rather than handling
        // them here.
        helper.addOnClickListener(R.id.llCoupon);
        RoundedImageView ivp2image = helper.getView(R.id.ivp2image);
        EditText etRemark1 = helper.getView(R.id.etRemark1);
        TextView tvGoodsAllPrice = helper.getView(R.id.tvGoodsAllPrice);
        TextView tvMdGoodsPrice = helper.getView(R.id.tvMdGoodsPrice);
        TextView tvMdGoodsPrice2 = helper.getView(R.id.tvMdGoodsPrice2);
        TextView tvSfPrice = helper.getView(R.id.tvSfPrice);
        TextView tvsku2price = helper.getView(R.id.tvsku2price);
        EditText etRemark2 = helper.getView(R.id.etRemark2);
        RoundedImageView ivp1image = helper.getView(R.id.ivp1image);
        GlideUtil.setImag(mContext, item.p1image, ivp1image);//第一个商品图片
        GlideUtil.setImag(mContext, item.p2image, ivp2image);//第二个商品图片
        helper.setText(R.id.tvp2name, item.p2name);//第二商品名
        helper.setText(R.id.tvamount2, "x" + item.amount2);//第二商品数量
        helper.setText(R.id.tvsku2name, item.sku2name);//第二商品规格名
        helper.setText(R.id.tvsku2price, "¥" + item.sku2price);//第二商品规格售价
        helper.setText(R.id.tvs1name, item.s1name);//实体店名称
        helper.setText(R.id.tvs2name, item.s2name);//门店名称
        helper.setText(R.id.tvamount1, "x" + item.amount1);//第一个商品数量
        helper.setText(R.id.tvp1name, item.p1name);//第一个商品名
        helper.setText(R.id.tvsku1name, item.sku1name);//第一个商品规格名
        // The quantity strings are parsed as integers and summed; for example, amount1 "2" and
        // amount2 "1" show "3".
        helper.setText(R.id.tvGoodsNum, "" + (Integer.parseInt(item.amount1) + Integer.parseInt(item.amount2)));
        helper.setText(R.id.tvsku1price, "¥" + item.sku1price);//第一个商品售价

        // Only the coupon text depends on couponId; couponPrice is used in the sums below whatever
        // couponId holds.
        if(StringUtil.isNoEmpty(item.couponId)){
            helper.setText(R.id.tvCouponPrice, "¥" + item.couponPrice);//优惠券金额
        }


        // Applied on every bind, so each holder draws the second product's price struck through.
        tvsku2price.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The subtotals are stored on the item, not only shown, so they outlast this bind. For
        // example, sku1price "10" times amount1 "2" gives 20, and sku2price "5" times amount2 "1"
        // gives 5; each is passed through StringUtil.get2Str.
        item.allGoodsMoney = StringUtil.get2Str(BigDecimalUtils.multiply(item.sku1price, item.amount1).toString());
        item.mdGoodsMoney = StringUtil.get2Str((BigDecimalUtils.multiply(item.sku2price, item.amount2) + ""));

        // The goods total is the sum of both subtotals; with 20 and 5 it is 25.
        tvGoodsAllPrice.setText("¥" + StringUtil.get2Str((BigDecimalUtils.add(item.allGoodsMoney, item.mdGoodsMoney) + "")));
        tvMdGoodsPrice.setText("¥" + item.mdGoodsMoney);
        // The second subtotal plus the coupon: with 5 and a couponPrice of 3 it is 8.
        tvMdGoodsPrice2.setText("¥" + StringUtil.get2Str(BigDecimalUtils.add(item.mdGoodsMoney, item.couponPrice).toString()));
        // The amount to pay is the first subtotal less the coupon: 20 minus 3 gives 17.
        tvSfPrice.setText("¥" + StringUtil.get2Str(BigDecimalUtils.subtract(item.allGoodsMoney, item.couponPrice).toString()));
        // The first store's total repeats allGoodsMoney as computed above.
        helper.setText(R.id.tvsku11price, "¥" + item.allGoodsMoney);//实体店点总额

        // The watchers of the item this holder showed before are dropped first, so neither the
        // restored text nor later edits reach that item.
        if (etRemark1.getTag() instanceof TextWatcher) {
            etRemark1.removeTextChangedListener((TextWatcher) etRemark1.getTag());
        }
        if (etRemark2.getTag() instanceof TextWatcher) {
            etRemark2.removeTextChangedListener((TextWatcher) etRemark2.getTag());
        }

        // Remarks are restored, or cleared when empty, so a recycled field holds no older
        // row's text.
        if (StringUtil.isNoEmpty(item.remarks1)) {
            etRemark1.setText(item.remarks1);
        } else {
            etRemark1.setText("");
        }
        if (StringUtil.isNoEmpty(item.remarks2)) {
            etRemark2.setText(item.remarks2);
        } else {
            etRemark2.setText("");
        }

        // Each field keeps its one watcher in its tag, for the next bind to drop.
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.remarks1 = s.toString();
            }
        };
        // Attached after the setText calls above, so restoring the saved text does not run it;
        // each later edit replaces item.remarks1.
        etRemark1.addTextChangedListener(watcher1);
        etRemark1.setTag(watcher1);
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.remarks2 = s.toString();
            }
        };
        // The same pairing for the second remark field and item.remarks2.
        etRemark2.addTextChangedListener(watcher2);
        etRemark2.setTag(watcher2);

    }
}
