/*
 * Binds VersionFra's tvHint, tvCurrentCode and tvCheck by id at construction and nulls them in
 * unbind, which throws IllegalStateException if it is called a second time.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class VersionFra_ViewBinding implements Unbinder {
  private VersionFra target;

  public VersionFra_ViewBinding(VersionFra target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the inflated fra_version view or
    // has another type.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvCurrentCode = Utils.findRequiredViewAsType(source, R.id.tvCurrentCode, "field 'tvCurrentCode'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvCurrentCode = null;
    target.tvCheck = null;
  }
}
