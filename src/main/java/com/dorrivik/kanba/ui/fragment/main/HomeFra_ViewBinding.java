/*
 * Wires the views of a HomeFra layout into that fragment's fields and later releases them. The
 * constructor looks up fifteen views by id under the given root and casts each one to its field's
 * type. unbind then sets the same fifteen fields back to null so the fragment stops holding the
 * view tree. Each instance is built once for a view and accepts exactly one unbind call.
 */
package com.dorrivik.kanba.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFra_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks this binding as already
     * released.
     */
    private HomeFra target;

    /**
     * source must be the inflated root that contains every listed id. A missing id or a view of
     * the wrong class makes findRequiredViewAsType throw, and the quoted field name appears in
     * that error. Fields assigned before the failing lookup stay set.
     */
    public HomeFra_ViewBinding(HomeFra target, View source) {
        this.target = target;

        // Each lookup writes straight into a field of HomeFra, so those fields must be visible
        // from this package.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", RoundedImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", RoundedImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", RoundedImageView.class);
        target.rvGoods1 = Utils.findRequiredViewAsType(source, R.id.rvGoods1, "field 'rvGoods1'", RecyclerView.class);
        target.rvGoods2 = Utils.findRequiredViewAsType(source, R.id.rvGoods2, "field 'rvGoods2'", RecyclerView.class);
        target.rvZq = Utils.findRequiredViewAsType(source, R.id.rvZq, "field 'rvZq'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
        target.tvYxyy = Utils.findRequiredViewAsType(source, R.id.tvYxyy, "field 'tvYxyy'", TextView.class);
        target.tvHwyx = Utils.findRequiredViewAsType(source, R.id.tvHwyx, "field 'tvHwyx'", TextView.class);
        target.tvFxhw = Utils.findRequiredViewAsType(source, R.id.tvFxhw, "field 'tvFxhw'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before the nulling makes a second unbind
        // fail with IllegalStateException rather than repeat the work.
        HomeFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the view tree can be
        // collected while the fragment object lives on.
        target.tvSearch = null;
        target.banner = null;
        target.rvClassify = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.rvGoods1 = null;
        target.rvGoods2 = null;
        target.rvZq = null;
        target.rvRecommend = null;
        target.tvYxyy = null;
        target.tvHwyx = null;
        target.tvFxhw = null;
        target.refreshLayout = null;
        target.tvCity = null;
    }
}
