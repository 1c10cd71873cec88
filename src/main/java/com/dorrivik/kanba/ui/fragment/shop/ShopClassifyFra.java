/*
 * Shows a shop's categories in a left list and their goods in a right-hand SortDetailFragment,
 * keeping the two in step. initView reads the shop id and requests the categories; on success each
 * category gets an empty goods list and the full product list is requested, with each product
 * copied into the category whose cid matches. setData then fills the left adapter and adds the
 * detail fragment. Left-list clicks and the fragment's check callbacks both go through setChecked,
 * which maps between a category index and a right-list position and scrolls the left list.
 */
package com.dorrivik.kanba.ui.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.http.SpotsCallBack;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.ChildListBean;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.fragment.shop.classify.CheckListener;
import com.dorrivik.kanba.ui.fragment.shop.classify.ItemHeaderDecoration;
import com.dorrivik.kanba.ui.fragment.shop.classify.RvListener;
import com.dorrivik.kanba.ui.fragment.shop.classify.SortAdapter;
import com.dorrivik.kanba.ui.fragment.shop.classify.SortDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ShopClassifyFra extends CachableFrg implements CheckListener {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.lin_fragment)
    FrameLayout linFragment;

    private LinearLayoutManager mLinearLayoutManager;

    private SortAdapter mSortAdapter;

    private SortDetailFragment mSortDetailFragment;

    /**
     * Set by a left-list click, so the next check with isRight false is consumed once without
     * re-highlighting the left list.
     */
    private boolean isMoved;

    /**
     * Category index of the last left-list click; kept so setData can apply that selection again
     * after a reload.
     */
    private int targetPosition;

    private Context mContext;



    private String sid;
    /**
     * Categories from the first request, each with a goodsList filled by the second; the same list
     * is handed to the detail fragment as its right-side data.
     */
    ArrayList<DataListBean> listBeans;
    @Override
    protected void initView() {

         sid=getArguments().getString("id");
        mContext = getContext();

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSort.setLayoutManager(mLinearLayoutManager);

        getshopclasslist();


    }

    public void createFragment() {
        // Each call adds a new SortDetailFragment into lin_fragment, passing listBeans as the
        // Serializable "right" argument and this fragment as its CheckListener.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("right", listBeans);
        mSortDetailFragment.setArguments(bundle);
        mSortDetailFragment.setListener(this);
        transaction.add(R.id.lin_fragment, mSortDetailFragment);
        transaction.commit();
    }

    private void setChecked(int p, boolean isRight) {
        Log.d("p-------->",String.valueOf(p));
        if (isRight) {
            mSortAdapter.setCheckedPosition(p);
            // position in the right list: goods of all earlier categories plus one header per category
            int pp=0;
            for (int i = 0; i < p; i++) {
                pp+=listBeans.get(i).goodsList.size();
            }
            // E.g. p = 2, with categories 0 and 1 holding 3 and 5 goods, gives pp = 8 and po = 10,
            // the header of category 2.
            int po=pp+p;
            mSortDetailFragment.setData(po);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));//悬停


        } else {
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(p);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(p));


        }
        moveToCenter(p);
    }


    private void moveToCenter(int position) {
        // getChildAt counts only attached children, so the position is offset by the first visible
        // item; an item not laid out gives null and no scroll. The distance brings the item's top
        // to mid-height, e.g. top 600 in a 1000-pixel list scrolls by 100.
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = childAt.getTop() - rvSort.getHeight() / 2;
            rvSort.smoothScrollBy(0, y);
        }
    }

    private void getshopclasslist() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        mOkHttpHelper.post_json(getContext(), Url.shopclasslist, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each goodsList is reset to an empty list before products are requested, so
                // matching can add to it; the product request waits for the categories because
                // matching needs them.
                if (resultBean.dataList != null) {
                    listBeans = resultBean.dataList;
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).goodsList=new ArrayList<>();
                    }
                    getproductList();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    private void getproductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        // A pageCount of 10000 asks for the shop's products in one page so every category can be
        // filled at once.
        params.put("pageCount", "10000");
        mOkHttpHelper.post_json(getContext(), Url.getproductList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    for (int j = 0; j < resultBean.dataList.size(); j++) {

                        for (int i = 0; i < listBeans.size(); i++) {
                            // Each product is compared with every category by cid, and one with no
                            // matching category is skipped. The Gson round trip copies its fields
                            // into a ChildListBean by JSON name.
                            if(resultBean.dataList.get(j).cid.equals(listBeans.get(i).cid)){
                                ChildListBean childListBean = new Gson().fromJson(new Gson().toJson(resultBean.dataList.get(j)), ChildListBean.class);
                                listBeans.get(i).goodsList.add(childListBean);
                            }


                        }

                    }

                    // The left list and the detail fragment are built only when at least one
                    // category exists.
                    if (ListUtil.isNoEmpty(listBeans)) {
                        setData(listBeans);
                    }

                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }



    private void setData(List<DataListBean> listBeans) {

        List<String> lefts = new ArrayList<>();

        for (int i = 0; i < listBeans.size(); i++) {
            lefts.add(listBeans.get(i).name);
        }

        mSortAdapter = new SortAdapter(mContext, lefts, new RvListener() {
            @Override
            public void onItemClick(int position, int p) {
                if (mSortDetailFragment != null) {
                    isMoved = true;
                    targetPosition=p;
                    setChecked(p, true);
                }
            }
        });

        rvSort.setAdapter(mSortAdapter);

        createFragment();

        // A non-zero targetPosition from an earlier left-list click is applied again once the new
        // fragment exists.
        if (targetPosition!=0){
            setChecked(targetPosition, true);
        }

    }

    @Override
    public void check(int position, boolean isRight) {
        setChecked(position, isRight);
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_classify_shop;
    }

}
