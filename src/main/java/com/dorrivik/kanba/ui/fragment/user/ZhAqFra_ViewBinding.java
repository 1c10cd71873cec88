/*
 * Binds ZhAqFra's six view fields (three TextViews and three LinearLayouts) to views in the
 * inflated layout by id, and clears them again on unbind.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ZhAqFra_ViewBinding implements Unbinder {
  private ZhAqFra target;

  public ZhAqFra_ViewBinding(ZhAqFra target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the expected type.
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhAqFra target = this.target;
    // Throwing on a cleared target makes a repeated unbind fail loudly; the fields are nulled only
    // after the target reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQQ = null;
    target.llQQ = null;
    target.tvWx = null;
    target.llWx = null;
    target.tvPhone = null;
    target.llPhone = null;
  }
}
