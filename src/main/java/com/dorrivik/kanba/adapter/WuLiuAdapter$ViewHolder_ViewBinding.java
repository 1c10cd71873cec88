/*
 * Connects a WuLiuAdapter.ViewHolder to its row: the constructor finds the two text views by id
 * and stores them, and unbind clears them along with the stored target.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class WuLiuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuLiuAdapter.ViewHolder target;

  public WuLiuAdapter$ViewHolder_ViewBinding(WuLiuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views must exist in source with these ids and be TextViews. The quoted field names are
    // used to describe a failed lookup.
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tvAcceptStation, "field 'tvAcceptStation'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcceptTime = null;
    target.tvAcceptStation = null;
  }
}
