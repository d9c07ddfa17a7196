/*
 * Holds one task entry for the home task page, with the assigned designer's task counters and a
 * nested product record. It has no logic beyond getters and setters, so each value is exactly what
 * was last set. Both the outer class and ProductBean implement Serializable, so a whole entry,
 * product included, can go through Java serialization. Anything stored in product or proBodyArrays
 * must itself be serializable, or writing the object throws NotSerializableException.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页-任务页model
 */

public class TaskListModel implements Serializable{

    /**
     * id : 4409BC4A68044932B6BA41672B200FCF
     * acomplete : 0
     * amount : 1
     * apast : 3
     * aselected : 12
     * createAt : 2017-10-01 21:30:00
     * designerName : Test
     * endAt : 2017-10-06 21:30:00
     * endNum : 0小时
     * groupName : 补款
     * proCode : CSWS0506470923
     * taskStatus : 2
     */

    private String id;
    /**
     * The four counters are independent ints that default to 0 when never set. Nothing here checks
     * them against each other, so a caller showing a ratio such as done out of total must handle
     * amount being 0.
     */
    private int acomplete;      //设计师已完成任务数
    private int amount;         //设计师总任务数
    private int apast;          //设计师已过期任务数
    private int aselected;      //设计师已接任务数
    /**
     * Kept as text in the sample's yyyy-MM-dd HH:mm:ss form with no parsing or validation; endAt
     * follows the same rule.
     */
    private String createAt;
    private String designerName;
    /**
     * Absent from the sample payload above, so it stays null unless a source supplies it.
     */
    private String avatar;
    private String endAt;
    /**
     * Display text with a unit, as the sample value 0小时 shows, so it cannot be parsed as an int
     * directly.
     */
    private String endNum;
    private String groupName;   //类型名称，初稿，终稿，补款
    private String proCode;     //任务号
    /**
     * Raw status number with no mapping in this class; several codes share one meaning, so compare
     * against every code in a group, not just one.
     */
    private int taskStatus;     //任务状态 0 2：已完成  1 4 6：接任务 3：正在设计 5 8 7：过期 14：拒绝任务
    /**
     * Null until set, so check it before reading product fields.
     */
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAcomplete() {
        return acomplete;
    }

    public void setAcomplete(int acomplete) {
        this.acomplete = acomplete;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getApast() {
        return apast;
    }

    public void setApast(int apast) {
        this.apast = apast;
    }

    public int getAselected() {
        return aselected;
    }

    public void setAselected(int aselected) {
        this.aselected = aselected;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Static, so it can be created without an outer TaskListModel instance.
     */
    public static class ProductBean implements Serializable{
        /**
         * orderId : 03106E92F55B41E08E31FC326757B8CD
         * proBody : 1.jpg,2.jpg,3.jpg
         * proCode : CSWS0506470923
         * proNum : 1
         * proStatus : 1
         * proStyle : 101
         * proType : 1
         * remark : 1111
         */

        private String orderId;
        /**
         * In the sample this is one comma-separated string of file names, e.g. 1.jpg,2.jpg,3.jpg
         * for three entries.
         */
        private String proBody;
        /**
         * Duplicates the outer proCode; the two are set separately and nothing keeps them equal.
         */
        private String proCode;
        private int proNum;
        private int proStatus;
        /**
         * Style and type are strings even though the sample values look numeric, so compare them
         * as text, e.g. "101", not 101.
         */
        private String proStyle;
        private String proType;
        private String requireBody;
        private String remark;

        /**
         * Separate from proBody: nothing here splits proBody into this list. Whoever builds the
         * object must fill both, or one may be null while the other has values.
         */
        private List<String> proBodyArrays;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProBody() {
            return proBody;
        }

        public void setProBody(String proBody) {
            this.proBody = proBody;
        }

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public int getProNum() {
            return proNum;
        }

        public void setProNum(int proNum) {
            this.proNum = proNum;
        }

        public int getProStatus() {
            return proStatus;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public String getProStyle() {
            return proStyle;
        }

        public void setProStyle(String proStyle) {
            this.proStyle = proStyle;
        }

        public String getProType() {
            return proType;
        }

        public void setProType(String proType) {
            this.proType = proType;
        }

        public String getRequireBody() {
            return requireBody;
        }

        public void setRequireBody(String requireBody) {
            this.requireBody = requireBody;
        }

        public List<String> getProBodyArrays() {
            return proBodyArrays;
        }

        public void setProBodyArrays(List<String> proBodyArrays) {
            this.proBodyArrays = proBodyArrays;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
