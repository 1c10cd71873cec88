/*
 * Binds OrderFra's tab strip and pager fields to views in its layout, and throws if either id is
 * missing or has the wrong class. unbind nulls both fields and may be called only once.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;

public class OrderFra_ViewBinding implements Unbinder {
  private OrderFra target;

  public OrderFra_ViewBinding(OrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
