/*
 * Binds and releases SetFra's views. The constructor keeps the target, finds each of its fourteen
 * view fields by id in source and assigns each one cast to the field's type. unbind nulls the same
 * fields. SetFra gets this object as the Unbinder returned by ButterKnife.bind.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private SetFra target;

  public SetFra_ViewBinding(SetFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, if the id is
    // missing from source or the view has another type, so a layout without any of these ids fails
    // at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.tvZhaq = Utils.findRequiredViewAsType(source, R.id.tvZhaq, "field 'tvZhaq'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYjfk = Utils.findRequiredViewAsType(source, R.id.tvYjfk, "field 'tvYjfk'", TextView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tvYhxy, "field 'tvYhxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tvYszc, "field 'tvYszc'", TextView.class);
    target.tvGywm = Utils.findRequiredViewAsType(source, R.id.tvGywm, "field 'tvGywm'", TextView.class);
    target.tvBbgx = Utils.findRequiredViewAsType(source, R.id.tvBbgx, "field 'tvBbgx'", TextView.class);
    target.tvZxzh = Utils.findRequiredViewAsType(source, R.id.tvZxzh, "field 'tvZxzh'", TextView.class);
    target.tvTcdl = Utils.findRequiredViewAsType(source, R.id.tvTcdl, "field 'tvTcdl'", TextView.class);
    target.tvMzxy = Utils.findRequiredViewAsType(source, R.id.tvMzxy, "field 'tvMzxy'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    target.switchBtnCnxh = Utils.findRequiredViewAsType(source, R.id.switchBtnCnxh, "field 'switchBtnCnxh'", Switch.class);
  }

  @Override
  public void unbind() {
    SetFra target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the destroyed view tree; code that touches these
    // fields afterwards gets null.
    target.ivIcon = null;
    target.llHead = null;
    target.tvZhaq = null;
    target.tvAddress = null;
    target.tvYjfk = null;
    target.tvYhxy = null;
    target.tvYszc = null;
    target.tvGywm = null;
    target.tvBbgx = null;
    target.tvZxzh = null;
    target.tvTcdl = null;
    target.tvMzxy = null;
    target.switchBtn = null;
    target.switchBtnCnxh = null;
  }
}
