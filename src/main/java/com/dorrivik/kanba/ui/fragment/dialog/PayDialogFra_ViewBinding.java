/*
 * Connects PayDialogFra's nine view fields to views in an inflated layout and disconnects them
 * later. The fields are the cancel and confirm buttons, the money text, and the three method rows
 * with their check icons. The constructor requires each id to be present with the expected view
 * type and names the field when it is not. unbind nulls the stored target and then every field. A
 * second unbind finds no target and throws IllegalStateException.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class PayDialogFra_ViewBinding implements Unbinder {
  private PayDialogFra target;

  public PayDialogFra_ViewBinding(PayDialogFra target, View source) {
    this.target = target;
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.llAli, "field 'llAli'", LinearLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.ivAli, "field 'ivAli'", ImageView.class);
    target.llYe = Utils.findRequiredViewAsType(source, R.id.llYe, "field 'llYe'", LinearLayout.class);
    target.ivYe = Utils.findRequiredViewAsType(source, R.id.ivYe, "field 'ivYe'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvCancel = null;
    target.tvMoney = null;
    target.llWx = null;
    target.ivWx = null;
    target.llAli = null;
    target.ivAli = null;
    target.llYe = null;
    target.ivYe = null;
    target.tvConfirm = null;
  }
}
