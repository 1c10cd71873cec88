/*
 * Binds the customer service dialog's four views into fields of a KfDialogFra, throwing if a view
 * is missing or has another type. unbind drops the fragment reference first, then nulls each
 * field, so a second call throws.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class KfDialogFra_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private KfDialogFra target;

  public KfDialogFra_ViewBinding(KfDialogFra target, View source) {
    this.target = target;

    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    KfDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCopy = null;
    target.ivPhone = null;
    target.tvWx = null;
    target.tvPhone = null;
  }
}
