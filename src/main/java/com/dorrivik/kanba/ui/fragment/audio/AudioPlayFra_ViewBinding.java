/*
 * Connects the views of an AudioPlayFra to its fields. The constructor looks up each id inside the
 * source view and assigns the cast result to the matching field, such as the cover image, seek
 * bar, time labels and control buttons. unbind clears those fields again.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudioPlayFra_ViewBinding implements Unbinder {
  private AudioPlayFra target;

  public AudioPlayFra_ViewBinding(AudioPlayFra target, View source) {
    // Each lookup requires a view with that id and type in source. A missing or mismatched view
    // raises an exception naming the field.
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.ivBs = Utils.findRequiredViewAsType(source, R.id.ivBs, "field 'ivBs'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivBack15 = Utils.findRequiredViewAsType(source, R.id.ivBack15, "field 'ivBack15'", ImageView.class);
    target.ivForward15 = Utils.findRequiredViewAsType(source, R.id.ivForward15, "field 'ivForward15'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so calling unbind a second time throws
    // IllegalStateException.
    AudioPlayFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivBs = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.tvTotalTime = null;
    target.tvTitle = null;
    target.ivPlay = null;
    target.ivBack15 = null;
    target.ivForward15 = null;
  }
}
