/*
 * A design entry with an id, a front image and an integer status; the class gives no meaning to
 * particular status values.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SelectAllDesignModel implements Serializable {
    private String id;
    private String frontImage;
    private int status;

    public String getId() {
        return id;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public int getStatus() {
        return status;
    }
}
