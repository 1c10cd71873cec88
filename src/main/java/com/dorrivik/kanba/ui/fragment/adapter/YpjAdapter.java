/*
 * Fills item_ypj rows with a poster image, content, time, name, and a nested four-column grid of
 * the record's images. Tapping an image in the grid opens a full-screen preview at that image.
 * Rows are recycled, so convert sets the grid's layout manager and adapter again on every bind.
 */
package com.dorrivik.kanba.ui.fragment.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.utils.GlideUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.RvImageAdapter;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

public class YpjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public YpjAdapter(List<DataListBean> data) {
        super(R.layout.item_ypj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataListBean item) {

        ImageView pimageView = helper.getView(R.id.ivPimage);
        RecyclerView imageList = helper.getView(R.id.rvImage);
        imageList.setLayoutManager(new GridLayoutManager(mContext, 4));
        if (ListUtil.isNoEmpty(item.images)) {
            RvImageAdapter adapter = new RvImageAdapter(mContext, item.images, 48, 4);
            imageList.setAdapter(adapter);
            adapter.setOnItemClickListener(new RvImageAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // The preview gets the item's whole image list and the tapped index, so it
                    // opens on that image and can page through the rest.
                    ImagePreview.getInstance().setContext(mContext).
                            setIndex(position).setImageList(item.images).start();
                }
            });
        } else {
            // An empty adapter replaces any grid left from a recycled row, so a record with no
            // images shows none.
            imageList.setAdapter(new RvImageAdapter(mContext, new ArrayList<String>()));
        }

        GlideUtil.setImag(mContext, item.pimage, pimageView);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvAdtime, item.adtime);
        helper.setText(R.id.tvPname, item.pname);
    }
}
