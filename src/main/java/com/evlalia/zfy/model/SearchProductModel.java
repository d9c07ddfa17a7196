/*
 * A product search hit. The designer id is an int but the work id is a string, and the hit also
 * holds a name, a title, a theData string, a like count, an icon URL and an image URL. Every field
 * is read-only, and likeCount defaults to 0 when nothing sets it.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SearchProductModel implements Serializable {
    private int designerId;
    private String workId;
    private String realName;
    private String title;
    private String theData;
    private int likeCount;
    private String iconUrl;
    private String imageUrl;

    public int getDesignerId() {
        return designerId;
    }

    public String getWorkId() {
        return workId;
    }

    public String getRealName() {
        return realName;
    }

    public String getTitle() {
        return title;
    }

    public String getTheData() {
        return theData;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
