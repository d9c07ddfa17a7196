/*
 * A design in a list: id, pool id, number, title, category, front image, remark, an int status and
 * product images, with a checked flag that is the only field a caller can change.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class CommonDesignListBean implements Serializable {
    private String id;
    private String poolId;
    private String no;
    private String title;
    private String category;
    private String frontImage;
    private String remark;
    private int status;
    /**
     * Starts false and changes only through setChecked; nothing else here depends on it.
     */
    private boolean checked;
    private List<ProductImagesBean> productImages;

    public String getId() {
        return id;
    }

    public String getPoolId() {
        return poolId;
    }

    public String getNo() {
        return no;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    /**
     * Wraps a single url string, so an image URL is read as getProductImages().get(i).getUrl().
     */
    public static class ProductImagesBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
