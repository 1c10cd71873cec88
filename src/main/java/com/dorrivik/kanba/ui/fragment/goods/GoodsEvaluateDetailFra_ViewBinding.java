/*
 * Implements Unbinder for GoodsEvaluateDetailFra. The constructor looks up each bound view in the
 * inflated layout by id and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. ButterKnife.bind in the fragment creates it with the fragment and its root
 * view, and the Unbinder it returns is what the fragment stores.
 */
package com.dorrivik.kanba.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsEvaluateDetailFra_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it becomes null once unbind has run, which marks the bindings
   * as cleared.
   */
  private GoodsEvaluateDetailFra target;

  public GoodsEvaluateDetailFra_ViewBinding(GoodsEvaluateDetailFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type. Any layout change must therefore keep these ids and types.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", MaterialRatingBar.class);
    target.tvSkuname = Utils.findRequiredViewAsType(source, R.id.tvSkuname, "field 'tvSkuname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.ivProductimage = Utils.findRequiredViewAsType(source, R.id.ivProductimage, "field 'ivProductimage'", RoundedImageView.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tvProductname, "field 'tvProductname'", TextView.class);
    target.tvCommnum = Utils.findRequiredViewAsType(source, R.id.tvCommnum, "field 'tvCommnum'", TextView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tvZannum, "field 'tvZannum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateDetailFra target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling the fields lets the views be collected; fragment code that touches them after this
    // sees null.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAdtime = null;
    target.star = null;
    target.tvSkuname = null;
    target.tvContent = null;
    target.rvImage = null;
    target.ivProductimage = null;
    target.tvProductname = null;
    target.tvCommnum = null;
    target.tvZannum = null;
    target.rvComment = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.ivZan = null;
    target.llZan = null;
    target.llGoods = null;
  }
}
