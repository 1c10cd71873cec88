/*
 * Connects ShopHomeAct's annotated view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor fills each field with Utils.findRequiredViewAsType, which finds a view by id, casts
 * it to the field's type and throws an error naming the quoted field if the view is missing or has
 * the wrong type. unbind sets every view field back to null and may be called only once per
 * instance.
 */
package com.dorrivik.kanba.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopHomeAct_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and that null state is how
   * a repeated unbind is detected.
   */
  private ShopHomeAct target;

  public ShopHomeAct_ViewBinding(ShopHomeAct target) {
    // The decor view is the root of the whole window, so any id placed by setContentView can be
    // found from it. The layout must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopHomeAct_ViewBinding(ShopHomeAct target, View source) {
    this.target = target;

    // If the layout has no ivIcon, or ivIcon is not a CircleImageView, binding fails here at
    // startup instead of later when the field is used.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvZbfs = Utils.findRequiredViewAsType(source, R.id.tvZbfs, "field 'tvZbfs'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    // Ids and field names must match exactly, including case: tvnum2 and tvnum3 are lowercase,
    // while tvNum1 is not.
    target.tvnum3 = Utils.findRequiredViewAsType(source, R.id.tvnum3, "field 'tvnum3'", TextView.class);
    target.tvnum2 = Utils.findRequiredViewAsType(source, R.id.tvnum2, "field 'tvnum2'", TextView.class);
    target.tvQb = Utils.findRequiredViewAsType(source, R.id.tvQb, "field 'tvQb'", TextView.class);
    target.tvdaymoney = Utils.findRequiredViewAsType(source, R.id.tvdaymoney, "field 'tvdaymoney'", TextView.class);
    target.tvstaymoney = Utils.findRequiredViewAsType(source, R.id.tvstaymoney, "field 'tvstaymoney'", TextView.class);
    target.tvbalance2 = Utils.findRequiredViewAsType(source, R.id.tvbalance2, "field 'tvbalance2'", TextView.class);
    target.tvGoodsManager = Utils.findRequiredViewAsType(source, R.id.tvGoodsManager, "field 'tvGoodsManager'", TextView.class);
    target.tvAddGoods = Utils.findRequiredViewAsType(source, R.id.tvAddGoods, "field 'tvAddGoods'", TextView.class);
    target.tvSppj = Utils.findRequiredViewAsType(source, R.id.tvSppj, "field 'tvSppj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tvDfh, "field 'tvDfh'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tvDsh, "field 'tvDsh'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvDcl = Utils.findRequiredViewAsType(source, R.id.tvDcl, "field 'tvDcl'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tvCount4, "field 'tvCount4'", TextView.class);
    target.tvJxz = Utils.findRequiredViewAsType(source, R.id.tvJxz, "field 'tvJxz'", TextView.class);
    target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tvCount5, "field 'tvCount5'", TextView.class);
    target.tvYtk = Utils.findRequiredViewAsType(source, R.id.tvYtk, "field 'tvYtk'", TextView.class);
    // llYws is bound like the others even though ShopHomeAct sets no listener on it.
    target.llYws = Utils.findRequiredViewAsType(source, R.id.llYws, "field 'llYws'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopHomeAct target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // After this, code that touches these fields, such as a network callback arriving late, gets a
    // NullPointerException.
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvZbfs = null;
    target.llUserInfo = null;
    target.tvNum1 = null;
    target.tvnum3 = null;
    target.tvnum2 = null;
    target.tvQb = null;
    target.tvdaymoney = null;
    target.tvstaymoney = null;
    target.tvbalance2 = null;
    target.tvGoodsManager = null;
    target.tvAddGoods = null;
    target.tvSppj = null;
    target.tvDfh = null;
    target.tvCount2 = null;
    target.tvDsh = null;
    target.tvCount3 = null;
    target.tvAllOrder = null;
    target.tvDcl = null;
    target.tvCount4 = null;
    target.tvJxz = null;
    target.tvCount5 = null;
    target.tvYtk = null;
    target.llYws = null;
  }
}
