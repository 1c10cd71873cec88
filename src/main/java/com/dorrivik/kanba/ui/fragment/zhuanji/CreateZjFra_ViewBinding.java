/*
 * Links CreateZjFra to its layout: the constructor finds five views by id in the inflated source
 * and stores them in the fragment's fields, and unbind clears them again.
 */
package com.dorrivik.kanba.ui.fragment.zhuanji;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class CreateZjFra_ViewBinding implements Unbinder {
  private CreateZjFra target;

  public CreateZjFra_ViewBinding(CreateZjFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated type; the quoted field name appears in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvSelectKeyword = Utils.findRequiredViewAsType(source, R.id.tvSelectKeyword, "field 'tvSelectKeyword'", TextView.class);
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    target.tvYuyan = Utils.findRequiredViewAsType(source, R.id.tvYuyan, "field 'tvYuyan'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateZjFra target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSubmit = null;
    target.tvSelectKeyword = null;
    target.tvClassifyName = null;
    target.tvYuyan = null;
  }
}
