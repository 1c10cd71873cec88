/*
 * ButterKnife binding for ConfirmMfdFra: the constructor looks up each of the twelve annotated
 * views in source by id and assigns it to the matching field, and unbind() nulls those fields
 * again. The constructor must run before the fragment touches any of its view fields, and unbind()
 * may run only once per binding.
 */
package com.dorrivik.kanba.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConfirmMfdFra_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the fields; null once unbind() has run.
   */
  private ConfirmMfdFra target;

  public ConfirmMfdFra_ViewBinding(ConfirmMfdFra target, View source) {
    this.target = target;
    // Each lookup throws an exception quoting the given field description when the id is missing
    // or the view has another type, instead of leaving a null field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmMfdFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() hits the check above and throws rather than
    // nulling again.
    this.target = null;
    target.tvShopName = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvSkuPrice = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.etContent = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNo = null;
    target.tvChange = null;
  }
}
