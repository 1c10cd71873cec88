/*
 * Shows a row of icons from a list of image strings, each loaded through GlideUtil into a rounded
 * image. Every icon except the last gets a negative end margin. A tap on any item reports its
 * position to the listener given to setOnItemClickListener.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserIconAdapter extends RecyclerView.Adapter<UserIconAdapter.MyHolder> {

    /**
     * The inflater for each row comes from this Context.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<String> list;


    public UserIconAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener is read when a tap happens, not when a row is bound, so a listener set after
     * binding still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_usericon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        GlideUtil.setImag(context,list.get(position),holder.riIcon);
        try {
            // A fresh WRAP_CONTENT params object replaces the old one on every bind, so a recycled
            // holder never keeps the margin from its earlier position. Any exception thrown here
            // is discarded, and the row keeps whatever layout it had.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            if(position==list.size()-1){
                layoutParams.setMarginEnd(0);
            }else{
                // The -20 is passed as raw pixels. For a list of three, positions 0 and 1 get an
                // end margin of -20 and position 2 gets 0.
                layoutParams.setMarginEnd(-20);
            }
            holder.relayout.setLayoutParams(layoutParams);
        }catch (Exception e){}
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (list == null) return 0;
        return list.size();
    }

    /**
     * Looks up riIcon and relayout once, when the view is created, so binding only sets their
     * content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView riIcon;
        LinearLayout relayout;

        public MyHolder(View view) {
            super(view);
            riIcon = view.findViewById(R.id.riIcon);
            relayout = view.findViewById(R.id.relayout);
        }
    }


    /**
     * Receives the adapter position of the tapped icon.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

}
