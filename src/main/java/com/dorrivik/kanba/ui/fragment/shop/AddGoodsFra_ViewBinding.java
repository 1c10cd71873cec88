/*
 * Binds the ten views of the AddGoodsFra layout to the fragment's package-visible fields, then
 * releases them. ButterKnife.bind in AddGoodsFra.onCreateView creates this binding with the
 * inflated root before initView reads any of these fields. Each lookup requires its id to exist
 * with the stated view class and throws otherwise. unbind() nulls the fields and its own reference
 * to the fragment, and calling it a second time throws.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.baselibrary.html.RichEditText;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddGoodsFra_ViewBinding implements Unbinder {
  private AddGoodsFra target;

  public AddGoodsFra_ViewBinding(AddGoodsFra target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    target.rvGg = Utils.findRequiredViewAsType(source, R.id.rvGg, "field 'rvGg'", RecyclerView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.ivAddWebImage = Utils.findRequiredViewAsType(source, R.id.ivAddWebImage, "field 'ivAddWebImage'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsFra target = this.target;
    // this.target is set to null on the first call, so a repeated unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind, so any later access
    // to them in AddGoodsFra meets null.
    target.ivImage = null;
    target.llImage = null;
    target.etName = null;
    target.tvClassifyName = null;
    target.rvGg = null;
    target.rvImages = null;
    target.ivAddWebImage = null;
    target.richEditText = null;
    target.tvSave = null;
    target.tvUp = null;
  }
}
