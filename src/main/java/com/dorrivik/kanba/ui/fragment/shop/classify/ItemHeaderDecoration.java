/*
 * Draws a sticky section header over the top of a RecyclerView: each frame it reads the first
 * visible row, inflates and draws an item_title view with that row's name, and pushes it up when
 * the next row starts a different tag. When the first visible row's tag differs from the shared
 * currentTag, it stores the new tag and calls the CheckListener with that tag as a position and
 * isRight false. A listener must be set and the layout manager must be a LinearLayoutManager.
 */
package com.dorrivik.kanba.ui.fragment.shop.classify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ChildListBean;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private List<ChildListBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * Header height in pixels, 30dp scaled by display density (90 px at density 3.0); also the
     * threshold for pushing the header up.
     */
    private int mTitleHeight; // title height
    private CheckListener mCheckListener;
    /**
     * Static, so every instance shares it; setCurrentTag lets other code record a tag first, and
     * then no callback fires when the list reaches that tag.
     */
    public static String currentTag = "0";

    /**
     * listener notified when the tag of the first visible item changes
     */
    void setCheckListener(CheckListener listener) {
        this.mCheckListener = listener;
    }

    ItemHeaderDecoration(Context context, List<ChildListBean> datas) {
        this.mDatas = datas;
        Paint p = new Paint();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        p.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics())); // text size
        p.setAntiAlias(true);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Positions from the layout manager index straight into this list, so it must match the
     * adapter's data.
     */
    public ItemHeaderDecoration setData(List<ChildListBean> datas) {
        this.mDatas = datas;
        return this;
    }

    public static void setCurrentTag(String currentTag) {
        ItemHeaderDecoration.currentTag = currentTag;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        Log.d("pos--->", String.valueOf(pos));
        // The header always shows the first visible row's name, and this tag is the one compared
        // with currentTag below.
        String tag = mDatas.get(pos).tag;

        // whether the canvas was moved up
        boolean isChange = false;
        // first visible child
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        // compare tag with the next row, if there is one
        if (pos + 1 < mDatas.size() && !TextUtils.equals(mDatas.get(pos).tag, mDatas.get(pos + 1).tag)) {
            tag = mDatas.get(pos).tag;
            Log.d("i---->", String.valueOf(child.getHeight() + child.getTop()));
            // The row's bottom is top + height. With a 90 px title, a 120 px row at top −60 has
            // bottom 60, so the canvas shifts by 60 − 90 = −30 and the header's lower edge meets
            // the next section's first row.
            if (child.getHeight() + child.getTop() < mTitleHeight) {
                // This save is paired with the restore after drawing, both guarded by isChange, so
                // the shift affects only the header.
                c.save();
                //  up position
                isChange = true;
                // up height
                c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
            }
        }
        // draw view
        drawHeader(parent, pos, c);
        if (isChange)
            c.restore();

        Log.d("tag--->", tag+"VS"+currentTag);
        // notify the listener when the tag changes
        if (!TextUtils.equals(tag, currentTag)) {
            // save current tag
            currentTag = tag;
            // Tags must be integer strings; they become the position sent to the listener.
            // Called on every tag change, so a listener must be set before the list draws.
            mCheckListener.check(Integer.valueOf(tag), false);
        }
    }

    private void drawHeader(RecyclerView parent, int pos, Canvas c) {
        // inflate
        View child = mInflater.inflate(R.layout.item_title, parent, false);
        // A new view is inflated every frame, with the parent passed so RecyclerView supplies its
        // LayoutParams type for the cast below; the view is never attached.
        TextView textView = child.findViewById(R.id.tv_title);
        textView.setText(mDatas.get(pos).name);
        // layout params
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Falls back to full width and wrapped height when inflation produced no params.
        if (null ==params ) {
            params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            child.setLayoutParams(params);
        }
        child.setLayoutParams(params);
        // width spec
        int widthSpec;
        int heightSpec;
        // Width: MATCH_PARENT measures exactly the parent's inner width, WRAP_CONTENT at most
        // that, any other value exactly itself; height follows the same rule except any other
        // value uses mTitleHeight. A 1080 px list with 24 px side padding gives an exact width of
        // 1032 px. The view is then laid out at the parent's top-left padding and drawn onto the
        // possibly shifted canvas.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        else if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
        else widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        // height spec
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) heightSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
        else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) heightSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        else
            heightSpec = View.MeasureSpec.makeMeasureSpec(mTitleHeight, View.MeasureSpec.EXACTLY);
        // measure
        child.measure(widthSpec, heightSpec);
        // layout(left, top, right, bottom)
        child.layout(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingLeft() + child.getMeasuredWidth(),
                parent.getPaddingTop() + child.getMeasuredHeight());
        // draw child view
        child.draw(c);
    }
}
