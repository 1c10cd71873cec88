/*
 * ButterKnife binding for UserInfoFra: the constructor finds each annotated view in the inflated
 * layout and casts it into the fragment's field, and unbind nulls those fields again. Every lookup
 * is required, so a layout without one of these ids fails at bind time with a message naming the
 * field.
 */
package com.dorrivik.kanba.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFra_ViewBinding implements Unbinder {
  private UserInfoFra target;

  public UserInfoFra_ViewBinding(UserInfoFra target, View source) {
    this.target = target;

    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFra target = this.target;
    // A second unbind throws instead of passing silently, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHead = null;
    target.ivIcon = null;
    target.etNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
  }
}
