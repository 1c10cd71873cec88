/*
 * Connects SendGoodsFra's annotated view fields to views in its layout and clears them again. Each
 * field is looked up by id with a required, type-checked lookup, so a missing id or a wrong view
 * class fails when binding. unbind drops the target first, so a second call throws, and then nulls
 * every view field.
 */
package com.dorrivik.kanba.ui.fragment.shop.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class SendGoodsFra_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private SendGoodsFra target;

  public SendGoodsFra_ViewBinding(SendGoodsFra target, View source) {
    this.target = target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvSubmit = null;
    target.tvusername = null;
    target.tvuserphone = null;
    target.tvaddress = null;
    target.etlogisticsnum = null;
    target.tvLogisticstype = null;
  }
}
