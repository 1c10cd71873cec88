/*
 * Binds the view fields of DzOrderDetailFra to views found by id under a given root, and unbind
 * sets those same fields back to null. The constructor and unbind walk the same 48 fields in the
 * same order, so a field added to one must be added to the other.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DzOrderDetailFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and read by unbind; it becomes null when unbind runs, which marks this
   * binding as spent.
   */
  private DzOrderDetailFra target;

  @UiThread
  public DzOrderDetailFra_ViewBinding(DzOrderDetailFra target, View source) {
    this.target = target;

    // Every lookup uses findRequiredViewAsType, so an absent id or a view of another class throws
    // at once, with the field named in the message. After a successful construction, none of these
    // fields is null.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // tv8 through tv5 are looked up in descending order, but each lookup is independent of the
    // others, so the order has no effect on the result.
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // ivCpimage is bound with the exact class RoundedImageView, so the layout must declare that
    // type at this id.
    target.ivCpimage = Utils.findRequiredViewAsType(source, R.id.ivCpimage, "field 'ivCpimage'", RoundedImageView.class);
    target.tvCpname = Utils.findRequiredViewAsType(source, R.id.tvCpname, "field 'tvCpname'", TextView.class);
    target.tvCcname = Utils.findRequiredViewAsType(source, R.id.tvCcname, "field 'tvCcname'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    // llAddress is a LinearLayout looked up separately from tvAddress and tvUserInfo above it.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // tvAdtime is the one time label with no matching LinearLayout. Each label from tvxdtime to
    // tvqxtime is followed by a LinearLayout of the same stem, ten pairs in all.
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.tvxdtime = Utils.findRequiredViewAsType(source, R.id.tvxdtime, "field 'tvxdtime'", TextView.class);
    target.llxdtime = Utils.findRequiredViewAsType(source, R.id.llxdtime, "field 'llxdtime'", LinearLayout.class);
    target.tvbjtime = Utils.findRequiredViewAsType(source, R.id.tvbjtime, "field 'tvbjtime'", TextView.class);
    target.llbjtime = Utils.findRequiredViewAsType(source, R.id.llbjtime, "field 'llbjtime'", LinearLayout.class);
    target.tvqrtime = Utils.findRequiredViewAsType(source, R.id.tvqrtime, "field 'tvqrtime'", TextView.class);
    target.llqrtime = Utils.findRequiredViewAsType(source, R.id.llqrtime, "field 'llqrtime'", LinearLayout.class);
    target.tvdjtime = Utils.findRequiredViewAsType(source, R.id.tvdjtime, "field 'tvdjtime'", TextView.class);
    target.lldjtime = Utils.findRequiredViewAsType(source, R.id.lldjtime, "field 'lldjtime'", LinearLayout.class);
    target.tvjgtime = Utils.findRequiredViewAsType(source, R.id.tvjgtime, "field 'tvjgtime'", TextView.class);
    target.lljgtime = Utils.findRequiredViewAsType(source, R.id.lljgtime, "field 'lljgtime'", LinearLayout.class);
    target.tvwktime = Utils.findRequiredViewAsType(source, R.id.tvwktime, "field 'tvwktime'", TextView.class);
    target.llwktime = Utils.findRequiredViewAsType(source, R.id.llwktime, "field 'llwktime'", LinearLayout.class);
    target.tvfhtime = Utils.findRequiredViewAsType(source, R.id.tvfhtime, "field 'tvfhtime'", TextView.class);
    target.llfhtime = Utils.findRequiredViewAsType(source, R.id.llfhtime, "field 'llfhtime'", LinearLayout.class);
    target.tvshtime = Utils.findRequiredViewAsType(source, R.id.tvshtime, "field 'tvshtime'", TextView.class);
    target.llshtime = Utils.findRequiredViewAsType(source, R.id.llshtime, "field 'llshtime'", LinearLayout.class);
    target.tvpjtime = Utils.findRequiredViewAsType(source, R.id.tvpjtime, "field 'tvpjtime'", TextView.class);
    target.llpjtime = Utils.findRequiredViewAsType(source, R.id.llpjtime, "field 'llpjtime'", LinearLayout.class);
    target.tvqxtime = Utils.findRequiredViewAsType(source, R.id.tvqxtime, "field 'tvqxtime'", TextView.class);
    target.llqxtime = Utils.findRequiredViewAsType(source, R.id.llqxtime, "field 'llqxtime'", LinearLayout.class);
    // tvBjqd, tvLxkf, tvLeft and tvRight are plain TextViews, and none of them has a paired
    // container.
    target.tvBjqd = Utils.findRequiredViewAsType(source, R.id.tvBjqd, "field 'tvBjqd'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    // tvCccname is a separate field and id from tvCcname above, despite the similar stem.
    target.tvCccname = Utils.findRequiredViewAsType(source, R.id.tvCccname, "field 'tvCccname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzOrderDetailFra target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means this binding no longer holds the fragment once
    // unbind has started.
    this.target = null;

    // Each field bound in the constructor is set to null here in the same order, so the fragment
    // drops every view reference; fragment code that runs after this must expect these fields to
    // be null.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv8 = null;
    target.tv7 = null;
    target.tv6 = null;
    target.tv5 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tvState = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvHint = null;
    target.ivCpimage = null;
    target.tvCpname = null;
    target.tvCcname = null;
    target.tvRemarks = null;
    target.tvAddress = null;
    target.tvUserInfo = null;
    target.llAddress = null;
    target.tvAdtime = null;
    // The ten time label and LinearLayout pairs are cleared side by side, mirroring how they were
    // bound.
    target.tvxdtime = null;
    target.llxdtime = null;
    target.tvbjtime = null;
    target.llbjtime = null;
    target.tvqrtime = null;
    target.llqrtime = null;
    target.tvdjtime = null;
    target.lldjtime = null;
    target.tvjgtime = null;
    target.lljgtime = null;
    target.tvwktime = null;
    target.llwktime = null;
    target.tvfhtime = null;
    target.llfhtime = null;
    target.tvshtime = null;
    target.llshtime = null;
    target.tvpjtime = null;
    target.llpjtime = null;
    target.tvqxtime = null;
    target.llqxtime = null;
    target.tvBjqd = null;
    target.tvLxkf = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llPrice = null;
    target.tvCccname = null;
  }
}
