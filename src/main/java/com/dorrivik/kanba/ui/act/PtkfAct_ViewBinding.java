/*
 * Connects each view field of PtkfAct to the view with the matching id, and later clears those
 * references. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type. unbind nulls every field and may be called only
 * once.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class PtkfAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PtkfAct target;

  public PtkfAct_ViewBinding(PtkfAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All sixteen fields are looked up here, and if any id is absent the constructor throws before
   * the remaining fields are set.
   */
  public PtkfAct_ViewBinding(PtkfAct target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvWx1 = Utils.findRequiredViewAsType(source, R.id.tvWx1, "field 'tvWx1'", TextView.class);
    target.llWx1 = Utils.findRequiredViewAsType(source, R.id.llWx1, "field 'llWx1'", LinearLayout.class);
    target.tvWx2 = Utils.findRequiredViewAsType(source, R.id.tvWx2, "field 'tvWx2'", TextView.class);
    target.llWx2 = Utils.findRequiredViewAsType(source, R.id.llWx2, "field 'llWx2'", LinearLayout.class);
    target.tvWx3 = Utils.findRequiredViewAsType(source, R.id.tvWx3, "field 'tvWx3'", TextView.class);
    target.llWx3 = Utils.findRequiredViewAsType(source, R.id.llWx3, "field 'llWx3'", LinearLayout.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.ivCode1, "field 'ivCode1'", ImageView.class);
    target.tvSave1 = Utils.findRequiredViewAsType(source, R.id.tvSave1, "field 'tvSave1'", TextView.class);
    target.llCode1 = Utils.findRequiredViewAsType(source, R.id.llCode1, "field 'llCode1'", LinearLayout.class);
    target.ivCode2 = Utils.findRequiredViewAsType(source, R.id.ivCode2, "field 'ivCode2'", ImageView.class);
    target.tvSave2 = Utils.findRequiredViewAsType(source, R.id.tvSave2, "field 'tvSave2'", TextView.class);
    target.llCode2 = Utils.findRequiredViewAsType(source, R.id.llCode2, "field 'llCode2'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PtkfAct target = this.target;
    // A second unbind fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvPhone = null;
    target.llPhone = null;
    target.tvWx1 = null;
    target.llWx1 = null;
    target.tvWx2 = null;
    target.llWx2 = null;
    target.tvWx3 = null;
    target.llWx3 = null;
    target.ivCode1 = null;
    target.tvSave1 = null;
    target.llCode1 = null;
    target.ivCode2 = null;
    target.tvSave2 = null;
    target.llCode2 = null;
    target.llCode = null;
    target.ivBack = null;
  }
}
