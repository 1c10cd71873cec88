/*
 * Binds the SKU dialog's views into fields of a GoodsSkuDialogFra and clears them again. The
 * constructor looks up each view under the given root by resource id and casts it to the field's
 * type; ButterKnife's findRequiredViewAsType throws if a view is missing or has another type.
 * unbind drops the link to the fragment and nulls every bound field, and it may run only once.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSkuDialogFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; becoming null afterwards is how a second unbind call is
   * detected.
   */
  private GoodsSkuDialogFra target;

  /**
   * Every lookup runs here, so the fragment's view fields are usable as soon as binding returns
   * and before any listener is attached.
   */
  public GoodsSkuDialogFra_ViewBinding(GoodsSkuDialogFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvChooseShow = Utils.findRequiredViewAsType(source, R.id.tvChooseShow, "field 'tvChooseShow'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvStocks = Utils.findRequiredViewAsType(source, R.id.tvStocks, "field 'tvStocks'", TextView.class);
    target.tvSkuName1 = Utils.findRequiredViewAsType(source, R.id.tvSkuName1, "field 'tvSkuName1'", TextView.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.tvSkuName2 = Utils.findRequiredViewAsType(source, R.id.tvSkuName2, "field 'tvSkuName2'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // The layout id is ll_num while the field is llNum, so renaming either side means updating
    // this lookup.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the member is nulled before the fields are cleared, so
    // a repeat call fails at once instead of clearing fields twice.
    GoodsSkuDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvPrice = null;
    target.tvChooseShow = null;
    target.ivClose = null;
    target.tvStocks = null;
    target.tvSkuName1 = null;
    target.flowLayout1 = null;
    target.tvSkuName2 = null;
    target.flowLayout2 = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.llNum = null;
    target.tvAddCar = null;
  }
}
