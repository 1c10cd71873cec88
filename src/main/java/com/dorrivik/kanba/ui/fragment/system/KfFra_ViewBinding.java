/*
 * Binds four views from an inflated layout onto the fields of a KfFra instance, and clears them
 * again on unbind. The constructor needs a view tree that contains all four ids.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class KfFra_ViewBinding implements Unbinder {
  private KfFra target;

  public KfFra_ViewBinding(KfFra target, View source) {
    this.target = target;

    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llWx, "field 'llWx'", LinearLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
  }

  @Override
  public void unbind() {
    KfFra target = this.target;
    // unbind may run only once. A second call finds target already null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhone = null;
    target.tvPhone = null;
    target.llWx = null;
    target.tvWx = null;
  }
}
