/*
 * Holds one design entry: its id, the designer's id, nickname and avatar, and its title, category
 * and image URL. Every field is read-only and is filled only by serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class HomeDesignModel implements Serializable {
    private String id;
    private String designerId;
    private String nickName;
    private String avatar;
    private String title;
    private String category;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getDesignerId() {
        return designerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
