/*
 * Lists the goods lines of one cart row in a ListView. Each line shows a picture, name, price, a
 * quantity and a select icon, and has plus and minus buttons. Clicks change the shared
 * DetailListBean in place: the select button toggles isSelect, and the buttons rewrite amounts.
 * The adapter then reports to OnItemDoClick so the owner (CarAdapter in this code) can forward the
 * change.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DetailListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CarGoodsAdapter extends BaseAdapter {
    /**
     * The beans are modified in place by the click handlers below, so the owner's list sees every
     * change.
     */
    List<DetailListBean> list;
 /**
  * When this is null the add and reduce buttons do nothing at all, while the select button still
  * toggles the flag.
  */
 OnItemDoClick onItemDoClick;
    public void setOnItemDoClick(OnItemDoClick onItemDoClick) {
        this.onItemDoClick = onItemDoClick;
    }

    Context mContext;

    public CarGoodsAdapter(Context mContext, List<DetailListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are stable only while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the ListView has no recycled view. Its holder is stored
        // in the tag so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_car, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // amounts is a String, so it is shown exactly as stored, and the add and reduce handlers
        // rewrite it as a decimal string.
        holder.tvNum.setText(list.get(position).amounts);
        holder.tvproductname.setText(list.get(position).pname);
        holder.tvprice.setText("¥" + list.get(position).skuprice);
        GlideUtil.setImag(mContext, list.get(position).pimage, holder.ivpicture);
        // The icon is set on every call because a recycled row may still show another line's
        // state.
        if (list.get(position).isSelect) {
            holder.ivSelect.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).isSelect = !list.get(position).isSelect;
                if (onItemDoClick!=null){
                    onItemDoClick.onSelectClick();
                }

            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClick!=null){
                    // amounts must hold a decimal integer or parseInt throws
                    // NumberFormatException. For example "3" becomes 4 and is stored back as "4"
                    // before the owner is told the position.
                    int num = Integer.parseInt(list.get(position).amounts);
                    num++;
                    list.get(position).amounts= num+"";
                    onItemDoClick.onNumChange(position);
                }
            }
        });

        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClick!=null){
                    int num = Integer.parseInt(list.get(position).amounts);
                    // Quantity never drops below 1 through this button: "2" becomes "1", but at
                    // "1" nothing changes and no callback fires.
                    if (num>1){
                        num--;
                        list.get(position).amounts= num+"";
                        onItemDoClick.onNumChange(position);
                    }

                }
            }
        });
        return convertView;
    }

     class ViewHolder {
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.ivpicture)
        RoundedImageView ivpicture;
        @BindView(R.id.tvproductname)
        TextView tvproductname;
        @BindView(R.id.tvprice)
        TextView tvprice;
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * pos is the index into this adapter's list; the callback runs after the bean has been
     * updated.
     */
    interface OnItemDoClick{
        void onSelectClick();
        void onNumChange(int pos);
    }
}
