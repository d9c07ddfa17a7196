/*
 * A tree node for product SKU data. Each node carries text identity fields and checked and edit
 * flags. It holds child nodes in childs, a second node list in selects, three lists of
 * TechnologyTypeDetailModel, and one TechnologyType3Model and one TechnologyType4Model. Every
 * field but code has a setter; code is set only by the three-argument constructor. Lists are
 * stored and returned by reference, so a node reached through childs or selects is shared, and a
 * change made on one path shows on every other.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class ProductSkuTreeModel implements Serializable {
    private String id;
    private String code;
    private String name;
    private String title;
    private String pageType;
    /**
     * checked and edit start false on every new node.
     */
    private boolean checked;
    private boolean edit;
    /**
     * Holds nodes of this same type, so the tree can nest to any depth; null means no list was
     * set, which is not the same as an empty list.
     */
    private List<ProductSkuTreeModel> childs;
    /**
     * A separate node list; nothing here keeps it in step with childs or with any node's checked
     * flag.
     */
    private List<ProductSkuTreeModel> selects;
    private List<TechnologyTypeDetailModel> typeAdd1Details;
    private List<TechnologyTypeDetailModel> typeAdd2Details;
    private List<TechnologyTypeDetailModel> typeAdd3Details;
    private TechnologyType3Model type3Detail;
    private TechnologyType4Model type4Detail;

    /**
     * Leaves every field null or false, code included, and code has no setter, so a node built
     * this way keeps a null code.
     */
    public ProductSkuTreeModel() {
    }

    /**
     * The argument order is code, id, name. All three are String, so passing id first swaps the
     * two without error. With the values "c1", "7", "Knit", getCode() gives "c1" and getId() gives
     * "7".
     */
    public ProductSkuTreeModel(String code, String id, String name) {
        this.code = code;
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public List<ProductSkuTreeModel> getChilds() {
        return childs;
    }

    public void setChilds(List<ProductSkuTreeModel> childs) {
        this.childs = childs;
    }

    public List<ProductSkuTreeModel> getSelects() {
        return selects;
    }

    public void setSelects(List<ProductSkuTreeModel> selects) {
        this.selects = selects;
    }

    public List<TechnologyTypeDetailModel> getTypeAdd1Details() {
        return typeAdd1Details;
    }

    public void setTypeAdd1Details(List<TechnologyTypeDetailModel> typeAdd1Details) {
        this.typeAdd1Details = typeAdd1Details;
    }

    public List<TechnologyTypeDetailModel> getTypeAdd2Details() {
        return typeAdd2Details;
    }

    public void setTypeAdd2Details(List<TechnologyTypeDetailModel> typeAdd2Details) {
        this.typeAdd2Details = typeAdd2Details;
    }

    public List<TechnologyTypeDetailModel> getTypeAdd3Details() {
        return typeAdd3Details;
    }

    public void setTypeAdd3Details(List<TechnologyTypeDetailModel> typeAdd3Details) {
        this.typeAdd3Details = typeAdd3Details;
    }

    public TechnologyType3Model getType3Detail() {
        return type3Detail;
    }

    public void setType3Detail(TechnologyType3Model type3Detail) {
        this.type3Detail = type3Detail;
    }

    public TechnologyType4Model getType4Detail() {
        return type4Detail;
    }

    public void setType4Detail(TechnologyType4Model type4Detail) {
        this.type4Detail = type4Detail;
    }
}
