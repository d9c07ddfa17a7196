/*
 * Mutable node that can carry tag data at several levels: identity and code, a set of pid strings,
 * type, value, remark, icon, three description strings, selection state and counts, package price
 * and balance, and seven child lists. Four of the lists hold further CommodityTagDto nodes, so a
 * tree can be built from this type alone; three hold CategoryTagsListTreeModel entries.
 * Constructors fill only a name-centred subset, and setters let callers fill or replace the rest,
 * except commodityTagCode, the two package strings and two lists, which have no setter.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/** A tag, tag category or requirement entry; the tree nests in childs and commodityTagDtoList. */
public class CommodityTagDto implements Serializable {
    private String id;
    private String name;
    /**
     * No setter and no constructor sets it, so like packagePrice and packageBalance it stays null
     * unless filled through reflection or deserialization.
     */
    private String commodityTagCode;
    /**
     * The five pid strings are independent fields; nothing here keeps them consistent with each
     * other or with the child lists, so a caller that changes one must update the rest itself.
     */
    private String pid;
    private String pids;
    private String pidNames;
    private String pidLast;
    private String pidCategory;
    private String tagType;
    private String value;
    private String remark;
    private String icon;
    private String des1;
    private String des2;
    private String des3;
    private String selectTagIds;
    private String packagePrice;
    private String packageBalance;
    /**
     * checked, selectNum and selectPosition are plain selection state: false and 0 until set, and
     * nothing here ties selectNum to how many children are checked.
     */
    private boolean checked;
    private int selectNum;
    private int selectPosition;
    /**
     * Four self-typed lists: childs and commodityTagDtoList can be replaced through setters, while
     * commodityTagDtos and oneCategoryTags are read-only. All start null, so callers must check
     * before iterating.
     */
    private List<CommodityTagDto> childs;
    private List<CommodityTagDto> commodityTagDtos;
    private List<CommodityTagDto> commodityTagDtoList;
    private List<CommodityTagDto> oneCategoryTags;
    /**
     * These three lists hold CategoryTagsListTreeModel entries rather than CommodityTagDto, so a
     * tag node can also carry rows of that other type; each has a setter.
     */
    private List<CategoryTagsListTreeModel> list;
    private List<CategoryTagsListTreeModel> tagList;
    private List<CategoryTagsListTreeModel> categoryTagsListTreeModels;

    public CommodityTagDto() {
    }

    public CommodityTagDto(String name) {
        this.name = name;
    }

    public CommodityTagDto(String name, String tagType) {
        this.name = name;
        this.tagType = tagType;
    }

    /**
     * With three strings the middle one is the value and the last the tag type; swapping them
     * stores the wrong fields without error, since both are String.
     */
    public CommodityTagDto(String name, String value, String tagType) {
        this.name = name;
        this.value = value;
        this.tagType = tagType;
    }

    /**
     * A boolean third argument selects this overload, which sets the id instead of the tag type.
     */
    public CommodityTagDto(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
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

    public String getCommodityTagCode() {
        return commodityTagCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getPidNames() {
        return pidNames;
    }

    public void setPidNames(String pidNames) {
        this.pidNames = pidNames;
    }

    public String getPidLast() {
        return pidLast;
    }

    public void setPidLast(String pidLast) {
        this.pidLast = pidLast;
    }

    public String getPidCategory() {
        return pidCategory;
    }

    public void setPidCategory(String pidCategory) {
        this.pidCategory = pidCategory;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes1() {
        return des1;
    }

    public void setDes1(String des1) {
        this.des1 = des1;
    }

    public String getDes2() {
        return des2;
    }

    public void setDes2(String des2) {
        this.des2 = des2;
    }

    public String getDes3() {
        return des3;
    }

    public void setDes3(String des3) {
        this.des3 = des3;
    }

    public String getSelectTagIds() {
        return selectTagIds;
    }

    public void setSelectTagIds(String selectTagIds) {
        this.selectTagIds = selectTagIds;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPackageBalance() {
        return packageBalance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this node.
     */
    public List<CommodityTagDto> getChilds() {
        return childs;
    }

    public void setChilds(List<CommodityTagDto> childs) {
        this.childs = childs;
    }

    public List<CommodityTagDto> getCommodityTagDtos() {
        return commodityTagDtos;
    }

    public List<CommodityTagDto> getCommodityTagDtoList() {
        return commodityTagDtoList;
    }

    public void setCommodityTagDtoList(List<CommodityTagDto> commodityTagDtoList) {
        this.commodityTagDtoList = commodityTagDtoList;
    }

    public List<CommodityTagDto> getOneCategoryTags() {
        return oneCategoryTags;
    }

    public List<CategoryTagsListTreeModel> getList() {
        return list;
    }

    public void setList(List<CategoryTagsListTreeModel> list) {
        this.list = list;
    }

    public List<CategoryTagsListTreeModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<CategoryTagsListTreeModel> tagList) {
        this.tagList = tagList;
    }

    public List<CategoryTagsListTreeModel> getCategoryTagsListTreeModels() {
        return categoryTagsListTreeModels;
    }

    public void setCategoryTagsListTreeModels(List<CategoryTagsListTreeModel> categoryTagsListTreeModels) {
        this.categoryTagsListTreeModels = categoryTagsListTreeModels;
    }
}
