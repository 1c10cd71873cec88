/*
 * Fills and clears SendGoodsFra's six annotated view fields from its layout. ButterKnife.bind in
 * the fragment creates this object, and unbind releases the views.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class SendGoodsFra_ViewBinding implements Unbinder {
  private SendGoodsFra target;

  public SendGoodsFra_ViewBinding(SendGoodsFra target, View source) {
    this.target = target;

    // Each lookup must succeed: a missing ID or a view of another type throws an exception that
    // names the field, so the layout needs all six IDs.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvusername = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'tvusername'", TextView.class);
    target.tvuserphone = Utils.findRequiredViewAsType(source, R.id.tvuserphone, "field 'tvuserphone'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tvaddress, "field 'tvaddress'", TextView.class);
    target.etlogisticsnum = Utils.findRequiredViewAsType(source, R.id.etlogisticsnum, "field 'etlogisticsnum'", EditText.class);
    target.tvLogisticstype = Utils.findRequiredViewAsType(source, R.id.tvLogisticstype, "field 'tvLogisticstype'", TextView.class);
  }

  @Override
  public void unbind() {
    SendGoodsFra target = this.target;
    // Unbinding twice throws; the target reference is cleared before the fields, so the fragment
    // is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvusername = null;
    target.tvuserphone = null;
    target.tvaddress = null;
    target.etlogisticsnum = null;
    target.tvLogisticstype = null;
  }
}
