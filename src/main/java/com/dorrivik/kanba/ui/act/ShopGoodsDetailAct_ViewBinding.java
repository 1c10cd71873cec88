/*
 * Looks up each of the activity's nineteen annotated views by id within a source view, checks its
 * type and stores it in the matching field; unbind sets those fields back to null. The
 * one-argument constructor uses the window's decor view as the source, so it only finds the views
 * after setContentView has run.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.dorrivik.baselibrary.view.MyScrollView;
import com.dorrivik.baselibrary.view.NoScrollWebView;
import com.dorrivik.kanba.R;

public class ShopGoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private ShopGoodsDetailAct target;

  public ShopGoodsDetailAct_ViewBinding(ShopGoodsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsDetailAct_ViewBinding(ShopGoodsDetailAct target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. The quoted field name is used in the
    // error message when the view is missing or has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum33 = Utils.findRequiredViewAsType(source, R.id.tvNum33, "field 'tvNum33'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tvXj, "field 'tvXj'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tvSj, "field 'tvSj'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsDetailAct target = this.target;
    // A second unbind throws instead of clearing again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.banner = null;
    target.tvPrice = null;
    target.tvPname = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum33 = null;
    target.tvCommentCount = null;
    target.tvNum3 = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.webView = null;
    target.scrollView = null;
    target.ivBack = null;
    target.llTop = null;
    target.tvXj = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.tvSj = null;
    target.llBottom = null;
  }
}
