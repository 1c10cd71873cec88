package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

/**
 * Binds ZdDetailFra's four TextView fields to views in the inflated root by id and clears them on
 * unbind; ButterKnife.bind finds this class by the target's class name plus "_ViewBinding".
 */
public class ZdDetailFra_ViewBinding implements Unbinder {
  private ZdDetailFra target;

  public ZdDetailFra_ViewBinding(ZdDetailFra target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvObjid = Utils.findRequiredViewAsType(source, R.id.tvObjid, "field 'tvObjid'", TextView.class);
  }

  @Override
  public void unbind() {
    ZdDetailFra target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
    target.tvAdtime = null;
    target.tvObjid = null;
  }
}
