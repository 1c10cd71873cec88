/*
 * Connects ShopInfoAct's twelve annotated view fields to its layout and clears them again. Each
 * view is looked up by id from the activity window's decor view or from a given root view, cast to
 * its field type, and reported by field name if it is missing or has the wrong type. unbind can be
 * called only once.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.view.ShopToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopInfoAct_ViewBinding implements Unbinder {
  private ShopInfoAct target;

  public ShopInfoAct_ViewBinding(ShopInfoAct target) {
    // setContentView must already have run, or the decor view will not contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoAct_ViewBinding(ShopInfoAct target, View source) {
    this.target = target;

    // The toolbar view in the layout must be a ShopToolbar; any other view type fails the type
    // check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ShopToolbar.class);
    target.ivSlogo = Utils.findRequiredViewAsType(source, R.id.ivSlogo, "field 'ivSlogo'", CircleImageView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.llShopInfo, "field 'llShopInfo'", LinearLayout.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvSphone = Utils.findRequiredViewAsType(source, R.id.tvSphone, "field 'tvSphone'", TextView.class);
    // ivPhone must exist because initView sets a click listener on it right away.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDescs = Utils.findRequiredViewAsType(source, R.id.tvDescs, "field 'tvDescs'", TextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopInfoAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; id and phone keep their values.
    target.toolbar = null;
    target.ivSlogo = null;
    target.tvSname = null;
    target.tvNum1 = null;
    target.tvAttend = null;
    target.llShopInfo = null;
    target.tvAdtime = null;
    target.tvSphone = null;
    target.ivPhone = null;
    target.tvAddress = null;
    target.tvDescs = null;
    target.ivImage2 = null;
  }
}
