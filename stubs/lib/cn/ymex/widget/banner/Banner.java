// Stand-in for ymex Banner (cn.ymex.widget.banner), not served here: only the members this app calls.
package cn.ymex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

/** A ViewPager whose pages are made by the create callback, filled by the bind callback and report taps. */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private CreateViewCallBack createCallBack;
    private BindViewCallBack bindCallBack;
    private OnClickBannerListener clickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner createView(CreateViewCallBack callBack) {
        createCallBack = callBack;
        return this;
    }

    public Banner bindView(BindViewCallBack callBack) {
        bindCallBack = callBack;
        return this;
    }

    public Banner setOnClickBannerListener(OnClickBannerListener listener) {
        clickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.setOnPageChangeListener(listener);
    }

    @SuppressWarnings("unchecked")
    public <T> Banner execute(final List<T> datas) {
        // The ymex Banner offers auto-turning, an endless loop and indicators. This stub's pager
        // has none of these: its pages simply run from 0 to the list's size.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final View page = createCallBack.createView(getContext(), container, 0);
                if (bindCallBack != null) bindCallBack.bindView(page, datas.get(position), position);
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onClickBanner(page, datas.get(position), position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        return this;
    }
}
