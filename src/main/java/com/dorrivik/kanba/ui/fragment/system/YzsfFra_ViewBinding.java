/*
 * Binds YzsfFra's tvPhone, etCode, tvGetCode and tvNext by id when constructed and nulls them in
 * unbind; YzsfFra keeps the instance returned by ButterKnife.bind in its unbinder field.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class YzsfFra_ViewBinding implements Unbinder {
  private YzsfFra target;

  public YzsfFra_ViewBinding(YzsfFra target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // etCode must be an EditText in the layout; any other type fails the lookup.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    YzsfFra target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
  }
}
