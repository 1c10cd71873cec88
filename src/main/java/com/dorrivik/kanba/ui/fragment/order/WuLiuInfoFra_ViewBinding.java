/*
 * Connects the tracking fragment's view fields to the views of an inflated layout and releases
 * them again. The constructor looks up each of eight ids under the given root and stores the typed
 * view in the matching field. findRequiredViewAsType fails at once with a message naming the field
 * if an id is absent or has the wrong type. unbind nulls the same fields and may be called only
 * once.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class WuLiuInfoFra_ViewBinding implements Unbinder {
  private WuLiuInfoFra target;

  /**
   * Must receive the root that holds all eight ids, such as the view inflated from the fragment
   * layout, or binding stops at the first missing one.
   */
  public WuLiuInfoFra_ViewBinding(WuLiuInfoFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tvExpressName, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tvExpressNo, "field 'tvExpressNo'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WuLiuInfoFra target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvExpressName = null;
    target.tvExpressNo = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.tvCopy = null;
    target.llInfo = null;
  }
}
