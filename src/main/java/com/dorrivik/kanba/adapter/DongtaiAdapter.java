/*
 * Shows live-room activity rows in a RecyclerView. Each DataListBean's txLiveType picks one of
 * three panels in item_dongtai: an entry/exit notice, a gift sent, or a purchase. The other two
 * panels are hidden. The adapter keeps the caller's list and reads it on every bind, so the caller
 * changes the data and then notifies the adapter. Row clicks are passed by position to the
 * listener registered through setOnItemClickListener, which must be set before the first click.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DongtaiAdapter extends RecyclerView.Adapter<DongtaiAdapter.MyHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind ever reads it.
     */
    private List<DataListBean> list;

    public DongtaiAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DongtaiAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row RecyclerView layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dongtai, viewGroup, false);
        return new DongtaiAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DongtaiAdapter.MyHolder myHolder, final int position) {

        // The value must be non-null, because a switch on a null String throws
        // NullPointerException. A value other than "0", "1" or "2" changes no panel visibility, so
        // a reused holder keeps whatever panel its earlier row showed.
        switch (list.get(position).txLiveType) {
            case "0":
                myHolder.llGift.setVisibility(View.GONE);
                myHolder.llGoumai.setVisibility(View.GONE);
                myHolder.llJinru.setVisibility(View.VISIBLE);
                GlideUtil.setImag(context, list.get(position).iconholder, myHolder.riIconJinru);
                // Type "0" builds "<nickName>进入直播间" (entered the live room) and "1" builds
                // "<nickName>退出直播间" (left it). Any other type leaves the previous text in
                // tvJinruText.
                switch (list.get(position).type) {
                    case "0":
                        myHolder.tvJinruText.setText(list.get(position).nickName + "进入直播间");

                        break;
                    case "1":
                        myHolder.tvJinruText.setText(list.get(position).nickName + "退出直播间");

                        break;
                }

                break;
            case "1":
                myHolder.llGift.setVisibility(View.VISIBLE);
                myHolder.llGoumai.setVisibility(View.GONE);
                myHolder.llJinru.setVisibility(View.GONE);
                // Gift rows load two images: the sender's icon here and the gift's own picture
                // below.
                GlideUtil.setImag(context, list.get(position).icon, myHolder.riGiftIcon);
                myHolder.tvGiftName.setText(list.get(position).nickName);
                // Example: amount 3 and name "Rose" give "送出3个Rose", meaning "sent 3 Rose".
                myHolder.tvGiftContent.setText("送出" + list.get(position).amount + "个" + list.get(position).name);
                GlideUtil.setImag(context, list.get(position).image, myHolder.imGiftImage);
                break;
            case "2":
                myHolder.llGift.setVisibility(View.GONE);
                myHolder.llGoumai.setVisibility(View.VISIBLE);
                myHolder.llJinru.setVisibility(View.GONE);
                GlideUtil.setImag(context, list.get(position).icon, myHolder.riGoumai);
                // Builds "<nickName>购买了<content>", meaning the user bought that content.
                myHolder.tvContent.setText(list.get(position).nickName + "购买了" + list.get(position).content);
                break;
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The listener field is read only at
                // click time, so a listener set after binding still gets the click.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    //item点击事件
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Resolves all eleven views once when the holder is created, so each bind only sets content
     * and visibility.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView riIconJinru;
        TextView tvJinruText;
        RoundedImageView riGoumai;
        LinearLayout llGift;
        LinearLayout llJinru;
        LinearLayout llGoumai;
        ImageView imGiftImage;
        RoundedImageView riGiftIcon;
        TextView tvGiftName;
        TextView tvGiftContent;
        TextView tvContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            riIconJinru = itemView.findViewById(R.id.riIconJinru);
            tvJinruText = itemView.findViewById(R.id.tvJinruText);
            riGoumai = itemView.findViewById(R.id.riGoumai);
            llGift = itemView.findViewById(R.id.llGift);
            llJinru = itemView.findViewById(R.id.llJinru);
            llGoumai = itemView.findViewById(R.id.llGoumai);
            imGiftImage = itemView.findViewById(R.id.imGiftImage);
            riGiftIcon = itemView.findViewById(R.id.riGiftIcon);
            tvGiftName = itemView.findViewById(R.id.tvGiftName);
            tvGiftContent = itemView.findViewById(R.id.tvGiftContent);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }

}
