/*
 * Connects the views of an AudioListFra to its fields. The constructor looks up each id inside the
 * inflated source view and assigns the cast result to the matching field. unbind clears those
 * fields again.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioListFra_ViewBinding implements Unbinder {
  private AudioListFra target;

  /**
   * Each lookup requires a view with that id and type to exist in source. A missing or mismatched
   * view raises an exception whose message names the field in quotes.
   */
  public AudioListFra_ViewBinding(AudioListFra target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rbZh = Utils.findRequiredViewAsType(source, R.id.rbZh, "field 'rbZh'", RadioButton.class);
    target.rbZd = Utils.findRequiredViewAsType(source, R.id.rbZd, "field 'rbZd'", RadioButton.class);
    target.rbZx = Utils.findRequiredViewAsType(source, R.id.rbZx, "field 'rbZx'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing anything twice.
    AudioListFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.refreshLayout = null;
    target.rbZh = null;
    target.rbZd = null;
    target.rbZx = null;
    target.rg = null;
  }
}
