/*
 * Assigns ZhuanJiDetailAct's six view fields from views found under a root view and nulls them on
 * unbind, which may be called only once.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ZhuanJiDetailAct_ViewBinding implements Unbinder {
  private ZhuanJiDetailAct target;

  public ZhuanJiDetailAct_ViewBinding(ZhuanJiDetailAct target, View source) {
    this.target = target;
    // Any id missing from source, or bound to a view of another type, throws an exception naming
    // the field. The layout and these lookups must therefore stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDescs = Utils.findRequiredViewAsType(source, R.id.tvDescs, "field 'tvDescs'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanJiDetailAct target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDescs = null;
    target.rvList = null;
  }
}
