/*
 * Lists the products of an order for review. Each row shows a product's picture, name, spec, price
 * and quantity, plus an editable rating, a text box and an image grid. This adapter never writes
 * edits back into the list. Each change goes, with the row position, to the single
 * OnItemClickListener: row click, rating, text, image add or image delete. The host then updates
 * its beans and can notify again. That listener must be set before the user touches any row.
 */
package com.dorrivik.kanba.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.OrdertailListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateGoodsAdapter extends RecyclerView.Adapter<EvaluateGoodsAdapter.ViewHolder> {
    private List<OrdertailListBean> list;
    private Activity context;

    public EvaluateGoodsAdapter(Activity context, List<OrdertailListBean> list) {
        this.context = context;
        this.list = list;
    }

    private EvaluateGoodsAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(EvaluateGoodsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public EvaluateGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_evaluate_order, viewGroup, false);
        return new EvaluateGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EvaluateGoodsAdapter.ViewHolder viewHolder, final int position) {
        // Keeps this holder out of the recycled pool. Its views are then not handed to another
        // product while the text watcher and rating listener added below still report this
        // position.
        viewHolder.setIsRecyclable(false);
        viewHolder.tvProductName.setText(list.get(position).productname);    //商品名字
        GlideUtil.setImag(context, list.get(position).productimage, viewHolder.ivPicture);//商品图片

        //规格
        if (list.get(position).skuname != null) {
            viewHolder.tvSpecificationsName.setText(list.get(position).skuname);
        } else {
            viewHolder.tvSpecificationsName.setText("");
        }

        //商品价格
        viewHolder.tvPrice.setText("¥" + list.get(position).skuprice);
        // The stored text and rating are set before their listeners are attached below. Restoring
        // them therefore does not call back to the host through this bind's watcher or rating
        // listener.
        viewHolder.etContent.setText(list.get(position).content);
        viewHolder.tvNum.setText("x" + list.get(position).amounts);
        viewHolder.productScore.setRating(list.get(position).star);
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(position);
            }
        });

        // A new child adapter and a three-column grid are built on every bind, from this product's
        // imageList.
        UpLoadImageAdapter upLoadImageAdapter = new UpLoadImageAdapter(context, list.get(position).imageList);
        viewHolder.rvImages.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.rvImages.setAdapter(upLoadImageAdapter);
        upLoadImageAdapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            @Override
            public void OnDeleteClick(int i) {
                // The product position comes with the image index, so the receiver changes that
                // product's image list.
                onItemClickListener.onDeleteImageListener(position, i);
            }

            @Override
            public void OnAddClick() {
                onItemClickListener.onAddImageListencer(position);
            }
        });

        viewHolder.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke with the whole current text rather than the change, so
                // the host can simply replace the product's stored content.
                onItemClickListener.onInputTextListener(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.productScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The float is turned into a String by concatenation; for example, 4.0f becomes
                // "4.0".
                onItemClickListener.onProductScoreListener(position, rating + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //item点击事件
    public interface OnItemClickListener {
        /**
         * Every callback carries the product row's position. onDeleteImageListener also carries
         * the index of the image within that product's grid.
         */
        void OnItemClick(int position);

        void onAddImageListencer(int position);

        void onDeleteImageListener(int position, int i);

        void onInputTextListener(int position, String text);

        void onProductScoreListener(int position, String rating);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they stay null until it
     * returns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;   //点击跳转
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.ivPicture)
        RoundedImageView ivPicture;  //图片
        @BindView(R.id.tvProductName)
        TextView tvProductName;    //商品名字
        @BindView(R.id.tvSpecificationsName)
        TextView tvSpecificationsName;   //规格
        @BindView(R.id.tvPrice)
        TextView tvPrice;        //价格
        @BindView(R.id.tvNum)
        TextView tvNum;           //购买数量
        @BindView(R.id.productScore)
        MaterialRatingBar productScore;         //评分
        @BindView(R.id.etContent)
        EditText etContent;        //评价内容
        @BindView(R.id.rvImages)
        RecyclerView rvImages;         //图片


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
