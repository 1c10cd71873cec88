/*
 * Wires the views of the ShopSearchResultFra layout into the fragment's fields, then releases
 * them. The constructor looks up each of the five views by id in the given root and assigns it.
 * Each lookup throws if its id is missing or the view has a different class. unbind() drops the
 * held fragment and nulls every bound field, and a second call throws.
 */
package com.dorrivik.kanba.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopSearchResultFra_ViewBinding implements Unbinder {
  private ShopSearchResultFra target;

  public ShopSearchResultFra_ViewBinding(ShopSearchResultFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchResultFra target = this.target;
    // The first call sets this.target to null, so any later call stops here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
