/*
 * Connects PushArticleFra to its layout. The constructor finds the three views by id in the
 * inflated root and stores each one in the fragment's field, failing with the field name if a view
 * is absent or has another type. unbind clears those fields and nulls target, so calling it a
 * second time throws.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.kanba.R;

public class PushArticleFra_ViewBinding implements Unbinder {
  private PushArticleFra target;

  public PushArticleFra_ViewBinding(PushArticleFra target, View source) {
    this.target = target;

    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.ivAddImage, "field 'ivAddImage'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    PushArticleFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richEditText = null;
    target.ivAddImage = null;
    target.etTitle = null;
  }
}
