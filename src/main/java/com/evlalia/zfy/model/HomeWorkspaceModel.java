/*
 * Holds a workspace card: id, title, logo, address, work count, proficient text, an attention flag
 * and a list of images. Only attention has a setter, so it is the one field a caller can flip in
 * place.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class HomeWorkspaceModel implements Serializable {
    private String id;
    private String title;
    private String logo;
    private String address;
    /**
     * workNum is text, not an int, so any arithmetic needs parsing.
     */
    private String workNum;
    private String proficientListStr;
    private boolean attention;
    private List<ImageUrlsBean> imageUrls;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getWorkNum() {
        return workNum;
    }

    public String getProficientListStr() {
        return proficientListStr;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public List<ImageUrlsBean> getImageUrls() {
        return imageUrls;
    }

    /**
     * MyAttentionGroupListModel and MyAttentionListModel subclass this bean without adding
     * members.
     */
    public static class ImageUrlsBean implements Serializable {
        private String id;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
