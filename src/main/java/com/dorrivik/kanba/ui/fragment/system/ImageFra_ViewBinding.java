/*
 * Assigns ImageFra's single ivImage field from the layout by id and type; unbind clears it once
 * and throws on a repeat call.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class ImageFra_ViewBinding implements Unbinder {
  private ImageFra target;

  public ImageFra_ViewBinding(ImageFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFra target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
