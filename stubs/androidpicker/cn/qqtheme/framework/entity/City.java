// Stand-in for AndroidPicker 1.5's cn.qqtheme.framework.entity.City (library not served).
package cn.qqtheme.framework.entity;

import java.util.List;

public class City extends Area {

    private String provinceId;
    private List<County> counties;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
