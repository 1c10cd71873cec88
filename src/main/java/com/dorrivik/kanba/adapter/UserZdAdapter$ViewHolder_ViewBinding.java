/*
 * Connects a UserZdAdapter.ViewHolder to its row view: the constructor finds five views by id and
 * stores them in the holder's fields. unbind reverses this by clearing those fields and the stored
 * target.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class UserZdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserZdAdapter.ViewHolder target;

  public UserZdAdapter$ViewHolder_ViewBinding(UserZdAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist in source. The quoted field name
    // is used to describe the failure if it does not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserZdAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAdtime = null;
    target.tvType = null;
    target.llItem = null;
  }
}
