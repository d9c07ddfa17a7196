/*
 * A task product row with an id, a title, a memo and a front image, all read-only strings.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TaskProductListModel implements Serializable {
    private String id;
    private String title;
    private String memo;
    private String frontImage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public String getFrontImage() {
        return frontImage;
    }
}
