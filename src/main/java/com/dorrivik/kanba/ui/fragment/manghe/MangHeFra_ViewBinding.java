/*
 * Connects MangHeFra's four view fields to views in the inflated layout and clears them again. The
 * constructor looks up each view by id with findRequiredViewAsType, which fails when a required
 * view is missing or has the wrong type. unbind nulls the fields and drops the fragment.
 */
package com.dorrivik.kanba.ui.fragment.manghe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.kanba.R;

public class MangHeFra_ViewBinding implements Unbinder {
  private MangHeFra target;

  @UiThread
  public MangHeFra_ViewBinding(MangHeFra target, View source) {
    this.target = target;

    target.rvZq = Utils.findRequiredViewAsType(source, R.id.rvZq, "field 'rvZq'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangHeFra target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZq = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvGet = null;
  }
}
