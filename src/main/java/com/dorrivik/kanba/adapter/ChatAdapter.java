/*
 * Shows chat messages in a RecyclerView, one row per DataListBean. The row shows the sender's
 * icon, loaded through GlideUtil, the nickname and the message content. A tap on a row hands its
 * position to the registered OnItemClickListener, and the owner looks the item up in its own list.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyHolder> {

    private List<DataListBean> list;
    private Context context;

    public ChatAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_zbj, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        GlideUtil.setImag(context, list.get(position).icon, holder.riIcon);
        holder.tvName.setText(list.get(position).nickName);
        holder.tvContent.setText(list.get(position).content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, not looked up again at
                // click time.
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before its data exists.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView riIcon;
        TextView tvName, tvContent;

        /**
         * The views are found once per holder, so binding only writes to them.
         */
        public MyHolder(View view) {
            super(view);
            riIcon = view.findViewById(R.id.riIcon);
            tvName = view.findViewById(R.id.tvName);
            tvContent = view.findViewById(R.id.tvContent);
        }
    }
}
