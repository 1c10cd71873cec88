/*
 * Feeds a two-type category detail list: rows flagged isTitle use the item_title layout and show
 * name, all others use item_classify_detail and show pname. Each holder finds only the TextView
 * its type needs, so binding must pick the same type again to avoid touching the field left null.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ChildListBean;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<ChildListBean> {
    public ClassifyDetailAdapter(Context context, List<ChildListBean> list, RvListener listener) {
        super(context, list, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and type 1 an ordinary row; getLayoutId and ClassifyHolder both
        // rely on these two values.
        return list.get(position).isTitle ? 0 : 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0) return R.layout.item_title;
        else
            return R.layout.item_classify_detail;
    }

    @Override
    protected RvHolder getHolder(View itemView, int viewType) {
        return new ClassifyHolder(itemView, viewType, listener);
    }

    public class ClassifyHolder extends RvHolder<ChildListBean> {
        TextView tvTitle, tvName;

        public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            switch (viewType) {
                case 0:
                    tvTitle = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tvName = itemView.findViewById(R.id.tvName);
                    break;
            }
        }

        @Override
        public void bindHolder(ChildListBean goodsListBean, int position) {
            // The type is read again from the item at this position, so tvTitle is used only in
            // holders built for type 0 and tvName only in type 1.
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:
                    tvTitle.setText(goodsListBean.name);
                    break;
                case 1:
                    tvName.setText(goodsListBean.pname);
                    break;
            }
        }
    }
}
