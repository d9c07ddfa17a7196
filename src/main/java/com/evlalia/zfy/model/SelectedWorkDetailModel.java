/*
 * Selected works grouped into dated batches, together with a total. Each batch's product details
 * extend GetCustomerProductsModel's product detail and add category names, style names and typed
 * images.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SelectedWorkDetailModel implements Serializable {
    /**
     * The value as received; nothing here derives it from the batches or checks it against the
     * number of products they list.
     */
    private int total;
    private List<BatchesBean> batches;

    public int getTotal() {
        return total;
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

        /**
         * Inherits its base fields from GetCustomerProductsModel.BatchesBean.ProductDetailsBean
         * and adds only three lists, each of which is null until something sets it.
         */
        public static class ProductDetailsBean extends GetCustomerProductsModel.BatchesBean.ProductDetailsBean {
            private List<String> categorys;
            private List<String> styleNames;
            private List<ImagesBean> images;

            public List<String> getCategorys() {
                return categorys;
            }

            public List<String> getStyleNames() {
                return styleNames;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean implements Serializable {
                /**
                 * A bare int; this class assigns no meaning to particular type values.
                 */
                private int type;
                private String url;

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
