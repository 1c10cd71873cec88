/*
 * Connects UserHomeAct's six view fields to views found by id and releases them again. Binding
 * from the activity alone searches its window's decor view. unbind may run once, and it leaves
 * every field null.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.view.SimpleToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binder for UserHomeAct: header, toolbar, tabs, pager and follow button.
 */
public class UserHomeAct_ViewBinding implements Unbinder {
  private UserHomeAct target;

  public UserHomeAct_ViewBinding(UserHomeAct target) {
    // The window must already be created, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeAct_ViewBinding(UserHomeAct target, View source) {
    this.target = target;

    // Each call throws, citing the field, when the id is missing under source or the view is not
    // the stated type, for example a plain ImageView where a RoundedImageView is expected.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", RoundedImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeAct target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivUserIcon = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvAttend = null;
  }
}
