/*
 * Carries an order number, a requirement id and a list of product entries, each pairing a product
 * id with an int status, an overflow value and a memo. Both classes implement Serializable. Java
 * requires this of every object reached when a DesignAddModel is serialized, so ProductIdsBean
 * must stay serializable while it sits in productIds.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class DesignAddModel implements Serializable {


        /**
         * orderNo : 19032112552766579
         * productIds : [{"status":1,"id":"19013111331023307"},{"status":2,"id":"19013111331023308"},{"status":3,"id":"19013111331023309"}]
         * requireId : 19030509252516476
         */

        private String orderNo;
        private String requireId;
        private List<ProductIdsBean> productIds;

        public String getOrderNo() {
                return orderNo;
        }

        public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
        }

        public String getRequireId() {
                return requireId;
        }

        public void setRequireId(String requireId) {
                this.requireId = requireId;
        }

        public List<ProductIdsBean> getProductIds() {
                return productIds;
        }

        public void setProductIds(List<ProductIdsBean> productIds) {
                this.productIds = productIds;
        }

        /**
         * Declares no no-argument constructor, so each instance is created by passing at least
         * status, id and memo.
         */
        public static class ProductIdsBean implements Serializable {
                /**
                 * status : 1
                 * id : 19013111331023307
                 */
                private int status;
                /**
                 * Absent from the sample above. It stays 0 unless the four-argument constructor or
                 * setOverflow supplies it.
                 */
                private int overflow;
                private String id;
                private String memo;

                /**
                 * Leaves overflow at its default of 0; for example, new ProductIdsBean(1, id,
                 * memo) yields status 1 and overflow 0.
                 */
                public ProductIdsBean(int status, String id,String memo) {
                        this.status = status;
                        this.id = id;
                        this.memo = memo;
                }
                /**
                 * Same as the three-argument form but also sets overflow, which comes second,
                 * before id, in the argument order.
                 */
                public ProductIdsBean(int status,int overflow, String id,String memo) {
                        this.status = status;
                        this.overflow = overflow;
                        this.id = id;
                        this.memo = memo;
                }
                public int getStatus() {
                        return status;
                }

                public void setStatus(int status) {
                        this.status = status;
                }
                public int getOverflow() {
                        return overflow;
                }

                public void setOverflow(int overflow) {
                        this.overflow = overflow;
                }
                public String getId() {
                        return id;
                }

                public void setId(String id) {
                        this.id = id;
                }

                public String getMemo() {
                        return memo;
                }

                public void setMemo(String memo) {
                        this.memo = memo;
                }

        }


}
