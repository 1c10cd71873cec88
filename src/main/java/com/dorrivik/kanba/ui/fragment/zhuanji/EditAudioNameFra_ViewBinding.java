/*
 * Finds the etName field for EditAudioNameFra in the inflated view and clears it on unbind. A
 * second unbind call throws IllegalStateException, because target is already null.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class EditAudioNameFra_ViewBinding implements Unbinder {
  private EditAudioNameFra target;

  public EditAudioNameFra_ViewBinding(EditAudioNameFra target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAudioNameFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
  }
}
