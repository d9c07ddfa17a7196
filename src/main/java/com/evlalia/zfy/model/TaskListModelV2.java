/*
 * Holds a flatter task entry than TaskListModel, with a design category, a style tag and a
 * creation date but no nested product or designer counters. It is a serializable getter/setter
 * holder with no logic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TaskListModelV2 implements Serializable {
       /**
        * Defaults to 0 when never set, like taskStatus below.
        */
       private int aselected;
       private String designCategory;
       /**
        * Both dates are kept as plain strings; any comparison or formatting happens outside this
        * class.
        */
       private String endAt;
       private String id;
       private String proCode;
       private String proCreateDate;
       private String remark;
       private String styleTagName;
       /**
        * Raw status number with no mapping here; callers decide what each code means.
        */
       private int taskStatus;

    public int getAselected() {
        return aselected;
    }

    public void setAselected(int aselected) {
        this.aselected = aselected;
    }

    public String getDesignCategory() {
        return designCategory;
    }

    public void setDesignCategory(String designCategory) {
        this.designCategory = designCategory;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getProCreateDate() {
        return proCreateDate;
    }

    public void setProCreateDate(String proCreateDate) {
        this.proCreateDate = proCreateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStyleTagName() {
        return styleTagName;
    }

    public void setStyleTagName(String styleTagName) {
        this.styleTagName = styleTagName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
