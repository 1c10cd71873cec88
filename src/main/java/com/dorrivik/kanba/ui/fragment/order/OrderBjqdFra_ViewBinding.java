/*
 * ButterKnife binding that assigns OrderBjqdFra's rv field from the view with id rv, throwing if
 * it is missing, and clears the field on unbind().
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

/**
 * Binds the quote list of OrderBjqdFra.
 */
public class OrderBjqdFra_ViewBinding implements Unbinder {
  private OrderBjqdFra target;

  public OrderBjqdFra_ViewBinding(OrderBjqdFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderBjqdFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a second unbind() throws.
    this.target = null;

    target.rv = null;
  }
}
