/*
 * Binds ShopClassifyFra's category list and the frame that hosts its detail fragment from the
 * inflated layout, and clears both references on unbind.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ShopClassifyFra_ViewBinding implements Unbinder {
  private ShopClassifyFra target;

  public ShopClassifyFra_ViewBinding(ShopClassifyFra target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.linFragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'linFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopClassifyFra target = this.target;
    // Unbinding works once: target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.linFragment = null;
  }
}
