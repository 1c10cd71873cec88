/*
 * Binds the five views ShopCommentFra uses for its paged list and empty state, looking each one up
 * by id and type, and nulls them again on unbind so the fragment stops holding the view tree.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCommentFra_ViewBinding implements Unbinder {
  private ShopCommentFra target;

  public ShopCommentFra_ViewBinding(ShopCommentFra target, View source) {
    this.target = target;

    // Each field is required; the quoted field name labels the lookup, so a view absent from the
    // layout can be traced to its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopCommentFra target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
