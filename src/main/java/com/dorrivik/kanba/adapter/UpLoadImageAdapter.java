/*
 * Shows image addresses as square thumbnails followed by one extra add cell. Positions below
 * list.size() are images with a delete button. Position list.size() is the add cell, and a tap on
 * it goes to OnItemClickListener.OnAddClick. A delete tap removes the entry from the held list and
 * redraws every row.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：上传图片
 */
public class UpLoadImageAdapter extends RecyclerView.Adapter<UpLoadImageAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's own list object when one is given, so removals made here show in the
     * caller's list and the reverse. It is never null after construction.
     */
    private List<String> list;

    public UpLoadImageAdapter(Context context,List<String> list){
        this.context=context;
        change(list);
    }

    /**
     * Does not notify, so the adapter must be refreshed after calling it. A null list becomes an
     * empty one, leaving only the add cell.
     */
    public void change(List<String> list){
        if(list==null){
            this.list=new ArrayList<>();
        }else {
            this.list=list;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public UpLoadImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_image_upload,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpLoadImageAdapter.ViewHolder viewHolder, int position) {
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the add cell reacts to a tap on the thumbnail, and only when a listener
                    // is set.
                    if (position==list.size()) {
                        onItemClickListener.OnAddClick();
                    }
                }
            }
        });
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Removes at the position captured at bind time; notifyDataSetChanged then
                    // rebinds all rows so their captured positions match the shorter list. The add
                    // cell hides ivDelete, so this does not run for it.
                    list.remove(position);
                    notifyDataSetChanged();
            }
        });

        ViewGroup.LayoutParams layoutParams=viewHolder.ivImage.getLayoutParams();
        // Three square cells share the screen width after 54 dp converted by AppUtil.dip2px is
        // taken off. For example, if that gives 162 px on a 1080 px screen, each cell is 306 px.
        layoutParams.width=(ScreenUtil.getScreenWidth(context)-AppUtil.dip2px(context,54))/3;
        layoutParams.height=layoutParams.width;
        viewHolder.ivImage.setLayoutParams(layoutParams);

        // the last cell is the "add image" button
        if (position==list.size()) {
            viewHolder.ivImage.setImageResource(R.mipmap.ic_add_imag);
            viewHolder.ivDelete.setVisibility(View.GONE);
        }else {
            GlideUtil.setImag(context,list.get(position),viewHolder.ivImage);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // One more than the list for the trailing add cell, so an empty list still shows one row.
        return list.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void OnAddClick();
        void OnDeleteClick(int index);
    }
}
