/*
 * Binds the five views of a UserJfAdapter row to the holder's fields by resource id, and clears
 * them again in unbind. The constructor looks up each view in the row root and fails if a view is
 * missing or has the wrong type; the quoted field name identifies it in the error.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class UserJfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserJfAdapter.ViewHolder target;

  public UserJfAdapter$ViewHolder_ViewBinding(UserJfAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserJfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call finds it null and throws, so each
    // binding can be released only once.
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAdtime = null;
    target.tvType = null;
    target.llItem = null;
  }
}
