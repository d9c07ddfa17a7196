/*
 * Describes one order requirement with an id, a name, selected tag ids, a remark and a selection
 * count, and can nest child requirements of the same type to form a tree. Three constructors build
 * an empty, a flat or a nested instance, and the setters can change any of these fields later.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class OrderRequireDto implements Serializable {

    private String id;
    private String name;
    private String selectTagIds;
    private String remark;
    private int selectNum;
    /**
     * Holds children of the same type and stays null after the two shorter constructors, so a tree
     * walk must check for null before recursing.
     */
    private List<OrderRequireDto> orderRequires;
    private String requireIcon;
    private String tagType;

    public OrderRequireDto() {
    }

    public OrderRequireDto(String id, String name, String selectTagIds, String remark, int selectNum) {
        this.id = id;
        this.name = name;
        this.selectTagIds = selectTagIds;
        this.remark = remark;
        this.selectNum = selectNum;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up in this
     * instance.
     */
    public OrderRequireDto(String id, String name, String selectTagIds, String remark, int selectNum, List<OrderRequireDto> orderRequires) {
        this.id = id;
        this.name = name;
        this.selectTagIds = selectTagIds;
        this.remark = remark;
        this.selectNum = selectNum;
        this.orderRequires = orderRequires;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectTagIds() {
        return selectTagIds;
    }

    public void setSelectTagIds(String selectTagIds) {
        this.selectTagIds = selectTagIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public List<OrderRequireDto> getOrderRequires() {
        return orderRequires;
    }

    public void setOrderRequires(List<OrderRequireDto> orderRequires) {
        this.orderRequires = orderRequires;
    }

}
