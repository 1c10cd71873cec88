/*
 * Binds the goods detail screen's views to fields of GoodsDetailAct and later clears them. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. That constructor looks up 25 ids and assigns each typed view to the matching
 * field. unbind may run only once; after it, every one of those fields is null, and a second call
 * throws.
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

public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity. It becomes null after unbind, which marks
   * this binding as spent.
   */
  private GoodsDetailAct target;

  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    // The activity's window must already exist, so bind after setContentView. The decor view
    // covers the whole view tree, so every id is searched for there.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailAct_ViewBinding(GoodsDetailAct target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another type. The layout and these fields must therefore change together.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.tvMfd = Utils.findRequiredViewAsType(source, R.id.tvMfd, "field 'tvMfd'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrice5 = Utils.findRequiredViewAsType(source, R.id.tvPrice5, "field 'tvPrice5'", TextView.class);
    target.tvSalenum2 = Utils.findRequiredViewAsType(source, R.id.tvSalenum2, "field 'tvSalenum2'", TextView.class);
    target.tvSalenum3 = Utils.findRequiredViewAsType(source, R.id.tvSalenum3, "field 'tvSalenum3'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYouxiaoDay = Utils.findRequiredViewAsType(source, R.id.tvYouxiaoDay, "field 'tvYouxiaoDay'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.llPj = Utils.findRequiredViewAsType(source, R.id.llPj, "field 'llPj'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvZxkf = Utils.findRequiredViewAsType(source, R.id.tvZxkf, "field 'tvZxkf'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailAct target = this.target;
    // Because target was copied to a local and is nulled below, a second unbind call fails this
    // check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout. Any field added to the constructor needs a matching line here.
    target.ivBack = null;
    target.tvGoShop = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvMfd = null;
    target.tvBuy = null;
    target.llTop = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvPrice5 = null;
    target.tvSalenum2 = null;
    target.tvSalenum3 = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvAddress = null;
    target.tvYouxiaoDay = null;
    target.tvMore = null;
    target.llPj = null;
    target.recyclerView = null;
    target.webView = null;
    target.scrollView = null;
    target.rvRecommend = null;
    target.tvShare = null;
    target.tvZxkf = null;
  }
}
