/*
 * Connects the views of one shopping-cart row to the fields of CarAdapter.ViewHolder through
 * ButterKnife's Unbinder contract. The constructor runs once per holder, from ButterKnife.bind in
 * the holder's constructor. It looks up every field's view by id inside the inflated row and
 * stores it on the target. unbind releases those references again. Every id looked up here must
 * exist in the row layout, and each field name and view type must match the @BindView fields of
 * CarAdapter.ViewHolder.
 */
package com.dorrivik.kanba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  /**
   * Each lookup searches only inside source and casts the view to the given class. ButterKnife
   * throws if an id is absent or the view has another type, and it puts the quoted field
   * description into the error message, so a bad layout fails when the holder is created rather
   * than on first use.
   */
  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvS1name = Utils.findRequiredViewAsType(source, R.id.tvS1name, "field 'tvS1name'", TextView.class);
    target.tvS2name = Utils.findRequiredViewAsType(source, R.id.tvS2name, "field 'tvS2name'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.ivP2image = Utils.findRequiredViewAsType(source, R.id.ivP2image, "field 'ivP2image'", RoundedImageView.class);
    target.tvP2name = Utils.findRequiredViewAsType(source, R.id.tvP2name, "field 'tvP2name'", TagTextView.class);
    target.tvSku2name = Utils.findRequiredViewAsType(source, R.id.tvSku2name, "field 'tvSku2name'", TextView.class);
    target.tvSku2price = Utils.findRequiredViewAsType(source, R.id.tvSku2price, "field 'tvSku2price'", TextView.class);
    target.ivP1image = Utils.findRequiredViewAsType(source, R.id.ivP1image, "field 'ivP1image'", RoundedImageView.class);
    target.tvP1name = Utils.findRequiredViewAsType(source, R.id.tvP1name, "field 'tvP1name'", TagTextView.class);
    target.tvSku1name = Utils.findRequiredViewAsType(source, R.id.tvSku1name, "field 'tvSku1name'", TextView.class);
    target.tvSku1price = Utils.findRequiredViewAsType(source, R.id.tvSku1price, "field 'tvSku1price'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.llGoods2 = Utils.findRequiredViewAsType(source, R.id.llGoods2, "field 'llGoods2'", LinearLayout.class);
    target.llGoods1 = Utils.findRequiredViewAsType(source, R.id.llGoods1, "field 'llGoods1'", LinearLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", ListView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes unbind a one-shot call: a second call
    // finds null and throws IllegalStateException. After the first call the holder keeps no
    // reference to any row view.
    CarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvS1name = null;
    target.tvS2name = null;
    target.llShop = null;
    target.ivP2image = null;
    target.tvP2name = null;
    target.tvSku2name = null;
    target.tvSku2price = null;
    target.ivP1image = null;
    target.tvP1name = null;
    target.tvSku1name = null;
    target.tvSku1price = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.llGoods2 = null;
    target.llGoods1 = null;
    target.lvGoods = null;
  }
}
