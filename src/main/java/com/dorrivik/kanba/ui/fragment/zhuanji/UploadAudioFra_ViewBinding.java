/*
 * Stores the ivUpload view found in the inflated source into UploadAudioFra and nulls it on
 * unbind. Calling unbind twice throws IllegalStateException.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class UploadAudioFra_ViewBinding implements Unbinder {
  private UploadAudioFra target;

  public UploadAudioFra_ViewBinding(UploadAudioFra target, View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadAudioFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
