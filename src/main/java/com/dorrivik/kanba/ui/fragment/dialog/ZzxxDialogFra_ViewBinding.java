/*
 * Binds ZzxxDialogFra's tvChangePhone and tvSave fields to their views in the given layout and
 * clears both on unbind.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ZzxxDialogFra_ViewBinding implements Unbinder {
  private ZzxxDialogFra target;

  public ZzxxDialogFra_ViewBinding(ZzxxDialogFra target, View source) {
    this.target = target;

    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tvChangePhone, "field 'tvChangePhone'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ZzxxDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.tvChangePhone = null;
    target.tvSave = null;
  }
}
