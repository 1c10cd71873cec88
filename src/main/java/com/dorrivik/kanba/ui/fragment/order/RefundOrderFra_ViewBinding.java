/*
 * Connects a RefundOrderFra's annotated view fields to the views in its inflated layout, and later
 * releases them. ButterKnife.bind in the fragment creates this object, and calling unbind on the
 * returned Unbinder clears the fields.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundOrderFra_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private RefundOrderFra target;

  public RefundOrderFra_ViewBinding(RefundOrderFra target, View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the field's type. A missing
    // view or a wrong type throws an exception that names the field, so the layout must contain
    // all eleven IDs.
    target.ivPImage = Utils.findRequiredViewAsType(source, R.id.ivPImage, "field 'ivPImage'", RoundedImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tvPname, "field 'tvPname'", TagTextView.class);
    target.tvSkuname = Utils.findRequiredViewAsType(source, R.id.tvSkuname, "field 'tvSkuname'", TextView.class);
    target.tvSkuprice = Utils.findRequiredViewAsType(source, R.id.tvSkuprice, "field 'tvSkuprice'", TextView.class);
    target.tvMdPrice = Utils.findRequiredViewAsType(source, R.id.tvMdPrice, "field 'tvMdPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llGoodsSp = Utils.findRequiredViewAsType(source, R.id.llGoodsSp, "field 'llGoodsSp'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderFra target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.ivPImage = null;
    target.ivType = null;
    target.tvPname = null;
    target.tvSkuname = null;
    target.tvSkuprice = null;
    target.tvMdPrice = null;
    target.tvAmount = null;
    target.llGoodsSp = null;
    target.tvReason = null;
    target.llReason = null;
    target.submitTv = null;
  }
}
