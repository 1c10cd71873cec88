/*
 * Two-column city picker. The constructor reads the province and city tree from the asset
 * china_city_data.json with Gson and fills the left list with province names. It then preselects
 * the province whose name equals the province argument, which fills the right list. Tapping a
 * province refills the right list and records provinceIndex; tapping a city reports that
 * province's name and the city name to the listener and dismisses. PxPopup.dim darkens the page
 * behind while it is open.
 */
package com.dorrivik.kanba.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.adapter.CityAdapter;
import com.dorrivik.kanba.bean.CityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 选城市：显示当前城市，左边省份、右边所选省份（初始为 province）的城市（assets/china_city_data.json），点城市即回调并关闭
 */
public class CityPopup extends PopupWindow {
    /**
     * Starts empty, so if the asset cannot be opened both lists stay empty.
     */
    private List<CityInfoBean> provinces = new ArrayList<>();
    /**
     * Province whose cities the right list shows; read when a city is tapped to report its
     * province name.
     */
    private int provinceIndex;

    public CityPopup(Context context, String province, String city, Activity activity, OnConfirmClickListener listener) {
        // Focusable popup spanning the width, as tall as its content.
        super(LayoutInflater.from(context).inflate(R.layout.popup_city, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tvCurrent)).setText("当前城市：" + city);
        try {
            provinces = new Gson().fromJson(new InputStreamReader(context.getAssets().open("china_city_data.json")),
                    new TypeToken<List<CityInfoBean>>() {
                    }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<CityBean> provinceNames = new ArrayList<>();
        for (CityInfoBean p : provinces) provinceNames.add(new CityBean(p.getName()));
        // cityNames is shared: cityAdapter shows it and showCities refills it in place, so the
        // adapter never has to be replaced.
        List<CityBean> cityNames = new ArrayList<>();
        CityAdapter cityAdapter = new CityAdapter(context, cityNames);
        CityAdapter provinceAdapter = new CityAdapter(context, provinceNames);
        // Kept in a variable so the same logic serves province taps and the preselection below.
        CityAdapter.OnCityClickListener showCities = position -> {
            provinceIndex = position;
            cityNames.clear();
            for (CityInfoBean c : provinces.get(position).getCityList()) cityNames.add(new CityBean(c.getName()));
            cityAdapter.notifyDataSetChanged();
        };
        provinceAdapter.setOnCityClickListener(showCities);
        // 打开时显示当前省份的城市
        for (int i = 0; i < provinces.size(); i++) {
            // The loop does not stop at a match; with no match the city list stays empty and
            // provinceIndex stays 0.
            if (provinces.get(i).getName().equals(province)) showCities.onCityClick(i);
        }
        cityAdapter.setOnCityClickListener(position -> {
            // position indexes cityNames, which holds the cities of provinces.get(provinceIndex)
            // because showCities is the only place that sets either, and it sets both together.
            listener.onConfirmClick(provinces.get(provinceIndex).getName(), cityNames.get(position).getCity());
            dismiss();
        });
        RecyclerView rvProvince = view.findViewById(R.id.rvProvince);
        rvProvince.setLayoutManager(new LinearLayoutManager(context));
        rvProvince.setAdapter(provinceAdapter);
        RecyclerView rvCity = view.findViewById(R.id.rvCity);
        rvCity.setLayoutManager(new LinearLayoutManager(context));
        rvCity.setAdapter(cityAdapter);
        // Darkens the activity now and restores it on dismiss.
        PxPopup.dim(this, activity);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String province, String city);
    }
}
