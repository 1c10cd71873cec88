/*
 * Connects PushDtFra to its layout. The constructor finds the four views by id in the inflated
 * root and assigns them to the fragment's fields, failing with the field name if one is missing or
 * has another type. PushDtFra's onDestroyView calls unbind, which nulls those fields and throws if
 * it is called a second time.
 */
package com.dorrivik.kanba.ui.fragment.push;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class PushDtFra_ViewBinding implements Unbinder {
  private PushDtFra target;

  public PushDtFra_ViewBinding(PushDtFra target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.llSelectBk = Utils.findRequiredViewAsType(source, R.id.llSelectBk, "field 'llSelectBk'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushDtFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvImages = null;
    target.llSelectBk = null;
    target.rv = null;
  }
}
