/*
 * Connects the evaluation fragment's view fields to the views in its layout by id and clears them
 * again on unbind. The constructor looks up each required view in the source view with its
 * expected type and stores it on the target, and unbind nulls the same fields. Target is cleared
 * before the fields, so a second unbind throws instead of running twice.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateDzOrderFra_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private EvaluateDzOrderFra target;

  @UiThread
  public EvaluateDzOrderFra_ViewBinding(EvaluateDzOrderFra target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing from the view or the view
    // has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.productScore, "field 'productScore'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first.
    EvaluateDzOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llItem = null;
    target.productScore = null;
    target.etContent = null;
    target.rvImages = null;
    target.submitTv = null;
  }
}
