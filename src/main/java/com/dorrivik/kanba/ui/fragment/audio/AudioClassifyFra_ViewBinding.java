/*
 * Binds AudioClassifyFra's single RecyclerView field from the id rv under a root view and nulls it
 * on unbind. A missing or wrongly typed view throws, and so does a second unbind.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class AudioClassifyFra_ViewBinding implements Unbinder {
  private AudioClassifyFra target;

  public AudioClassifyFra_ViewBinding(AudioClassifyFra target, View source) {
    this.target = target;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioClassifyFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rv = null;
  }
}
