/*
 * Connects nine views of a HomeRecommendFra layout to that fragment's fields and later clears
 * them. The constructor resolves each id under the given root and casts it to the field's type.
 * unbind sets the same nine fields back to null. Each instance accepts only one unbind.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeRecommendFra_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a repeated call is detected.
     */
    private HomeRecommendFra target;

    /**
     * An id missing from source, or present with an incompatible view class, makes
     * findRequiredViewAsType throw. The quoted field name identifies which lookup failed.
     */
    public HomeRecommendFra_ViewBinding(HomeRecommendFra target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.flPhb = Utils.findRequiredViewAsType(source, R.id.flPhb, "field 'flPhb'", FrameLayout.class);
        target.flJxfl = Utils.findRequiredViewAsType(source, R.id.flJxfl, "field 'flJxfl'", FrameLayout.class);
        target.tvChangeCnxh = Utils.findRequiredViewAsType(source, R.id.tvChangeCnxh, "field 'tvChangeCnxh'", TextView.class);
        target.rvCnxh = Utils.findRequiredViewAsType(source, R.id.rvCnxh, "field 'rvCnxh'", RecyclerView.class);
        target.tvChangeZjgx = Utils.findRequiredViewAsType(source, R.id.tvChangeZjgx, "field 'tvChangeZjgx'", TextView.class);
        target.rvZjgx = Utils.findRequiredViewAsType(source, R.id.rvZjgx, "field 'rvZjgx'", RecyclerView.class);
        target.rvZshy = Utils.findRequiredViewAsType(source, R.id.rvZshy, "field 'rvZshy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendFra target = this.target;
        // A second call throws instead of being ignored, because this.target is cleared right
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the released view hierarchy be garbage collected while the
        // fragment object remains.
        target.banner = null;
        target.refreshLayout = null;
        target.flPhb = null;
        target.flJxfl = null;
        target.tvChangeCnxh = null;
        target.rvCnxh = null;
        target.tvChangeZjgx = null;
        target.rvZjgx = null;
        target.rvZshy = null;
    }
}
