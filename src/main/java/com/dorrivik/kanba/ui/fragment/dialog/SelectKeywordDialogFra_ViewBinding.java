/*
 * Binds rv and tvConfirm of SelectKeywordDialogFra to views by id when constructed, and clears
 * them again in unbind. Each lookup is required, so a layout lacking either id, or holding the
 * wrong view type, throws at bind time.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class SelectKeywordDialogFra_ViewBinding implements Unbinder {
  private SelectKeywordDialogFra target;

  public SelectKeywordDialogFra_ViewBinding(SelectKeywordDialogFra target, View source) {
    this.target = target;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectKeywordDialogFra target = this.target;
    // A second unbind is rejected with IllegalStateException, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rv = null;
    target.tvConfirm = null;
  }
}
