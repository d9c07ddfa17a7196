/*
 * A confirmed-order view that nests four levels deep. The top level holds a selected date and
 * requirement details. Each detail holds a name, a count, a remark and its entries. Each entry
 * holds a name and commodity tags, and each tag holds only a name. Every level implements
 * Serializable, so the whole tree can be serialized together with the outer object.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SelectConfirmOrderModel implements Serializable {
    private String selectDate;
    private List<OrderRequireDetailListBean> orderRequireDetailList;

    public String getSelectDate() {
        return selectDate;
    }

    public List<OrderRequireDetailListBean> getOrderRequireDetailList() {
        return orderRequireDetailList;
    }

    public static class OrderRequireDetailListBean implements Serializable {
        private String requireName;
        /**
         * The requirement count is a string, so any arithmetic on it needs parsing first.
         */
        private String requireNum;
        private String remark;
        private List<OrderRequireDtoListBean> orderRequireDtoList;

        public String getRequireName() {
            return requireName;
        }

        public String getRequireNum() {
            return requireNum;
        }

        public String getRemark() {
            return remark;
        }

        public List<OrderRequireDtoListBean> getOrderRequireDtoList() {
            return orderRequireDtoList;
        }

        /**
         * An entry under one requirement detail; each of its tags is reached through
         * getCommodityTagDtoList.
         */
        public static class OrderRequireDtoListBean implements Serializable {
            private String name;
            private List<CommodityTagDtoListBean> commodityTagDtoList;

            public String getName() {
                return name;
            }

            public List<CommodityTagDtoListBean> getCommodityTagDtoList() {
                return commodityTagDtoList;
            }

            public static class CommodityTagDtoListBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
