// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework, not served): the id and name shared by Province, City and County.
package cn.qqtheme.framework.entity;

/**
 * An area of the address picker: its id and its shown name.
 */
public abstract class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
