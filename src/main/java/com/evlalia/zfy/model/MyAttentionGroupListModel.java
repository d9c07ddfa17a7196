/*
 * Holds one attention list entry for a group: id, name, headUrl, region, order total, star rating,
 * attention flag, style names and images. Every field is read-only.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class MyAttentionGroupListModel implements Serializable {
    /**
     * groupId is an int here, while DistributionWorkRequestModel keeps a group id as a String.
     */
    private int groupId;
    private String groupName;
    private String headUrl;
    private String region;
    private int totalOrder;
    private float star;
    private boolean isAttention;
    private List<String> styles;
    private List<ImageUrlsBean> imageUrls;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRegion() {
        return region;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public float getStar() {
        return star;
    }

    /**
     * isIsAttention adds an "is" prefix to the field name isAttention; unlike HomeWorkspaceModel,
     * there is no setter.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public List<String> getStyles() {
        return styles;
    }

    public List<ImageUrlsBean> getImageUrls() {
        return imageUrls;
    }

    public static class ImageUrlsBean extends HomeWorkspaceModel.ImageUrlsBean {
    }
}
