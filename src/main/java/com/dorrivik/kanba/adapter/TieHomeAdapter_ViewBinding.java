/*
 * Assigns and clears TieHomeAdapter's eleven view fields for ButterKnife. The constructor looks up
 * each id under source and casts the view to the field's declared type. unbind nulls the same
 * fields and drops its own reference to the target, so it can run only once.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TieHomeAdapter_ViewBinding implements Unbinder {
  private TieHomeAdapter target;

  public TieHomeAdapter_ViewBinding(TieHomeAdapter target, View source) {
    this.target = target;

    // Each lookup is required: source must contain every one of these ids with a compatible view
    // type. If one is missing, the lookup fails and its error names the quoted field.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tvAdtime, "field 'tvAdtime'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvCommnum = Utils.findRequiredViewAsType(source, R.id.tvCommnum, "field 'tvCommnum'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TieHomeAdapter target = this.target;
    // Clearing this.target before the fields is what lets a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the adapter's references to the row views.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAdtime = null;
    target.ivMore = null;
    target.tvContent = null;
    target.rvImage = null;
    target.tvShare = null;
    target.tvCommnum = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
  }
}
