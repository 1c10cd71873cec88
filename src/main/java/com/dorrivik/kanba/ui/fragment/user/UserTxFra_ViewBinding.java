/*
 * Binds the withdrawal fragment's views for ButterKnife. The constructor looks up each view by id
 * in `source` and assigns it to the matching field. ButterKnife's `findRequiredViewAsType` throws
 * if a view is missing or of the wrong type, so the layout must contain all eleven ids. `unbind`
 * reverses this by nulling every field.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class UserTxFra_ViewBinding implements Unbinder {
  private UserTxFra target;

  @UiThread
  public UserTxFra_ViewBinding(UserTxFra target, View source) {
    // The target is kept so that `unbind` can later clear the same fragment's fields.
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.etBankname, "field 'etBankname'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvWithdrawalStandard = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalStandard, "field 'tvWithdrawalStandard'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etBanknum = Utils.findRequiredViewAsType(source, R.id.etBanknum, "field 'etBanknum'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTxFra target = this.target;
    // A second call to `unbind` finds the target already null and throws, so it may be called only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.etBankname = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.tvWithdrawalStandard = null;
    target.tvPrice = null;
    target.etUserName = null;
    target.etBanknum = null;
    target.cbAgree = null;
    target.tvXy = null;
  }
}
