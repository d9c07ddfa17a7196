/*
 * A designer-group search hit with a group id, a name, a portrait, region, style, a skill text, an
 * order count, a star rating, an attention flag and a list of images. Only the attention flag has
 * a setter, so a screen can change it on the object it already holds while every other field stays
 * as received.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SearchDesignerGroupModel implements Serializable {
    private String groupId;
    private String groupName;
    private String headPortraitUrl;
    private String region;
    private String style;
    private String proficientListStr;
    private int totalOrder;
    private float star;
    /**
     * Starts false on a new instance, and setIsAttention is the only way this class changes it.
     */
    private boolean isAttention;
    private List<ImageUrlsBean> imageUrls;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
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
     * The is-prefix of the field is kept, so java.beans introspection derives the property name
     * isAttention from this getter, not attention.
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
     * Adds no members to HomeWorkspaceModel.ImageUrlsBean; it only gives the image list an element
     * type declared inside this class.
     */
    public static class ImageUrlsBean extends HomeWorkspaceModel.ImageUrlsBean {
    }
}
