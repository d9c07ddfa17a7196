/*
 * Represents one node of a serializable category and tag tree that nests its own type through
 * three lists: childs, oneCategoryTags and commodityTagDtoList. Besides the data fields, it
 * carries two UI flags, isChecked and isOpened, which callers set and which start as false. The
 * three price getters build display strings from maxPrice, each with its own fallback when the
 * value is null or empty. Every other accessor is a plain get or set, with no checks.
 */
package com.evlalia.zfy.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CategoryTagsListTreeModel implements Serializable {
    private String title;
    private String id;
    private String name;
    private String createTime;
    private String commodityTagCode;
    /**
     * Child nodes of the same type. This is null until set, so code that walks the tree must check
     * for null at each level.
     */
    private List<CategoryTagsListTreeModel> childs;
    /**
     * Wildcard lists whose element type is not fixed, so callers can read items only as Object and
     * must cast them themselves.
     */
    private List<?> selectTagsList;
    private List<?> tagsList;
    private String pid;
    private String code;
    private String serviceCode;
    /**
     * Kept as a string and never parsed, so whatever text is stored passes unchanged into the
     * price getters, except for the null or empty fallback.
     */
    private String maxPrice;
    private String commissionRatio;
    private String commissionRatioNew;
    private String commissionRatioSync;

    /**
     * UI state held on the node itself, not a separate selection set. It starts false for a newly
     * constructed node.
     */
    private boolean isChecked; // 是否选中
    private boolean isOpened; // 是否展开

    /**
     * Entries are full nodes of this type, so each one can in turn hold its own childs and tag
     * lists.
     */
    private List<CategoryTagsListTreeModel> oneCategoryTags; // 多个定制类型
    private List<CategoryTagsListTreeModel> commodityTagDtoList; // 标签列表

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommodityTagCode() {
        return commodityTagCode;
    }

    public void setCommodityTagCode(String commodityTagCode) {
        this.commodityTagCode = commodityTagCode;
    }

    public List<CategoryTagsListTreeModel> getChilds() {
        return childs;
    }

    public void setChilds(List<CategoryTagsListTreeModel> childs) {
        this.childs = childs;
    }

    public List<?> getSelectTagsList() {
        return selectTagsList;
    }

    public void setSelectTagsList(List<?> selectTagsList) {
        this.selectTagsList = selectTagsList;
    }

    public List<?> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<?> tagsList) {
        this.tagsList = tagsList;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this node.
     */
    public List<CategoryTagsListTreeModel> getOneCategoryTags() {
        return oneCategoryTags;
    }

    public void setOneCategoryTags(List<CategoryTagsListTreeModel> oneCategoryTags) {
        this.oneCategoryTags = oneCategoryTags;
    }

    public List<CategoryTagsListTreeModel> getCommodityTagDtoList() {
        return commodityTagDtoList;
    }

    public void setCommodityTagDtoList(List<CategoryTagsListTreeModel> commodityTagDtoList) {
        this.commodityTagDtoList = commodityTagDtoList;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getCommissionRatioNew() {
        return commissionRatioNew;
    }

    public void setCommissionRatioNew(String commissionRatioNew) {
        this.commissionRatioNew = commissionRatioNew;
    }

    public String getCommissionRatioSync() {
        return commissionRatioSync;
    }

    public void setCommissionRatioSync(String commissionRatioSync) {
        this.commissionRatioSync = commissionRatioSync;
    }

    /**
     * Example: maxPrice "99.5" returns "99.5", and null or empty returns "0.00". The value is not
     * reformatted, so "99.5" does not gain a second decimal place.
     */
    public String getMaxPrice() {
        return !TextUtils.isEmpty(maxPrice) ? maxPrice : "0.00";
    }

    /**
     * Same fallback as getMaxPrice, plus a 元 suffix: "99.5" gives "99.5元", and a missing value
     * gives "0.00元".
     */
    public String getMaxPriceSign() {
        return !TextUtils.isEmpty(maxPrice) ? maxPrice + "元" : "0.00元";
    }

    /**
     * Differs from getMaxPriceSign only when maxPrice is missing: it returns an empty string
     * instead of "0.00元", so the label can stay blank.
     */
    public String getMaxPriceNormal() {
        return !TextUtils.isEmpty(maxPrice) ? maxPrice + "元" : "";
    }

    /**
     * Stores the raw value. The three getters apply their fallbacks only when the value is read.
     */
    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
