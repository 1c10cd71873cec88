/*
 * Connects TimeChooseDialogFra's annotated fields to the views in its inflated layout and later
 * clears them. The constructor looks up each view by id, casts it to the field's type, and fails
 * with the quoted field name when a view is missing. unbind nulls the same twelve fields and drops
 * the target, so a second call throws.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorrivik.kanba.R;

public class TimeChooseDialogFra_ViewBinding implements Unbinder {
  private TimeChooseDialogFra target;

  public TimeChooseDialogFra_ViewBinding(TimeChooseDialogFra target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvStartTimeShow = Utils.findRequiredViewAsType(source, R.id.tvStartTimeShow, "field 'tvStartTimeShow'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.llStartTime, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTimeShow = Utils.findRequiredViewAsType(source, R.id.tvEndTimeShow, "field 'tvEndTimeShow'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.llEndTime, "field 'llEndTime'", LinearLayout.class);
    target.wheelViewYear = Utils.findRequiredViewAsType(source, R.id.wheelViewYear, "field 'wheelViewYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheelMonth, "field 'wheelMonth'", WheelView.class);
    target.wheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheelViewDay, "field 'wheelViewDay'", WheelView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    // These two are plain View fields, so no cast is needed.
    target.startView = Utils.findRequiredView(source, R.id.startView, "field 'startView'");
    target.endView = Utils.findRequiredView(source, R.id.endView, "field 'endView'");
  }

  @Override
  public void unbind() {
    TimeChooseDialogFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch any repeated call.
    this.target = null;

    target.tvHint = null;
    target.tvStartTimeShow = null;
    target.llStartTime = null;
    target.tvEndTimeShow = null;
    target.llEndTime = null;
    target.wheelViewYear = null;
    target.wheelMonth = null;
    target.wheelViewDay = null;
    target.tvReset = null;
    target.tvDone = null;
    target.startView = null;
    target.endView = null;
  }
}
