/*
 * Binds the course evaluation dialog's five views into fields of a KcEvaluateDialogFra and clears
 * them again. The constructor looks up each view by resource id and type and throws if one is
 * missing or mismatched. unbind drops the fragment reference first, then nulls each field, and a
 * second call throws.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class KcEvaluateDialogFra_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private KcEvaluateDialogFra target;

  public KcEvaluateDialogFra_ViewBinding(KcEvaluateDialogFra target, View source) {
    this.target = target;

    target.productScore = Utils.findRequiredViewAsType(source, R.id.productScore, "field 'productScore'", MaterialRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling the member before the fields means a repeated unbind fails at once instead of
    // clearing the fields twice.
    KcEvaluateDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productScore = null;
    target.etContent = null;
    target.rvImages = null;
    target.tvSubmit = null;
    target.ivClose = null;
  }
}
