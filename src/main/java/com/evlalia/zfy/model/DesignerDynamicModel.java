/*
 * Read-only entry tied to a designer: id, designer id and name, title, category, front image,
 * creation date and a browse count that reads 0 when unset.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DesignerDynamicModel implements Serializable {
    private String id;
    private String designerId;
    private String designerName;
    private String title;
    private String category;
    private String frontImage;
    /**
     * Kept as a string, so any parsing or formatting of the date is left to callers.
     */
    private String createDate;
    private int browse;

    public String getId() {
        return id;
    }

    public String getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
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

    public String getCreateDate() {
        return createDate;
    }

    public int getBrowse() {
        return browse;
    }
}
