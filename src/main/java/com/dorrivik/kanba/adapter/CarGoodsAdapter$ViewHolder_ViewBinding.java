/*
 * Connects the seven views of one goods line in the cart to the fields of
 * CarGoodsAdapter.ViewHolder. Each view is found by id when the holder is built, and unbind
 * releases them again. The ids, field names and view types must match the @BindView fields of that
 * holder.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarGoodsAdapter.ViewHolder target;

  public CarGoodsAdapter$ViewHolder_ViewBinding(CarGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the row layout
    // lacks the id or holds a different view type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.ivpicture = Utils.findRequiredViewAsType(source, R.id.ivpicture, "field 'ivpicture'", RoundedImageView.class);
    target.tvproductname = Utils.findRequiredViewAsType(source, R.id.tvproductname, "field 'tvproductname'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarGoodsAdapter.ViewHolder target = this.target;
    // Nulling this.target first allows only one unbind: a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivpicture = null;
    target.tvproductname = null;
    target.tvprice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
  }
}
