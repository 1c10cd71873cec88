/*
 * Connects the ShopOrderDetailFra fragment to the views of its inflated layout through
 * ButterKnife. The constructor looks up thirty-one views by resource ID in the source view and
 * stores each one in the matching field of the target, so those fields can be used as soon as
 * construction returns. unbind reverses this by nulling the same fields and dropping the target
 * reference, so the fragment keeps no references to the views once its view is gone. The
 * constructor must run first, and unbind may run only once per instance.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.dorrivik.kanba.R;

/**
 * Implements Unbinder so the fragment can keep this object and use it later to clear the bindings.
 */
public class ShopOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind and null afterwards,
   * and the guard in unbind checks exactly that.
   */
  private ShopOrderDetailFra target;

  /**
   * source is the root view to search. target's fields are written directly, so they must be
   * visible from this package and cannot be private.
   */
  public ShopOrderDetailFra_ViewBinding(ShopOrderDetailFra target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the given field description, if the ID is
    // absent from source or the view is not of the requested class. A layout change that drops or
    // retypes a view therefore fails here and not later.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The layout element must be a SnapUpCountDownTimerView, or a subclass of it, for the type
    // check to pass.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.countDownTimerView, "field 'countDownTimerView'", SnapUpCountDownTimerView.class);
    target.tvQx = Utils.findRequiredViewAsType(source, R.id.tvQx, "field 'tvQx'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tvMoney1, "field 'tvMoney1'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tvMoney3, "field 'tvMoney3'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tvOrdernum, "field 'tvOrdernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tvPaytime, "field 'tvPaytime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.llPayTime, "field 'llPayTime'", LinearLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tvSendtime, "field 'tvSendtime'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.llSendTime, "field 'llSendTime'", LinearLayout.class);
    target.tvShtime = Utils.findRequiredViewAsType(source, R.id.tvShtime, "field 'tvShtime'", TextView.class);
    target.llShtime = Utils.findRequiredViewAsType(source, R.id.llShtime, "field 'llShtime'", LinearLayout.class);
    target.tvPjtime = Utils.findRequiredViewAsType(source, R.id.tvPjtime, "field 'tvPjtime'", TextView.class);
    target.llPjtime = Utils.findRequiredViewAsType(source, R.id.llPjtime, "field 'llPjtime'", LinearLayout.class);
    target.tvQxtime = Utils.findRequiredViewAsType(source, R.id.tvQxtime, "field 'tvQxtime'", TextView.class);
    target.llQxtime = Utils.findRequiredViewAsType(source, R.id.llQxtime, "field 'llQxtime'", LinearLayout.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailFra target = this.target;
    // A second call to unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment holds no reference
    // to the detached views.
    target.ivState = null;
    target.tvState = null;
    target.countDownTimerView = null;
    target.tvQx = null;
    target.tvAddress = null;
    target.tvUserInfo = null;
    target.llAddress = null;
    target.tvSname = null;
    target.rvGoods = null;
    target.tvMoney2 = null;
    target.tvMoney1 = null;
    target.tvMoney3 = null;
    target.llMoney = null;
    target.tvPayType = null;
    target.llPayType = null;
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
    target.tvLxkf = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
