/*
 * Read-only design row with a title, a front image and an int status that reads 0 when unset.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DesignListModel implements Serializable {
    private String title;
    private String frontImage;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public int getStatus() {
        return status;
    }
}
