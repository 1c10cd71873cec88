/*
 * Looks up the six form views of AddAddressFra by id and assigns them to its fields. On unbind it
 * nulls them, so the fragment no longer holds references to the views. A missing id or a wrong
 * view type makes findRequiredViewAsType throw at bind time, with the field name in its message.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class AddAddressFra_ViewBinding implements Unbinder {
  private AddAddressFra target;

  public AddAddressFra_ViewBinding(AddAddressFra target, View source) {
    this.target = target;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressFra target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etDetail = null;
    target.cbDefault = null;
    target.tvSave = null;
  }
}
