/*
 * Fills the four view fields of PaySuccessAct from a given root view and nulls them again on
 * unbind.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class PaySuccessAct_ViewBinding implements Unbinder {
  private PaySuccessAct target;

  public PaySuccessAct_ViewBinding(PaySuccessAct target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type throws an exception that cites the quoted field
    // name, so these ids must exist in the layout used.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvLirun = Utils.findRequiredViewAsType(source, R.id.tvLirun, "field 'tvLirun'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessAct target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvOrderNum = null;
    target.tvLirun = null;
    target.tvDone = null;
  }
}
