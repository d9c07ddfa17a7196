/*
 * Bundles an order number, a client type, a selected design time and an int solicitation type with
 * a list of tag parameter entries, all as one serializable object. Each entry carries category
 * ids, a oneCategoryId, a remark, selected ids, an icon and an int selection count. Getters return
 * fields as stored, so unset strings and the list read null while the ints read 0.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SaveOrderRequireModel implements Serializable {

    private String clientType;
    private String orderNo;
    /**
     * Kept as a string with no date format checked here, so the caller decides its form.
     */
    private String selectDesignTime;
    private int solicitationType;
    /**
     * Null until set, and the setter stores the list it is given, so later edits to that list
     * reach this object.
     */
    private List<OrderRequireTagParamsBean> orderRequireTagParams;


    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSelectDesignTime() {
        return selectDesignTime;
    }

    public void setSelectDesignTime(String selectDesignTime) {
        this.selectDesignTime = selectDesignTime;
    }

    public int getSolicitationType() {
        return solicitationType;
    }

    public void setSolicitationType(int solicitationType) {
        this.solicitationType = solicitationType;
    }

    public List<OrderRequireTagParamsBean> getOrderRequireTagParams() {
        return orderRequireTagParams;
    }


    public void setOrderRequireTagParams(List<OrderRequireTagParamsBean> orderRequireTagParams) {
        this.orderRequireTagParams = orderRequireTagParams;
    }

    public static class OrderRequireTagParamsBean implements Serializable {

        private String categoryIds;
        private String oneCategoryId;
        private String remark;
        /**
         * selectIds is a single string while selectNum is a separate int; nothing here counts the
         * ids, so whoever fills the bean must keep the two in agreement.
         */
        private String selectIds;
        private String icon;
        private int selectNum;

        public String getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
        }

        public String getOneCategoryId() {
            return oneCategoryId;
        }

        public void setOneCategoryId(String oneCategoryId) {
            this.oneCategoryId = oneCategoryId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSelectIds() {
            return selectIds;
        }

        public void setSelectIds(String selectIds) {
            this.selectIds = selectIds;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }
    }
}
