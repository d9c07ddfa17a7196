/*
 * Holds a design's title and front image with its designer's name and headUrl; every field is
 * read-only and filled only by serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class GroupDesignModel implements Serializable {
    private String headUrl;
    private String frontImage;
    private String designerName;
    private String title;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getTitle() {
        return title;
    }
}
