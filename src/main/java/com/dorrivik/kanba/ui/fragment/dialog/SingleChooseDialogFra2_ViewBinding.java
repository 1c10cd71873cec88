/*
 * Fills tvTitle, rv and tvCancel of SingleChooseDialogFra2 from the inflated view by id, and nulls
 * all three again in unbind. Each lookup throws if its view is missing or is not of the expected
 * type.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class SingleChooseDialogFra2_ViewBinding implements Unbinder {
  private SingleChooseDialogFra2 target;

  public SingleChooseDialogFra2_ViewBinding(SingleChooseDialogFra2 target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChooseDialogFra2 target = this.target;
    // unbind may run only once per binding; once target has been cleared, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvCancel = null;
  }
}
