/*
 * A task group with an id, a name, a project code, a batch id, an end count, an integer status, a
 * commit flag and a product. Every field is read-only here.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TaskGroupModel implements Serializable {
    private String groupId;
    private String groupName;
    private String proCode;
    private String batchId;
    /**
     * A string, so it must be parsed before any counting.
     */
    private String endNum;
    private int asStatus;
    /**
     * Defaults to false when nothing sets it.
     */
    private boolean showCommit;
    private ProductBean product;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProCode() {
        return proCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getEndNum() {
        return endNum;
    }

    public int getAsStatus() {
        return asStatus;
    }

    public boolean isShowCommit() {
        return showCommit;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Adds nothing to TaskListModel.ProductBean.
     */
    public static class ProductBean extends TaskListModel.ProductBean {
    }
}
