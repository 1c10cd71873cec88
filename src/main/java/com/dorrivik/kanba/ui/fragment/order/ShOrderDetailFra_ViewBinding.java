/*
 * Looks up each @BindView field of ShOrderDetailFra in the inflated root view when
 * ButterKnife.bind creates this object, and clears the fields again on unbind. Every lookup is
 * required, so a missing id or a view of another type fails at bind time with the quoted field
 * name in the message. The fragment keeps the returned Unbinder in its unbinder field.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ShOrderDetailFra target;

  public ShOrderDetailFra_ViewBinding(ShOrderDetailFra target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivPImage = Utils.findRequiredViewAsType(source, R.id.ivPImage, "field 'ivPImage'", RoundedImageView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TagTextView.class);
    target.tvSkuname = Utils.findRequiredViewAsType(source, R.id.tvSkuname, "field 'tvSkuname'", TextView.class);
    target.tvSkuprice = Utils.findRequiredViewAsType(source, R.id.tvSkuprice, "field 'tvSkuprice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvBackReason = Utils.findRequiredViewAsType(source, R.id.tvBackReason, "field 'tvBackReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShOrderDetailFra target = this.target;
    // unbind works only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.ivPImage = null;
    target.tvPname = null;
    target.tvSkuname = null;
    target.tvSkuprice = null;
    target.tvAmount = null;
    target.tvBackReason = null;
    target.tvMoney = null;
    target.tvBottom = null;
    target.ivState = null;
  }
}
