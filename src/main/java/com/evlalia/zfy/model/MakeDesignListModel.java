/*
 * Holds one design list row: id, no, title, price, front image and category name, all read-only
 * text. The price is a string, so any sum or sort needs parsing first.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class MakeDesignListModel implements Serializable {
    private String id;
    private String no;
    private String title;
    private String price;
    private String frontImage;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
