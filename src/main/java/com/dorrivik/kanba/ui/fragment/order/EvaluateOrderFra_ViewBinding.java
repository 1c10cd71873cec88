/*
 * Connects EvaluateOrderFra's view fields to the views in its inflated layout, then releases them.
 * The constructor looks up each view by id under the given root and stores it on the fragment.
 * unbind sets every one of those fields back to null and may run only once per binding, so the
 * fragment must not use these fields after unbind.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateOrderFra_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private EvaluateOrderFra target;

  /**
   * source is the root of the fragment's inflated layout, and every id below must exist somewhere
   * under it.
   */
  public EvaluateOrderFra_ViewBinding(EvaluateOrderFra target, View source) {
    this.target = target;

    // Each lookup needs the id to be present and the view to be an instance of the given class;
    // otherwise it throws an IllegalStateException whose message carries the quoted field name.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSpecificationsName = Utils.findRequiredViewAsType(source, R.id.tvSpecificationsName, "field 'tvSpecificationsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.productScore, "field 'productScore'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a second call fails at the check above instead of
    // nulling again.
    this.target = null;

    target.ivPicture = null;
    target.tvProductName = null;
    target.tvSpecificationsName = null;
    target.tvPrice = null;
    target.llItem = null;
    target.tvGoodsNum = null;
    target.productScore = null;
    target.etContent = null;
    target.rvImages = null;
    target.submitTv = null;
  }
}
