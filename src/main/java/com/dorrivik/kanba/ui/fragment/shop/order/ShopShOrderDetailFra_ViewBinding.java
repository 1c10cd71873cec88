/*
 * Connects the view fields of ShopShOrderDetailFra to views in an inflated layout and releases
 * them again. The constructor looks up each id under source and assigns it to the matching field,
 * failing with a message that names the field if a view is absent or of the wrong type. unbind
 * clears the stored target and all nine fields, and a second call throws.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ShopShOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopShOrderDetailFra target;

  public ShopShOrderDetailFra_ViewBinding(ShopShOrderDetailFra target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tvMoney3, "field 'tvMoney3'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopShOrderDetailFra target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so the bindings count as
    // cleared from this point on.
    this.target = null;

    target.tvState = null;
    target.rvGoods = null;
    target.tvOrderNum = null;
    target.rvImage = null;
    target.tvMoney3 = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;
    target.tvLxkf = null;
  }
}
