/*
 * Binds HintDialog's four TextView fields by id from its window's decor view and clears them again
 * on unbind; the one-argument constructor just supplies that decor view.
 */
package com.dorrivik.kanba.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;

public class HintDialog_ViewBinding implements Unbinder {

    private HintDialog target;

    public HintDialog_ViewBinding(HintDialog target) {
        this(target,target.getWindow().getDecorView());
    }

    public HintDialog_ViewBinding(HintDialog target, View decorView) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view is not a TextView.
        target.titleTv = Utils.findRequiredViewAsType(decorView,R.id.titleTv,"field 'titleTv'",TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(decorView, R.id.hintTv, "field 'hintTv'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(decorView, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(decorView, R.id.rightTv, "field 'rightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HintDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.titleTv = null;
        target.hintTv = null;
        target.leftTv = null;
        target.rightTv = null;
    }
}
