// Stand-in for AndroidPicker 1.5's cn.qqtheme.framework.entity.County (library not served).
package cn.qqtheme.framework.entity;

public class County extends Area {

    private String cityId;

    public County() {
    }

    public County(String areaId, String areaName) {
        setAreaId(areaId);
        setAreaName(areaName);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
