/*
 * A plain RecyclerView adapter that shows a list of image URLs as square tiles sized to fit a set
 * number of columns across the screen. An optional callback reports the index of the tapped tile.
 */
package com.dorrivik.kanba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 图片
 *
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    /**
     * space is a dp amount taken off the screen width; num is the column count that splits what
     * remains.
     */
    private int space;
    private int num;

    /**
     * @param context
     * @param list
     * @param space   屏宽度-多少间隔
     */
    public ImageAdapter(Context context, List<String> list, int space, int column) {
        this.context = context;
        change(list);
        this.space = space;
        this.num = column;
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null. The given list is kept as
     * is, not copied, and no notify call is made here.
     */
    public void change(List<String> tempList) {
        if (tempList == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = tempList;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_rv, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click reports the position captured at bind time.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
        // Worked example: with a 1080 px screen, space converting to 60 px, 4 dp converting to 12
        // px and num 4, width is (1080 - 60 - 12*4) / 4 = 243 px. Integer division drops any
        // remainder, and setting height equal to width makes the tiles square.
        params.width = (ScreenUtil.getScreenWidth(context) - AppUtil.dip2px(context, space) - AppUtil.dip2px(context, 4.0F) * num) / num;
        params.height = params.width;
        holder.ivImage.setLayoutParams(params);

        GlideUtil.setHeadImag(context, list.get(position), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
