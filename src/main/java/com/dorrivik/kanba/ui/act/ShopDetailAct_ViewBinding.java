/*
 * Looks up the nine view fields of ShopDetailAct by id, from the window's decor view or from a
 * given root, and clears them on unbind. Each lookup throws, naming the field, when the id is
 * missing or the view has another type, so a layout without one of these ids fails at bind time.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.view.ShopToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopDetailAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ShopDetailAct target;

  public ShopDetailAct_ViewBinding(ShopDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailAct_ViewBinding(ShopDetailAct target, View source) {
    this.target = target;

    // ivSlogo is cast to CircleImageView and toolbar to ShopToolbar, so the layout must use those
    // view classes (or subclasses) for these ids.
    target.ivSlogo = Utils.findRequiredViewAsType(source, R.id.ivSlogo, "field 'ivSlogo'", CircleImageView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.llShopInfo, "field 'llShopInfo'", LinearLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ShopToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any repeated call.
    this.target = null;

    target.ivSlogo = null;
    target.tvSname = null;
    target.tvAttend = null;
    target.llShopInfo = null;
    target.tvNum1 = null;
    target.tvNum3 = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
