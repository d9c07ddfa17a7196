/*
 * A single-designer search hit with a user id, a real name, a portrait, region, style, a skill
 * text, an order count, a star rating, an attention flag and images. Only the attention flag can
 * be changed after the object is built, so the hit can be updated in place.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SearchDesignerModel implements Serializable {
    /**
     * An int here, whereas SearchDesignerGroupModel keys its hits by a string group id; code that
     * handles both kinds must convert.
     */
    private int userId;
    private String realName;
    private String headPortraitUrl;
    private String region;
    private String style;
    private String proficientListStr;
    private int totalOrder;
    private float star;
    private boolean isAttention;
    private List<ImageUrlsBean> imageUrls;

    public int getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getStyle() {
        return style;
    }

    public String getProficientListStr() {
        return proficientListStr;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public float getStar() {
        return star;
    }

    /**
     * Named with a doubled is-prefix, so bean introspection sees the property as isAttention.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public List<ImageUrlsBean> getImageUrls() {
        return imageUrls;
    }

    /**
     * Adds nothing to HomeWorkspaceModel.ImageUrlsBean and serves as this class's own element
     * type.
     */
    public static class ImageUrlsBean extends HomeWorkspaceModel.ImageUrlsBean {
    }
}
