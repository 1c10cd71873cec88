/*
 * Connects the tab strip, pager and search area fields of ShopTkshOrderFra to views under source
 * and clears them again in unbind. Each lookup fails with a message naming the field if the view
 * is missing or of the wrong type.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;

public class ShopTkshOrderFra_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private ShopTkshOrderFra target;

  public ShopTkshOrderFra_ViewBinding(ShopTkshOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopTkshOrderFra target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.flSearch = null;
  }
}
