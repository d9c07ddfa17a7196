/*
 * Shows a three-level province/city/county picker dialog and reports the chosen address to an
 * AddressPickerListener. The region tree is fetched from the server once, converted into the
 * picker library's Province/City/County entities and kept in a static list. When that list is
 * empty, the full setOnAddressPickListener overload starts the fetch and returns null. The fetch
 * callback then calls the same overload again, which finds the cached list and builds, styles and
 * shows a LeakAddressPicker. The shorter overloads only fill in defaults, and
 * removeAddressPickListener drops the cache.
 */
package com.evlalia.zfy.utils.addresspicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.RegionTreeAllModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    /**
     * Region tree shared by every picker in the process; null means not loaded yet. It keeps the
     * shape built by the load that filled it, so isAll only affects that first load until the
     * cache is cleared.
     */
    private static ArrayList<Province> provinceList;

    /**
     * Loads the region tree and, on a non-empty response, rebuilds provinceList and opens the
     * picker with the same options. On a null or empty list nothing is stored or shown, and the
     * listener is never called.
     */
    private static void getRegionTreeAll(Activity activity, String title, boolean hideProvince, boolean hideCounty, boolean isAll, AddressPickerListener l) {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getRegionTreeAll(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<RegionTreeAllModel>>(activity) {
                    @Override
                    public void onSuccessedCall(List<RegionTreeAllModel> dataList, String msg) {
                        if (dataList != null && dataList.size() > 0) {
                            //省份
                            provinceList = new ArrayList<>();
                            // With isAll, one leading entry is added before the real regions: a
                            // province with one city and one county, all named "不限" and carrying
                            // no area id.
                            if (isAll) {
                                Province pn = new Province();
                                pn.setAreaName("不限");
                                List<City> cityList_ = new ArrayList<>();
                                City cn = new City();
                                cn.setAreaName("不限");
                                cityList_.add(cn);
                                List<County> countyList_ = new ArrayList<>();
                                County con = new County();
                                con.setAreaName("不限");
                                countyList_.add(con);
                                cn.setCounties(countyList_);
                                pn.setCities(cityList_);
                                provinceList.add(pn);
                            }
                            // Ids are stored as strings, and each parent's id is copied down:
                            // province ids become the cities' provinceId, and city ids become the
                            // counties' cityId.
                            for (int i = 0; i < dataList.size(); i++) {
                                RegionTreeAllModel provinceBean = dataList.get(i);
                                Province p = new Province();
                                p.setAreaId(String.valueOf(provinceBean.getId()));
                                p.setAreaName(provinceBean.getName());

                                //城市
                                List<RegionTreeAllModel> cityList = provinceBean.getChilds();
                                List<City> cityList1 = new ArrayList<>();
                                // A province with null children keeps an empty city list rather
                                // than a placeholder.
                                if (cityList != null) {
                                    for (int k = 0; k < cityList.size(); k++) {
                                        RegionTreeAllModel cityBean = cityList.get(k);
                                        City c = new City();
                                        c.setAreaId(String.valueOf(cityBean.getId()));
                                        c.setAreaName(cityBean.getName());
                                        c.setProvinceId(String.valueOf(provinceBean.getId()));

                                        //区县
                                        List<RegionTreeAllModel> countyList = cityBean.getChilds();
                                        List<County> countyList1 = new ArrayList<>();
                                        if (countyList != null) {
                                            for (int j = 0; j < countyList.size(); j++) {
                                                RegionTreeAllModel countyBean = countyList.get(j);
                                                County county = new County();
                                                county.setAreaId(String.valueOf(countyBean.getId()));
                                                county.setAreaName(countyBean.getName());
                                                county.setCityId(String.valueOf(cityBean.getId()));
                                                countyList1.add(county);
                                            }
                                        } else {
                                            // A city without counties gets one placeholder county
                                            // named "-" with the city's own id, so the third
                                            // column is never empty; the pick listener treats "-"
                                            // as no county.
                                            countyList1.add(new County(c.getAreaId(), "-"));
                                        }
                                        c.setCounties(countyList1);

                                        cityList1.add(c);
                                    }
                                }
                                p.setCities(cityList1);
                                provinceList.add(p);
                            }

                            // Runs only after provinceList is set, so this call skips the fetch
                            // branch and shows the picker; no preselected items are passed on this
                            // path.
                            setOnAddressPickListener(activity, title, null, null, null, hideProvince, hideCounty, isAll, l);
                        }
                    }
                }, new ThrowableAction());
    }

    public static LeakAddressPicker setOnAddressPickListener(Activity activity, AddressPickerListener l) {
        return setOnAddressPickListener(activity, "", null, null, null, false, false, false, l);
    }

    public static LeakAddressPicker setOnAddressPickListener(Activity activity, String title, AddressPickerListener l) {
        return setOnAddressPickListener(activity, title, null, null, null, false, false, false, l);
    }

    public static LeakAddressPicker setOnAddressPickListener(Activity activity, boolean hideCounty, AddressPickerListener l) {
        return setOnAddressPickListener(activity, "", null, null, null, false, hideCounty, false, l);
    }

    public static LeakAddressPicker setOnAddressPickListener(Activity activity, boolean hideCounty, boolean isAll, AddressPickerListener l) {
        return setOnAddressPickListener(activity, "", null, null, null, false, hideCounty, isAll, l);
    }

    public static LeakAddressPicker setOnAddressPickListener(Activity activity, String title, boolean hideProvince, boolean hideCounty, boolean isAll, AddressPickerListener l) {
        return setOnAddressPickListener(activity, title, null, null, null, hideProvince, hideCounty, isAll, l);
    }


    /**
     * Builds and shows the picker from the cached tree, or starts the load and returns null when
     * the cache is empty, in which case the selected province, city and county are dropped. A
     * selection is applied only when selectedProvince is non-null.
     */
    public static LeakAddressPicker setOnAddressPickListener(Activity activity, String title, Province selectedProvince, City selectedCity, County selectedCounty, boolean hideProvince, boolean hideCounty, boolean isAll, AddressPickerListener l) {

        if (provinceList == null) {
            getRegionTreeAll(activity, title, hideProvince, hideCounty, isAll, l);
            return null;
        }
        LeakAddressPicker picker = new LeakAddressPicker(activity, provinceList);

        View header = View.inflate(activity, R.layout.dialog_common_header, null);
        View footer = View.inflate(activity, R.layout.dialog_common_footer, null);

        TextView titleTv = header.findViewById(R.id.dialog_common_title);
        titleTv.setText(TextUtils.isEmpty(title) ? "区域/城市选择" : title);
        header.findViewById(R.id.dialog_common_close).setOnClickListener(view -> {
            if (picker.isShowing()) {
                picker.dismiss();
            }
        });
        // Confirm delivers the current selection through onSubmit before dismissing; the close
        // button dismisses without reporting anything.
        footer.findViewById(R.id.dialog_common_confirm).setOnClickListener(view -> {
            if (picker.isShowing()) {
                picker.onSubmit();
                picker.dismiss();
            }
        });

        if (selectedProvince != null) {
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        }

        picker.setHeaderView(header);
        picker.setFooterView(footer);
        picker.setDividerRatio(0);
        picker.setUseWeight(true);
        picker.setTextSize(18);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setTextColor(ContextCompat.getColor(activity, R.color.color_title_black));
        picker.setOnAddressPickListener((province, city, county) -> {
            if (l != null) {
                // A null county, an empty name or the "-" placeholder all count as no county, so
                // the text then ends at the city.
                boolean havCounty = county != null && !TextUtils.isEmpty(county.getName()) && !TextUtils.equals(county.getName(), "-"); //有区县
                String v = province.getName() + "/" + city.getName() + (havCounty ? "/" + county.getName() : "");
                // hideCounty wins over hideProvince. Example: province P, city C, county D gives
                // "P/C/D"; with hideCounty it gives "P/C"; with only hideProvince it gives "C/D".
                if (hideCounty) {
                    v = province.getName() + "/" + city.getName();
                } else if (hideProvince) {
                    v = city.getName() + (havCounty ? "/" + county.getName() : "");
                }
                // Collapses the isAll placeholder names: picking "不限" in all three columns builds
                // "不限/不限/不限", and replacing from the left leaves "不限/不限"; with hideCounty, "不限/不限"
                // becomes "不限".
                l.onAddressPicked(province, city, county, v.replace("不限/不限","不限"));
            }
        });
        picker.show();
        return picker;
    }

    /**
     * Clears only the cached tree, so the next setOnAddressPickListener call fetches it again.
     */
    public static void removeAddressPickListener() {
        if (provinceList != null) {
            provinceList = null;
        }
    }
}
