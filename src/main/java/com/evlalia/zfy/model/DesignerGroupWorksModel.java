/*
 * Read-only record of a work in a designer group: id, title, head URL, front image, and the
 * designer's name and id, all strings that start null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DesignerGroupWorksModel implements Serializable {
    private String id;
    private String title;
    private String headUrl;
    private String frontImage;
    private String designerName;
    private String designerId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerId() {
        return designerId;
    }
}
