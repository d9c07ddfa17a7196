/*
 * A speciality tree node with an id, a code, a name, a tag code, child nodes and a separately set
 * list of selected children. The name, tag code and selected list have setters, so a screen can
 * rename a node, tag it and record a selection on the same object.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SpecialityListModel implements Serializable {
    private String id;
    private String code;
    private String name;
    private String commodityTagCode;
    private List<SpecialityListModel> childs;
    /**
     * Only setSelectChilds fills this list, and nothing here builds it from childs, so keeping it
     * a subset of childs is up to the caller.
     */
    private List<SpecialityListModel> selectChilds;

    public SpecialityListModel() {
    }

    /**
     * Sets only the code and the name; the id, the tag code and both child lists stay null.
     */
    public SpecialityListModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommodityTagCode() {
        return commodityTagCode;
    }

    public void setCommodityTagCode(String commodityTagCode) {
        this.commodityTagCode = commodityTagCode;
    }

    public List<SpecialityListModel> getChilds() {
        return childs;
    }

    public List<SpecialityListModel> getSelectChilds() {
        return selectChilds;
    }

    public void setSelectChilds(List<SpecialityListModel> selectChilds) {
        this.selectChilds = selectChilds;
    }
}
