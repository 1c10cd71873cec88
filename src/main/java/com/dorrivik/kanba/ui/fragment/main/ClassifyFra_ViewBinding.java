/*
 * Binds ClassifyFra's four view fields to views found by id in the inflated layout, and unbind
 * nulls them again.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyFra_ViewBinding implements Unbinder {
  private ClassifyFra target;

  public ClassifyFra_ViewBinding(ClassifyFra target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a wrong view type makes the lookup throw, naming
    // the quoted field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyFra target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivMore = null;
    target.tvSearch = null;
  }
}
