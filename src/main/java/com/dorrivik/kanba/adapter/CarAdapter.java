/*
 * Displays shopping-cart rows in a RecyclerView. Each row pairs two goods entries (the p1/sku1 and
 * p2/sku2 fields of one DataListBean) under two shop names, with a selection checkbox. Tapping
 * either goods block opens GoodsDetailAct with that product's id. Tapping the checkbox flips the
 * row's isSelect flag, redraws every row and then notifies OnItemDoListener. When
 * OnGoodsDoListener is set at bind time, each row also gets a CarGoodsAdapter over its detailList,
 * and that adapter's select and quantity events are forwarded to the listener.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.view.TagTextView;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.DetailListBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so isSelect flips made here are visible to the
     * owner, and the list must not be null because getItemCount reads its size.
     */
    private List<DataListBean> listBeans;

    public CarAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    /**
     * Read only when the checkbox is clicked, so it may be set at any time; while it is null a
     * click still flips the flag and redraws the rows.
     */
    private OnItemDoListener onItemDoListener;

    public void setOnItemClickListener(OnItemDoListener onItemDoListener) {
        this.onItemDoListener = onItemDoListener;
    }

    /**
     * Unlike onItemDoListener this is checked during binding, so rows bound before it is set get
     * no goods list until they are bound again.
     */
    private OnGoodsDoListener onGoodsDoListener;

    public void setOnGoodsDoListener(OnGoodsDoListener onGoodsDoListener) {
        this.onGoodsDoListener = onGoodsDoListener;
    }

    @Override
    public CarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarAdapter.ViewHolder holder, int position) {
        holder.tvS1name.setText(listBeans.get(position).s1name);
        holder.tvS2name.setText(listBeans.get(position).s2name);
        // Only the exact string "1" marks the first shop's product with the "自营" tag. Null or any
        // other value shows the plain name, and the null test comes first so equals is never
        // called on null.
        if (listBeans.get(position).s1autarky != null && listBeans.get(position).s1autarky.equals("1")) {//是自营
            holder.tvP1name.setContentAndTag(listBeans.get(position).p1name, "自营");
        } else {
            holder.tvP1name.setText(listBeans.get(position).p1name);
        }
        holder.tvSku1name.setText(listBeans.get(position).sku1name);
        // Price and quantity are decorated strings, e.g. sku1price "12.50" shows "¥12.50" and
        // amount1 "2" shows "x2".
        holder.tvSku1price.setText("¥" + listBeans.get(position).sku1price);
        holder.tvAmount1.setText("x" + listBeans.get(position).amount1);
        GlideUtil.setImag(context, listBeans.get(position).p1image, holder.ivP1image);

        // The same "1" rule, applied to the second product through s2autarky.
        if (listBeans.get(position).s2autarky != null && listBeans.get(position).s2autarky.equals("1")) {//是自营
            holder.tvP2name.setContentAndTag(listBeans.get(position).p2name, "自营");
        } else {
            holder.tvP2name.setText(listBeans.get(position).p2name);
        }
        holder.tvSku2name.setText(listBeans.get(position).sku2name);
        holder.tvSku2price.setText("¥" + listBeans.get(position).sku2price);
        holder.tvAmount2.setText("x" + listBeans.get(position).amount2);
        GlideUtil.setImag(context, listBeans.get(position).p2image, holder.ivP2image);

        holder.tvS1name.setText(listBeans.get(position).s1name);
        // The icon is set on every bind because holders are reused, and a recycled row must not
        // keep the previous row's state.
        if (!listBeans.get(position).isSelect) {
            holder.ivSelect.setImageResource(R.drawable.ic_uncheck);
        } else {
            holder.ivSelect.setImageResource(R.drawable.ic_checked);
        }

        holder.llGoods1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // GoodsDetailAct receives the product id under the key "id": p1id for the first
                // block here, p2id for the second below.
                bundle.putString("id", listBeans.get(position).p1id);
                ActivitySwitcher.start(context, GoodsDetailAct.class, bundle);
            }
        });
        holder.llGoods2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).p2id);
                ActivitySwitcher.start(context, GoodsDetailAct.class, bundle);
            }
        });

        // An owner that saves quantities gets each row's goods (detailList) with their steppers.
        if (onGoodsDoListener != null) {
            // Held final so the callback below can turn a child index back into its
            // DetailListBean.
            final List<DetailListBean> goods = listBeans.get(position).detailList;
            CarGoodsAdapter goodsAdapter = new CarGoodsAdapter(context, goods);
            goodsAdapter.setOnItemDoClick(new CarGoodsAdapter.OnItemDoClick() {
                @Override
                public void onSelectClick() {
                    onGoodsDoListener.onSelectClick();
                }

                @Override
                public void onNumChange(int pos) {
                    // By this point CarGoodsAdapter has already written the new amounts into the
                    // bean, so the owner receives the bean with the updated value rather than an
                    // index.
                    onGoodsDoListener.onNumChange(goods.get(pos));
                }
            });
            holder.lvGoods.setAdapter(goodsAdapter);
            // The goods list is made visible only in this branch.
            holder.lvGoods.setVisibility(View.VISIBLE);
        }

        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and the rows redrawn so the new icon shows. The
                // listener is called afterwards, so it already sees the updated isSelect when it
                // reads the list.
                listBeans.get(position).isSelect = !listBeans.get(position).isSelect;
                notifyDataSetChanged();
                if (onItemDoListener != null) {
                    onItemDoListener.OnCheckChange();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. Their names and ids must stay in
     * step with CarAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.tvS1name)
        TextView tvS1name;
        @BindView(R.id.tvS2name)
        TextView tvS2name;
        @BindView(R.id.llShop)
        LinearLayout llShop;
        @BindView(R.id.ivP2image)
        RoundedImageView ivP2image;
        @BindView(R.id.tvP2name)
        TagTextView tvP2name;
        @BindView(R.id.tvSku2name)
        TextView tvSku2name;
        @BindView(R.id.tvSku2price)
        TextView tvSku2price;
        @BindView(R.id.ivP1image)
        RoundedImageView ivP1image;
        @BindView(R.id.tvP1name)
        TagTextView tvP1name;
        @BindView(R.id.tvSku1name)
        TextView tvSku1name;
        @BindView(R.id.tvSku1price)
        TextView tvSku1price;
        @BindView(R.id.tvAmount1)
        TextView tvAmount1;
        @BindView(R.id.tvAmount2)
        TextView tvAmount2;
        @BindView(R.id.llGoods2)
        LinearLayout llGoods2;
        @BindView(R.id.llGoods1)
        LinearLayout llGoods1;
        @BindView(R.id.lvGoods)
        ListView lvGoods;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with no arguments after a row's isSelect has changed; the listener reads the current
     * selection from its own list.
     */
    public interface OnItemDoListener {
        void OnCheckChange();
    }

    /**
     * A row's goods line was selected or had its quantity changed; bean.amounts holds the new value.
     */
    public interface OnGoodsDoListener {
        void onSelectClick();

        void onNumChange(DetailListBean bean);
    }
}
