/*
 * Looks up the list, empty-state and add-button views of AddressListFra by id, and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has a different type.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class AddressListFra_ViewBinding implements Unbinder {
  private AddressListFra target;

  public AddressListFra_ViewBinding(AddressListFra target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFra target = this.target;
    // Only one unbind per binding is allowed; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.tvAdd = null;
  }
}
