/*
 * Links the article fragment's five view fields to an inflated layout and later clears them. The
 * constructor finds each id under the root and stores it with its expected type, failing at once
 * if an id is missing or mismatched. unbind nulls the same five fields and refuses a second call.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddArticleImageFra_ViewBinding implements Unbinder {
  private AddArticleImageFra target;

  /**
   * The root must contain all five ids, otherwise construction throws at the first one absent.
   */
  public AddArticleImageFra_ViewBinding(AddArticleImageFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llSelectBk = Utils.findRequiredViewAsType(source, R.id.llSelectBk, "field 'llSelectBk'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flAddImage = Utils.findRequiredViewAsType(source, R.id.flAddImage, "field 'flAddImage'", FrameLayout.class);
    target.llMc = Utils.findRequiredViewAsType(source, R.id.llMc, "field 'llMc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddArticleImageFra target = this.target;
    // The target is cleared before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.llSelectBk = null;
    target.rv = null;
    target.flAddImage = null;
    target.llMc = null;
  }
}
