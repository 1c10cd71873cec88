/*
 * Shows a paged, pull-to-refresh list of cinema products for the chosen city, optionally narrowed
 * to one district. initView wires the adapter, the refresh callbacks and the city and district
 * pickers, fills the district options from a bundled city JSON asset, then loads page one. Every
 * reload goes through getList, which posts city, district, coordinates and page number and, on
 * success, replaces or appends rows in the list shared with the adapter. The fields page,
 * totalPage, city and area hold the query state, and each picker resets page to 1 before reloading
 * so the list is rebuilt rather than appended.
 */
package com.dorrivik.kanba.ui.fragment.yingyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.Url;
import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.bean.ResultBean;
import com.dorrivik.kanba.ui.act.GoodsDetailAct;
import com.dorrivik.kanba.ui.fragment.adapter.YingYuanAdapter;
import com.dorrivik.kanba.ui.fragment.system.SelectCityFra;
import com.dorrivik.kanba.ui.popup.PxPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 影院商品列表页
 */
public class YingYuanListFra extends TitleFragment {

    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Backing list handed to the adapter by reference; getList changes it in place and item clicks
     * index into it, so it must stay in step with what the adapter shows.
     */
    List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Selected district name; null or empty means the query covers the whole city.
     */
    private String area;
    /**
     * 1-based page last requested; it is stepped back by one when a load-more request fails.
     */
    private int page = 1;
    /**
     * Page count reported by the server; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    YingYuanAdapter adapter;
    PxPopup pxPopup;
    /**
     * District options offered by the popup, rebuilt whenever the city changes.
     */
    List<DataListBean> areas = new ArrayList<>();
    private String city = AppConsts.city;

    @Override
    public String getTitleName() {
        return "影院";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_yingyuan, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvCity.setText(city);
        adapter = new YingYuanAdapter(listBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The position indexes listBeans directly, the same list the adapter was built
                // with.
                bundle.putString("id", listBeans.get(position).pid);
                ActivitySwitcher.start(act, GoodsDetailAct.class, bundle);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and page 3 no request is sent and the footer shows no more
                // data; with page 2 the page becomes 3 before getList reads it.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 before fetching so onSuccess clears the old rows instead of
                // appending to them.
                page = 1;
                getList();
                // Turns load-more back on after an earlier last page had switched it off.
                refreshLayout.setNoMoreData(false);
            }
        });

        //设置适配器
        recyclerView.setAdapter(adapter);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the case handled in onActivityResult.
                ActivitySwitcher.startFrgForResult(act, SelectCityFra.class, 2);
            }
        });

        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap from the current areas list, titled with the
                // current city.
                pxPopup = new PxPopup(mContext, areas, getActivity(), false, "当前城市:" + city, new PxPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<DataListBean> options1) {
                        // If several options are selected the last one wins; an entry named 市辖区
                        // counts as no district, so area becomes empty, as it does when nothing is
                        // selected.
                        boolean hasArea = false;
                        for (int i = 0; i < options1.size(); i++) {
                            if (options1.get(i).isSelect) {
                                if (!options1.get(i).name.equals("市辖区")){
                                    area = options1.get(i).name;
                                }else {
                                    area ="";
                                }
                                hasArea = true;
                            }
                        }

                        if (!hasArea) {
                            area = "";
                        }

                        // The header shows the district when one is set, otherwise the city.
                        if (StringUtil.isNoEmpty(area)) {
                            tvCity.setText(area);
                        } else {
                            tvCity.setText(city);
                        }
                        page = 1;
                        getList();
                    }
                });
                PopupWindowCompat.showAsDropDown(pxPopup, tvDistance, 0, 0, Gravity.START);
            }
        });

        // Districts are looked up for AppConsts.city, which equals the city field at this point;
        // if that city is not in the asset the popup list stays empty.
        List<CityInfoBean> cityInfoBeans = getCityAreas(AppConsts.city);
        if (cityInfoBeans != null) {
            for (int i = 0; i < cityInfoBeans.size(); i++) {
                DataListBean dataListBean = new DataListBean();
                dataListBean.name = cityInfoBeans.get(i).getName();
                areas.add(dataListBean);
            }
        }

        getList();
    }

    /**
     * Builds the request from the current query state; the city parameter is the city and district
     * joined with no separator, so city "A" with area "B" sends "AB".
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        if (StringUtil.isEmpty(area)) {
            map.put("city", city);
        } else {
            map.put("city", city + area);
        }
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("nowPage", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.getfilmproductList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both finish calls end whichever spinner is active; the page decrement undoes the
                // increment from onLoadMore so the next load-more asks for the same page again,
                // e.g. a failed page 3 leaves page at 2.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its previous value when the server omits it.
                if (resultBean.totalPage != null) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the list; any later page is appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }

                adapter.notifyDataSetChanged();

                // The empty-state layout replaces the list only when no rows remain after merging.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) page--;
            }
        });
    }


    /**
     * Parses the whole asset on every call and walks each province, then its cities, matching the
     * name exactly; returns that city's child list, which the callers use as districts, or null
     * when no city matches.
     */
    private List<CityInfoBean> getCityAreas(String city) {
        String parsePlace = getJson("china_city_data.json", mContext);
        JsonParser parser = new JsonParser();
        JsonArray Jarray = parser.parse(parsePlace).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement obj : Jarray) {
            // 将Json对象转换为需要解析的类对象
            CityInfoBean cityInfoBean = gson.fromJson(obj, CityInfoBean.class);
            for (int i = 0; i < cityInfoBean.getCityList().size(); i++) {
                if (cityInfoBean.getCityList().get(i).getName().equals(city)) {
                    return cityInfoBean.getCityList().get(i).getCityList();
                }
            }
        }
        return null;
    }


    /**
     * Reads an asset as one string; lines are joined without line breaks, and on an IOException
     * whatever was read so far, possibly nothing, is returned.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取，读完关闭
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Handles the city picker's result: switching city rebuilds the district options, clears the
     * district filter and reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    city = bundle.getString("city");
                    if(city == null){
                        return;
                    }
                    // Old districts are dropped so the popup offers only those of the new city.
                    areas.clear();
                    List<CityInfoBean> cityInfoBeans = getCityAreas(city);
                    if (cityInfoBeans != null) {
                        for (int i = 0; i < cityInfoBeans.size(); i++) {
                            DataListBean dataListBean = new DataListBean();
                            dataListBean.name = cityInfoBeans.get(i).getName();
                            areas.add(dataListBean);
                        }
                    }
                    // The district is cleared because it belonged to the previous city.
                    area = "";
                    page = 1;
                    getList();
                    tvCity.setText(city);
                }
                break;
        }

    }
}
