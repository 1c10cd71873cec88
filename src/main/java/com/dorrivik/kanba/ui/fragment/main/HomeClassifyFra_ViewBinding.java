/*
 * Binds the HomeClassifyFra layout views to the fragment's fields with ButterKnife: the
 * constructor looks up and assigns each view by id, and unbind nulls them once.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeClassifyFra_ViewBinding implements Unbinder {
  private HomeClassifyFra target;

  @UiThread
  public HomeClassifyFra_ViewBinding(HomeClassifyFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from fra_classify_home or the view has another class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    target.tvMoreMfct = Utils.findRequiredViewAsType(source, R.id.tvMoreMfct, "field 'tvMoreMfct'", TextView.class);
    target.rvCnxh = Utils.findRequiredViewAsType(source, R.id.rvCnxh, "field 'rvCnxh'", RecyclerView.class);
    target.tvMoreXstj = Utils.findRequiredViewAsType(source, R.id.tvMoreXstj, "field 'tvMoreXstj'", TextView.class);
    target.rvZjgx = Utils.findRequiredViewAsType(source, R.id.rvZjgx, "field 'rvZjgx'", RecyclerView.class);
    target.rvZshy = Utils.findRequiredViewAsType(source, R.id.rvZshy, "field 'rvZshy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyFra target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvClassify = null;
    target.tvMoreMfct = null;
    target.rvCnxh = null;
    target.tvMoreXstj = null;
    target.rvZjgx = null;
    target.rvZshy = null;
    target.refreshLayout = null;
  }
}
