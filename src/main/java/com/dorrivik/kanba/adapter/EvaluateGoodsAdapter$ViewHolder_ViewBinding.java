/*
 * Connects the views of one EvaluateGoodsAdapter.ViewHolder to its fields. The constructor looks
 * up ten views in the row by id and assigns them, and unbind clears those fields when the row is
 * done. Binding must happen before any field is used, and unbind may run only once per binding. It
 * is marked to run on the UI thread.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateGoodsAdapter.ViewHolder target;

  @UiThread
  public EvaluateGoodsAdapter$ViewHolder_ViewBinding(EvaluateGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field (the third argument) if the id is missing
    // or the view has another type. A layout mismatch therefore shows up when the holder is built,
    // not at first use.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSpecificationsName = Utils.findRequiredViewAsType(source, R.id.tvSpecificationsName, "field 'tvSpecificationsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.productScore, "field 'productScore'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivPicture = null;
    target.tvProductName = null;
    target.tvSpecificationsName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.llItem = null;
    target.tvGoodsNum = null;
    target.productScore = null;
    target.etContent = null;
    target.rvImages = null;
  }
}
