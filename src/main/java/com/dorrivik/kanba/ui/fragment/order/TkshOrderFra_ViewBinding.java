/*
 * Binds TkshOrderFra's tab strip and pager from its inflated layout, failing at bind time if
 * either id is missing or has another type. unbind nulls both fields.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;

public class TkshOrderFra_ViewBinding implements Unbinder {
  private TkshOrderFra target;

  public TkshOrderFra_ViewBinding(TkshOrderFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TkshOrderFra target = this.target;
    // unbind is one-shot; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
