/*
 * Connects TieDoDialogFra to its inflated layout. The constructor looks up twelve view ids in the
 * source view and stores each one in the matching field of the target. unbind later clears those
 * fields. ButterKnife.bind creates this binding in onCreateView and returns it as the Unbinder
 * that onDestroyView calls.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class TieDoDialogFra_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null means the bindings have been released.
   */
  private TieDoDialogFra target;

  public TieDoDialogFra_ViewBinding(TieDoDialogFra target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llPyq = Utils.findRequiredViewAsType(source, R.id.llPyq, "field 'llPyq'", LinearLayout.class);
    target.llZd = Utils.findRequiredViewAsType(source, R.id.llZd, "field 'llZd'", LinearLayout.class);
    target.llSwgg = Utils.findRequiredViewAsType(source, R.id.llSwgg, "field 'llSwgg'", LinearLayout.class);
    target.llSwjx = Utils.findRequiredViewAsType(source, R.id.llSwjx, "field 'llSwjx'", LinearLayout.class);
    target.llYdfl = Utils.findRequiredViewAsType(source, R.id.llYdfl, "field 'llYdfl'", LinearLayout.class);
    target.llJb = Utils.findRequiredViewAsType(source, R.id.llJb, "field 'llJb'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tvZd, "field 'tvZd'", TextView.class);
    target.tvSwgg = Utils.findRequiredViewAsType(source, R.id.tvSwgg, "field 'tvSwgg'", TextView.class);
    target.tvSwjx = Utils.findRequiredViewAsType(source, R.id.tvSwjx, "field 'tvSwjx'", TextView.class);
  }

  @Override
  public void unbind() {
    TieDoDialogFra target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llQQ = null;
    target.llPyq = null;
    target.llZd = null;
    target.llSwgg = null;
    target.llSwjx = null;
    target.llYdfl = null;
    target.llJb = null;
    target.tvCancel = null;
    target.tvZd = null;
    target.tvSwgg = null;
    target.tvSwjx = null;
  }
}
