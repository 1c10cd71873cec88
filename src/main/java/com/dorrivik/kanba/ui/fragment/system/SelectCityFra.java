/*
 * Shows one flat list of cities read from the bundled city JSON asset, and returns the tapped
 * city's name to the hosting activity. onCreateView parses the asset into province entries and
 * merges each province's city list into one list. It then backs an adapter with that list. On a
 * click it sets RESULT_OK with a "city" extra and finishes the activity.
 */
package com.dorrivik.kanba.ui.fragment.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.kanba.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：列出 assets/china_city_data.json 的全部城市，点选后以 "city" 返回
 */
public class SelectCityFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "选择城市";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the inflated view is cast and used
        // directly as rootView.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fra_select_city, container, false);
        List<CityInfoBean> cities = new ArrayList<>();
        try {
            // The top level of the JSON is a list of provinces, and only their nested city lists
            // are kept, so province names never appear as rows. Example: two provinces with 3 and
            // 5 cities give 8 rows.
            List<CityInfoBean> provinces = new Gson().fromJson(new InputStreamReader(mContext.getAssets().open("china_city_data.json")),
                    new TypeToken<List<CityInfoBean>>() {
                    }.getType());
            for (CityInfoBean province : provinces) {
                cities.addAll(province.getCityList());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BaseQuickAdapter<CityInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<CityInfoBean, BaseViewHolder>(R.layout.item_city, cities) {
            @Override
            protected void convert(BaseViewHolder helper, CityInfoBean item) {
                helper.setText(R.id.tvCity, item.getName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            // position indexes the same list the adapter was built on, so the returned name
            // matches the row that was tapped.
            intent.putExtra("city", cities.get(position).getName());
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        rootView = recyclerView;
        return rootView;
    }
}
