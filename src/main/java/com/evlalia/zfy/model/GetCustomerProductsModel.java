/*
 * Holds a requirement's products grouped into batches, each with a creation date and a list of
 * product details. Every field is read-only from Java and is filled only by serialization or
 * reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class GetCustomerProductsModel implements Serializable {
    private String requireId;
    /**
     * Null when never filled, and a batch's product list may be null or empty too, so check both
     * levels before iterating.
     */
    private List<BatchesBean> batches;

    public String getRequireId() {
        return requireId;
    }

    public List<BatchesBean> getBatches() {
        return batches;
    }

    public static class BatchesBean implements Serializable {
        private String createDate;
        private List<ProductDetailsBean> productDetails;

        public String getCreateDate() {
            return createDate;
        }

        public List<ProductDetailsBean> getProductDetails() {
            return productDetails;
        }

        public static class ProductDetailsBean implements Serializable {
            private String id;
            private String no;
            private String title;
            /**
             * Price is text, not a number, so any sum or sort needs parsing first.
             */
            private String price;
            private String category;
            private String frontImage;

            public String getId() {
                return id;
            }

            public String getNo() {
                return no;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCategory() {
                return category;
            }

            public String getFrontImage() {
                return frontImage;
            }
        }
    }
}
