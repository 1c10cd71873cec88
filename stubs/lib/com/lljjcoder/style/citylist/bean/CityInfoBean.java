// Stand-in for CityPicker's CityInfoBean (com.lljjcoder), not served here: only the members this app calls.
package com.lljjcoder.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A province, city or district; Gson fills it from assets/china_city_data.json. */
public class CityInfoBean implements Parcelable {
    private String id;
    private String name;
    private List<CityInfoBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(cityList);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            CityInfoBean bean = new CityInfoBean();
            bean.id = in.readString();
            bean.name = in.readString();
            bean.cityList = in.createTypedArrayList(CREATOR);
            return bean;
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
