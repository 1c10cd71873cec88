/*
 * Connects OrderDetailFra's many view fields to views in its inflated layout, then releases them.
 * The constructor resolves each field independently by id under the root view and stores it on the
 * fragment. unbind nulls the same set of fields and may be called only once. The fields and their
 * types here must match the fragment's declarations and the layout's ids exactly, so a change to
 * any of the three has to be made in all of them.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, and that null marks the binding as cleared.
   */
  private OrderDetailFra target;

  /**
   * Every field assigned here must be declared on OrderDetailFra with a type that the class passed
   * for it can be assigned to.
   */
  public OrderDetailFra_ViewBinding(OrderDetailFra target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class. A
    // missing id or a view of another class throws an IllegalStateException naming the quoted
    // field, so removing or retyping any one id in the layout makes the whole binding fail.
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // ivPImage and ivPImageYy must be RoundedImageView in the layout, while the other image fields
    // only need to be an ImageView.
    target.ivPImage = Utils.findRequiredViewAsType(source, R.id.ivPImage, "field 'ivPImage'", RoundedImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    // tvPname and tvPnameYy use the base library's TagTextView, so the layout must declare these
    // two ids as that class or a subclass, not as a plain TextView.
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TagTextView.class);
    target.tvSkuname = Utils.findRequiredViewAsType(source, R.id.tvSkuname, "field 'tvSkuname'", TextView.class);
    target.tvSkuprice = Utils.findRequiredViewAsType(source, R.id.tvSkuprice, "field 'tvSkuprice'", TextView.class);
    target.tvMdPrice = Utils.findRequiredViewAsType(source, R.id.tvMdPrice, "field 'tvMdPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoney, "field 'tvGoodsMoney'", TextView.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tvYhMoney, "field 'tvYhMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tvOrdernum, "field 'tvOrdernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tvPaytime, "field 'tvPaytime'", TextView.class);
    // Most time TextViews are bound next to a LinearLayout of a matching name, from tvPaytime with
    // llPayTime through to tvQxtime with llQxtime, so the fragment can reach either view. tvAdtime
    // has no such LinearLayout.
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tvSendtime, "field 'tvSendtime'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.tvShtime = Utils.findRequiredViewAsType(source, R.id.tvShtime, "field 'tvShtime'", TextView.class);
    target.llShtime = Utils.findRequiredViewAsType(source, R.id.llShtime, "field 'llShtime'", LinearLayout.class);
    target.tvPjtime = Utils.findRequiredViewAsType(source, R.id.tvPjtime, "field 'tvPjtime'", TextView.class);
    target.llPjtime = Utils.findRequiredViewAsType(source, R.id.llPjtime, "field 'llPjtime'", LinearLayout.class);
    target.tvQxtime = Utils.findRequiredViewAsType(source, R.id.tvQxtime, "field 'tvQxtime'", TextView.class);
    target.llQxtime = Utils.findRequiredViewAsType(source, R.id.llQxtime, "field 'llQxtime'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The fields ending in Yy mirror the earlier ivPImage, ivType, tvPname, tvSkuname and tvAmount
    // fields, and each is looked up under its own id.
    target.ivPImageYy = Utils.findRequiredViewAsType(source, R.id.ivPImageYy, "field 'ivPImageYy'", RoundedImageView.class);
    target.ivTypeYy = Utils.findRequiredViewAsType(source, R.id.ivTypeYy, "field 'ivTypeYy'", ImageView.class);
    target.tvPnameYy = Utils.findRequiredViewAsType(source, R.id.tvPnameYy, "field 'tvPnameYy'", TagTextView.class);
    target.tvSkunameYy = Utils.findRequiredViewAsType(source, R.id.tvSkunameYy, "field 'tvSkunameYy'", TextView.class);
    target.tvAmountYy = Utils.findRequiredViewAsType(source, R.id.tvAmountYy, "field 'tvAmountYy'", TextView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.ivEwm, "field 'ivEwm'", ImageView.class);
    target.tvQph = Utils.findRequiredViewAsType(source, R.id.tvQph, "field 'tvQph'", TextView.class);
    target.tvSnameYy = Utils.findRequiredViewAsType(source, R.id.tvSnameYy, "field 'tvSnameYy'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tvPaddress, "field 'tvPaddress'", TextView.class);
    // These LinearLayouts are bound as plain containers. The lookup does not depend on what they
    // hold, only on the id and the LinearLayout class.
    target.llYingyuan = Utils.findRequiredViewAsType(source, R.id.llYingyuan, "field 'llYingyuan'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    target.tvStateYy = Utils.findRequiredViewAsType(source, R.id.tvStateYy, "field 'tvStateYy'", TextView.class);
    target.llEwm = Utils.findRequiredViewAsType(source, R.id.llEwm, "field 'llEwm'", LinearLayout.class);
    target.llGoodsYy = Utils.findRequiredViewAsType(source, R.id.llGoodsYy, "field 'llGoodsYy'", LinearLayout.class);
    target.llGoodsSp = Utils.findRequiredViewAsType(source, R.id.llGoodsSp, "field 'llGoodsSp'", LinearLayout.class);
    target.tvCkwl = Utils.findRequiredViewAsType(source, R.id.tvCkwl, "field 'tvCkwl'", TextView.class);
    target.ivEwmState = Utils.findRequiredViewAsType(source, R.id.ivEwmState, "field 'ivEwmState'", ImageView.class);
    target.tvFhsj = Utils.findRequiredViewAsType(source, R.id.tvFhsj, "field 'tvFhsj'", TextView.class);
    // The lookups are independent and only read source, so their order does not matter and a new
    // field can go anywhere in this list.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.tvYingyuanEndTime = Utils.findRequiredViewAsType(source, R.id.tvYingyuanEndTime, "field 'tvYingyuanEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFra target = this.target;
    // A second unbind on the same binding throws here, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call reaches the check above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A field added there must
    // also be added to this list, or the fragment keeps a reference to its old view after unbind.
    target.tvUserInfo = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSname = null;
    target.tvState = null;
    target.ivPImage = null;
    target.ivType = null;
    target.tvPname = null;
    target.tvSkuname = null;
    target.tvSkuprice = null;
    target.tvMdPrice = null;
    target.tvAmount = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvGoodsMoney = null;
    target.tvYhMoney = null;
    target.tvPayMoney = null;
    target.tvRemarks = null;
    target.tvOrdernum = null;
    target.tvAdtime = null;
    target.tvPaytime = null;
    target.llPayTime = null;
    target.tvSendtime = null;
    target.llSendTime = null;
    target.tvShtime = null;
    target.llShtime = null;
    target.tvPjtime = null;
    target.llPjtime = null;
    target.tvQxtime = null;
    target.llQxtime = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivPImageYy = null;
    target.ivTypeYy = null;
    target.tvPnameYy = null;
    target.tvSkunameYy = null;
    target.tvAmountYy = null;
    target.ivEwm = null;
    target.tvQph = null;
    target.tvSnameYy = null;
    target.tvPaddress = null;
    target.llYingyuan = null;
    target.llGoods = null;
    target.tvStateYy = null;
    target.llEwm = null;
    target.llGoodsYy = null;
    target.llGoodsSp = null;
    target.tvCkwl = null;
    target.ivEwmState = null;
    target.tvFhsj = null;
    target.tvCouponMoney = null;
    target.tvYingyuanEndTime = null;
  }
}
