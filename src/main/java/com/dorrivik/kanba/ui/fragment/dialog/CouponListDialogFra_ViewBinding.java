/*
 * Connects CouponListDialogFra's three view fields to views in an inflated layout and disconnects
 * them later. Each id must be present with the expected view type. unbind nulls the stored target
 * and every field, so a second unbind throws IllegalStateException.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class CouponListDialogFra_ViewBinding implements Unbinder {
  private CouponListDialogFra target;

  public CouponListDialogFra_ViewBinding(CouponListDialogFra target, View source) {
    this.target = target;
    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvCancel = null;
  }
}
