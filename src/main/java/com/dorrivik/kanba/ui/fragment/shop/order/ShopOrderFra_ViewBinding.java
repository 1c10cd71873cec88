/*
 * Binds the four views ShopOrderFra uses (tab strip, pager, search area and date label) from its
 * inflated layout, and clears them again on unbind.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;

public class ShopOrderFra_ViewBinding implements Unbinder {
  private ShopOrderFra target;

  public ShopOrderFra_ViewBinding(ShopOrderFra target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderFra target = this.target;
    // unbind works only once; target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.flSearch = null;
    target.tvDate = null;
  }
}
