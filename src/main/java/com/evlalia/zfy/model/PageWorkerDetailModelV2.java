/*
 * Read-only page data for one work: title and memo, the designer's id, name and avatar, an
 * attention flag, and a list of product images, each with a URL and a product name. Only getters
 * exist, so fields read as null, or false for attention, unless set from outside.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class PageWorkerDetailModelV2 implements Serializable {
    private String title;
    private String memo;
    private String designerId;
    private String designerName;
    private String designerAvatar;
    private boolean attention;
    private List<ProductImageListBean> productImageList;

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public String getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerAvatar() {
        return designerAvatar;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * Hands back the stored list itself, or null if never set.
     */
    public List<ProductImageListBean> getProductImageList() {
        return productImageList;
    }

    public static class ProductImageListBean implements Serializable {
        private String url;
        private String productName;

        public String getUrl() {
            return url;
        }

        public String getProductName() {
            return productName;
        }
    }
}
