/*
 * Connects MineFra's view fields to the inflated layout. The constructor finds each view by id in
 * source, checks it against the field's type and assigns it to target. unbind nulls those same
 * fields and drops target. It implements ButterKnife's Unbinder, so one instance covers one
 * binding, from construction to a single unbind.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFra_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MineFra target;

  /**
   * findRequiredViewAsType throws an exception naming the field when a view is absent or of
   * another type, so the layout must contain every one of these ids. ivMessage and tvLxkf are not
   * bound here because MineFra looks them up itself.
   */
  public MineFra_ViewBinding(MineFra target, View source) {
    this.target = target;

    // The quoted text is used only in the failure message, to name the field.
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivSet'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tvDfk, "field 'tvDfk'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tvDfh, "field 'tvDfh'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
    target.tvDpj = Utils.findRequiredViewAsType(source, R.id.tvDpj, "field 'tvDpj'", TextView.class);
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tvSh, "field 'tvSh'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvWdsc = Utils.findRequiredViewAsType(source, R.id.tvWdsc, "field 'tvWdsc'", TextView.class);
    target.tvWdzj = Utils.findRequiredViewAsType(source, R.id.tvWdzj, "field 'tvWdzj'", TextView.class);
    target.tvPtkf = Utils.findRequiredViewAsType(source, R.id.tvPtkf, "field 'tvPtkf'", TextView.class);
    target.tvWdpj = Utils.findRequiredViewAsType(source, R.id.tvWdpj, "field 'tvWdpj'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.tvDsy = Utils.findRequiredViewAsType(source, R.id.tvDsy, "field 'tvDsy'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tvCount4, "field 'tvCount4'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tvCount5, "field 'tvCount5'", TextView.class);
    target.tvCount8 = Utils.findRequiredViewAsType(source, R.id.tvCount8, "field 'tvCount8'", TextView.class);
    target.ivMh = Utils.findRequiredViewAsType(source, R.id.ivMh, "field 'ivMh'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWdyhq = Utils.findRequiredViewAsType(source, R.id.tvWdyhq, "field 'tvWdyhq'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind fails the check above.
    this.target = null;

    target.ivSet = null;
    target.ivIcon = null;
    target.tvnickname = null;
    target.llInfo = null;
    target.tvAllOrder = null;
    target.tvDfk = null;
    target.tvDfh = null;
    target.tvDsh = null;
    target.tvDpj = null;
    target.tvSh = null;
    target.rvGoods = null;
    target.tvShare = null;
    target.tvId = null;
    target.tvWdsc = null;
    target.tvWdzj = null;
    target.tvPtkf = null;
    target.tvWdpj = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvDsy = null;
    target.tvCount4 = null;
    target.tvCount3 = null;
    target.tvCount5 = null;
    target.tvCount8 = null;
    target.ivMh = null;
    target.refreshLayout = null;
    target.tvWdyhq = null;
  }
}
