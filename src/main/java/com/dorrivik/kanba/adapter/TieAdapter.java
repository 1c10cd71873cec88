/*
 * Binds each item_tie row by putting a three-column image grid in its rvImage. The grid never
 * reads the row's DataListBean, so every row shows the same images.
 */
package com.dorrivik.kanba.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

public class TieAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {

    public TieAdapter(List<DataListBean> data) {
        super(R.layout.item_tie, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        RecyclerView rvImage=helper.getView(R.id.rvImage);
        // A new GridLayoutManager and RvImageAdapter are set on each bind, replacing whatever a
        // recycled row held.
        rvImage.setLayoutManager(new GridLayoutManager(mContext,3));
        List<String> images=new ArrayList<>();
        // Nine copies of the single Url.PIC address fill the grid, which gives three full rows at
        // three columns.
        String path1= Url.PIC;
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        images.add(path1);
        RvImageAdapter imageAdapter=new RvImageAdapter(mContext,images);
        rvImage.setAdapter(imageAdapter);
    }
}
