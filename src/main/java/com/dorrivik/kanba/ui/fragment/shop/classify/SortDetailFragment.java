/*
 * Flattens the category list from the arguments into one list in which each category's title row
 * is followed by its goods, all tagged with the category index. The list is shown in a
 * three-column grid. Clicking a goods row opens GoodsDetailAct with its pid under "id"; title rows
 * ignore clicks. The listener reaches the decoration only once, in initView, so setListener must
 * come first. setData moves a given flat position to the top.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ChildListBean;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧商品：参数 "right" 为分类列表（各带 goodsList），每个分类一行标题加其商品，tag 为分类下标；
 * 滚动时由 ItemHeaderDecoration 通知左侧跟随
 */
public class SortDetailFragment extends CachableFrg {
    private RecyclerView rv;
    private GridLayoutManager manager;
    private final List<ChildListBean> datas = new ArrayList<>();
    private CheckListener checkListener;

    @Override
    protected int rootLayout() {
        return R.layout.fra_sort_detail;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        List<DataListBean> right = (List<DataListBean>) getArguments().getSerializable("right");
        // Example: category A with 2 goods and B with 1 gives datas [A title "0", goods "0", goods
        // "0", B title "1", goods "1"], so B's title is at flat position 3. Every goodsList must
        // be non-null, because it is iterated directly.
        for (int i = 0; i < right.size(); i++) {
            ChildListBean title = new ChildListBean();
            title.isTitle = true;
            title.name = right.get(i).name;
            title.tag = String.valueOf(i);
            datas.add(title);
            for (ChildListBean goods : right.get(i).goodsList) {
                // The goods beans from the argument get their tag set in place; they are not
                // copied.
                goods.tag = String.valueOf(i);
                datas.add(goods);
            }
        }
        rv = rootView.findViewById(R.id.rv);
        manager = new GridLayoutManager(mContext, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows span all 3 columns, so each category starts on a new grid line.
                return datas.get(position).isTitle ? 3 : 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.setAdapter(new ClassifyDetailAdapter(mContext, datas, (id, position) -> {
            if (!datas.get(position).isTitle) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datas.get(position).pid);
                ActivitySwitcher.start(getActivity(), GoodsDetailAct.class, bundle);
            }
        }));
        ItemHeaderDecoration decoration = new ItemHeaderDecoration(mContext, datas);
        decoration.setCheckListener(checkListener);
        rv.addItemDecoration(decoration);
    }

    public void setListener(CheckListener listener) {
        checkListener = listener;
    }

    // 滚到第 n 行（某分类的标题行）
    public void setData(int n) {
        // Any running fling is stopped first so that it cannot carry the list past the target
        // after the jump.
        rv.stopScroll();
        // Offset 0 puts row n at the top. n is a position in the flat datas list, for example 3
        // for category B in the example above.
        manager.scrollToPositionWithOffset(n, 0);
    }
}
