// Stand-in for AndroidPicker 1.5's cn.qqtheme.framework.picker.AddressPicker (library not served).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county columns; picking a province lists its cities, a city its counties.
 * onSubmit reports the selected three (the county is null while hidden, a missing item is null).
 */
public class AddressPicker extends PickerDialog {

    private final ArrayList<Province> provinces;
    private OnAddressPickListener onAddressPickListener;
    private boolean hideProvince;
    private boolean hideCounty;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private ListView cityColumn;
    private ListView countyColumn;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(Province province, City city, County county) {
        provinceIndex = Math.max(indexOf(provinces, province), 0);
        Province p = at(provinces, provinceIndex);
        cityIndex = p == null ? 0 : Math.max(indexOf(p.getCities(), city), 0);
        City c = p == null ? null : at(p.getCities(), cityIndex);
        countyIndex = c == null ? 0 : Math.max(indexOf(c.getCounties(), county), 0);
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    /**
     * Columns here are ListViews that are picked by tapping. In AndroidPicker, AddressPicker shows
     * scrolling wheel views instead.
     */
    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        if (!hideProvince) {
            addColumn(row, names(provinces), provinceIndex, position -> {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                setItems(cityColumn, names(cities()), 0);
                if (countyColumn != null) {
                    setItems(countyColumn, names(counties()), 0);
                }
            });
        }
        cityColumn = addColumn(row, names(cities()), cityIndex, position -> {
            cityIndex = position;
            countyIndex = 0;
            if (countyColumn != null) {
                setItems(countyColumn, names(counties()), 0);
            }
        });
        if (!hideCounty) {
            countyColumn = addColumn(row, names(counties()), countyIndex, position -> countyIndex = position);
        }
        return row;
    }

    @Override
    public void onSubmit() {
        Province province = at(provinces, provinceIndex);
        if (onAddressPickListener == null || province == null) {
            return;
        }
        City city = at(province.getCities(), cityIndex);
        County county = hideCounty || city == null ? null : at(city.getCounties(), countyIndex);
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private List<City> cities() {
        Province province = at(provinces, provinceIndex);
        return province == null ? null : province.getCities();
    }

    private List<County> counties() {
        City city = at(cities(), cityIndex);
        return city == null ? null : city.getCounties();
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        if (areas != null) {
            for (Area area : areas) {
                names.add(area.getName());
            }
        }
        return names;
    }

    private static int indexOf(List<? extends Area> areas, Area area) {
        if (areas != null && area != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (area.getName() != null && area.getName().equals(areas.get(i).getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public interface OnAddressPickListener {

        void onAddressPicked(Province province, City city, County county);
    }
}
