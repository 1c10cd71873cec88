/*
 * Binds the seven LoginFra views (phone, password, code row, code field, get-code button, login
 * button and switch link) by id at construction, and nulls them all in unbind. Each lookup is
 * required, so the layout must contain every id with a matching view type or binding throws.
 */
package com.dorrivik.kanba.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class LoginFra_ViewBinding implements Unbinder {
  private LoginFra target;

  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFra target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.etPhone = null;
    target.etPwd = null;
    target.llCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvSwitch = null;
  }
}
