/*
 * Binds each of ClassifyGoodsFra's view fields to the view with the matching id in the inflated
 * layout, and clears those fields again on unbind. The constructor looks each id up in source and
 * casts it to the field's type. unbind nulls every field and then the stored target, so each
 * instance can only be unbound once.
 */
package com.dorrivik.kanba.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.kanba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassifyGoodsFra_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; null once unbind has run.
     */
    private ClassifyGoodsFra target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or its view is of another
     * type, so the layout must contain all fifteen views. The quoted field name is used in that
     * error message.
     */
    public ClassifyGoodsFra_ViewBinding(ClassifyGoodsFra target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
        target.flPrice = Utils.findRequiredViewAsType(source, R.id.flPrice, "field 'flPrice'", FrameLayout.class);
        target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", ImageView.class);
        target.flXl = Utils.findRequiredViewAsType(source, R.id.flXl, "field 'flXl'", FrameLayout.class);
        target.ivSx = Utils.findRequiredViewAsType(source, R.id.ivSx, "field 'ivSx'", ImageView.class);
        target.flSx = Utils.findRequiredViewAsType(source, R.id.flSx, "field 'flSx'", FrameLayout.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassifyGoodsFra target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so any later unbind call fails at the
        // check above.
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the inflated views after
        // unbinding.
        target.recyclerView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.refreshLayout = null;
        target.etKeyWord = null;
        target.llTime = null;
        target.ivPrice = null;
        target.flPrice = null;
        target.ivXl = null;
        target.flXl = null;
        target.ivSx = null;
        target.flSx = null;
        target.ivTime = null;
        target.recyclerView2 = null;
    }
}
