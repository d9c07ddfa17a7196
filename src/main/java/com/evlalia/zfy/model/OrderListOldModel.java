/*
 * Read-only view of a package order with payment-voucher data and a nested schedule. Each
 * OrderSearchDtoListBean is one entry with a deliver date, a selected-batch label, an unfold flag
 * and its OrderRequireListBean list. Each OrderRequireListBean carries a name, icon, count, remark
 * and a list of CommodityTagDto. The unfold flag is the only field any method here writes.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class OrderListOldModel implements Serializable {
    private String packageName;
    /**
     * packageNum and selectNum are ints, so unset values read as 0, and the class keeps no
     * relation between them.
     */
    private int packageNum;
    private int selectNum;
    private String packageCycleNum;
    private int payVoucherId;
    private String payName;
    private String payMobile;
    private String payCardNo;
    private String payVoucherImg;
    private List<OrderSearchDtoListBean> orderSearchDtoList;

    public String getPackageName() {
        return packageName;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public String getPackageCycleNum() {
        return packageCycleNum;
    }

    public int getPayVoucherId() {
        return payVoucherId;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayMobile() {
        return payMobile;
    }

    public String getPayCardNo() {
        return payCardNo;
    }

    public String getPayVoucherImg() {
        return payVoucherImg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object; null if never set.
     */
    public List<OrderSearchDtoListBean> getOrderSearchDtoList() {
        return orderSearchDtoList;
    }

    public static class OrderSearchDtoListBean implements Serializable {
        private String selectedBatchText;
        private String deliverDate;
        /**
         * The only field in this file with a setter; a new entry starts with it false.
         */
        private boolean unfold;
        private List<OrderRequireListBean> orderRequireList;

        public String getSelectedBatchText() {
            return selectedBatchText;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public boolean isUnfold() {
            return unfold;
        }

        /**
         * The flag belongs to this entry alone, so setting it on one entry leaves the other
         * entries in the same list unchanged.
         */
        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        public List<OrderRequireListBean> getOrderRequireList() {
            return orderRequireList;
        }

        public static class OrderRequireListBean implements Serializable {
            private String requireName;
            private String requireIcon;
            private int requireNum;
            private String remark;
            private List<CommodityTagDto> orderRequireDtoList;

            public String getRequireName() {
                return requireName;
            }

            public String getRequireIcon() {
                return requireIcon;
            }

            public int getRequireNum() {
                return requireNum;
            }

            public String getRemark() {
                return remark;
            }

            public List<CommodityTagDto> getOrderRequireDtoList() {
                return orderRequireDtoList;
            }
        }
    }
}
