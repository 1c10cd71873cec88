/*
 * Looks up ChangePhoneFra's four views by id and assigns each to its field, cast to the field's
 * type. unbind clears target and all four fields, and a second unbind throws.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ChangePhoneFra_ViewBinding implements Unbinder {
  private ChangePhoneFra target;

  public ChangePhoneFra_ViewBinding(ChangePhoneFra target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneFra target = this.target;
    // target serves as the bound flag: it is non-null from the constructor until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;
  }
}
