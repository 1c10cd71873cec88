/*
 * Fills XsZjFra's five view fields (the list, the three parts of the no-data panel and the refresh
 * layout) from the inflated source. It sets them all back to null on unbind. Every lookup is
 * required: a missing id or a view of the wrong type throws at bind time.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XsZjFra_ViewBinding implements Unbinder {
  private XsZjFra target;

  /**
   * Each call below finds the view by id and casts it to the given class, and the quoted field
   * name goes into the error message if that fails.
   */
  public XsZjFra_ViewBinding(XsZjFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XsZjFra target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
