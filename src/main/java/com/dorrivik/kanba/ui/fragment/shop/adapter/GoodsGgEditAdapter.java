/*
 * Lets the user edit SkuListBean rows in place. Each row has three EditTexts whose TextWatchers
 * write the trimmed text straight into the bean bound to that holder, and an action button whose
 * click goes to OnDoListener with the row's adapter position. onBindViewHolder detaches the
 * holder's bean while it loads the old values, then reattaches it. The caller owns the list and
 * decides what the button does; the adapter only labels it.
 */
package com.dorrivik.kanba.ui.fragment.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.SkuListBean;

import java.util.List;

/**
 * 编辑商品规格：每行规格名称、价格、库存，输入直接写回 SkuListBean；最后一行的按钮为添加，其余为删除
 */
public class GoodsGgEditAdapter extends RecyclerView.Adapter<GoodsGgEditAdapter.ViewHolder> {

    private final Context context;
    private final List<SkuListBean> list;
    /**
     * Must be set before any row button is clicked, because the click handler calls it directly.
     */
    private OnDoListener onDoListener;

    public GoodsGgEditAdapter(Context context, List<SkuListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnDoClickListener(OnDoListener onDoListener) {
        this.onDoListener = onDoListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_gg_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SkuListBean bean = list.get(position);
        // 填入旧值时不回写
        holder.bean = null;
        holder.etContent.setText(bean.content);
        holder.etPrice.setText(bean.price2);
        holder.etStock.setText(bean.stock);
        holder.bean = bean;
        // Example: with three rows, position 2 shows "添加" and positions 0 and 1 show "删除". A row's
        // label changes only when that row is rebound.
        holder.tvDo.setText(position == list.size() - 1 ? "添加" : "删除");
        // The position is read when the click happens, not captured at bind time, so the reported
        // index follows later inserts and removals.
        holder.tvDo.setOnClickListener(v -> onDoListener.OnDoListener(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        EditText etContent, etPrice, etStock;
        TextView tvDo;
        SkuListBean bean;

        ViewHolder(View view) {
            super(view);
            etContent = view.findViewById(R.id.etContent);
            etPrice = view.findViewById(R.id.etPrice);
            etStock = view.findViewById(R.id.etStock);
            tvDo = view.findViewById(R.id.tvDo);
            // Watchers are added once per holder, not on each bind, so recycled holders do not
            // pile up listeners; each watcher writes to whatever bean the holder holds at that
            // moment.
            etContent.addTextChangedListener(watcher(0));
            etPrice.addTextChangedListener(watcher(1));
            etStock.addTextChangedListener(watcher(2));
        }

        // field 0 规格名称 1 价格 2 库存
        private TextWatcher watcher(int field) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips writes while onBindViewHolder is filling the fields.
                    if (bean == null) return;
                    if (field == 0) bean.content = s.toString().trim();
                    else if (field == 1) bean.price2 = s.toString().trim();
                    else bean.stock = s.toString().trim();
                }
            };
        }
    }

    public interface OnDoListener {
        void OnDoListener(int position);
    }
}
