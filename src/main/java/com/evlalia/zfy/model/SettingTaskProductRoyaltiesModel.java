/*
 * Links a designerId and a groupId to a list of per-category entries, each pairing a categoryTagId
 * with a commissionRatio string, all as serializable beans. Getters return the stored values, so
 * unset fields read null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SettingTaskProductRoyaltiesModel implements Serializable {

    private String designerId;
    private String groupId;
    private List<CategoryPriceListBean> categoryPriceList;

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<CategoryPriceListBean> getCategoryPriceList() {
        return categoryPriceList;
    }

    public void setCategoryPriceList(List<CategoryPriceListBean> categoryPriceList) {
        this.categoryPriceList = categoryPriceList;
    }

    public static class CategoryPriceListBean implements Serializable {

        private String categoryTagId;
        /**
         * The ratio is text with no parsing or range check here, so a value such as "0.1" or "10"
         * is kept exactly as given, and callers must agree on its form.
         */
        private String commissionRatio;

        public String getCategoryTagId() {
            return categoryTagId;
        }

        public void setCategoryTagId(String categoryTagId) {
            this.categoryTagId = categoryTagId;
        }

        public String getCommissionRatio() {
            return commissionRatio;
        }

        public void setCommissionRatio(String commissionRatio) {
            this.commissionRatio = commissionRatio;
        }
    }
}
