// Stand-in for AndroidPicker 1.5's cn.qqtheme.framework.entity.Province (library not served).
package cn.qqtheme.framework.entity;

import java.util.List;

public class Province extends Area {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
