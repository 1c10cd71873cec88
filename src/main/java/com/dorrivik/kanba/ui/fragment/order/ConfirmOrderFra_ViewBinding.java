/*
 * Binds the fragment's annotated views. The constructor looks up each id in the inflated layout
 * and stores the view in the matching field, and unbind clears those fields again. The binding
 * holds its target only between those two calls.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ConfirmOrderFra_ViewBinding implements Unbinder {
  private ConfirmOrderFra target;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has another type,
   * so the layout must contain all eight views.
   */
  public ConfirmOrderFra_ViewBinding(ConfirmOrderFra target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvAllGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvAllGoodsNum, "field 'tvAllGoodsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderFra target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.recyclerView = null;
    target.tvOrderPrice = null;
    target.tvAddCar = null;
    target.tvSubmit = null;
    target.tvAllGoodsNum = null;
  }
}
