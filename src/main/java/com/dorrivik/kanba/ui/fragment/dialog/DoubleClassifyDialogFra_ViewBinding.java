/*
 * Connects DoubleClassifyDialogFra's two lists and confirm button to views in an inflated layout,
 * requiring each id to be present with the expected type. unbind later nulls them all along with
 * the stored target, so calling unbind a second time throws IllegalStateException.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class DoubleClassifyDialogFra_ViewBinding implements Unbinder {
  private DoubleClassifyDialogFra target;

  public DoubleClassifyDialogFra_ViewBinding(DoubleClassifyDialogFra target, View source) {
    this.target = target;
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rvOne, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rvTwo, "field 'rvTwo'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleClassifyDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.tvConfirm = null;
  }
}
