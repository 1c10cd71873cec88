/*
 * Holds TsgAct's ButterKnife binding: it fills ivBack, rvBooks and llBooks from the layout by id
 * and clears them in unbind. A missing or wrongly typed view makes findRequiredViewAsType fail.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class TsgAct_ViewBinding implements Unbinder {
  private TsgAct target;

  public TsgAct_ViewBinding(TsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TsgAct_ViewBinding(TsgAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rvBooks, "field 'rvBooks'", RecyclerView.class);
    target.llBooks = Utils.findRequiredViewAsType(source, R.id.llBooks, "field 'llBooks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TsgAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvBooks = null;
    target.llBooks = null;
  }
}
