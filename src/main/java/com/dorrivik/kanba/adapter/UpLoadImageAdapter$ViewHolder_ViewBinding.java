/*
 * Assigns the holder's ivImage and ivDelete from the row view for ButterKnife and clears them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpLoadImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpLoadImageAdapter.ViewHolder target;

  public UpLoadImageAdapter$ViewHolder_ViewBinding(UpLoadImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in source with compatible types, or the required lookup fails and names
    // the quoted field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpLoadImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDelete = null;
  }
}
