/*
 * Holds one information list entry: id, title, keyword, image URL and creation date, all
 * read-only. The date is kept as text, not parsed.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InformationListModel implements Serializable {
    private String id;
    private String title;
    private String keyword;
    private String imageUrl;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreateDate() {
        return createDate;
    }
}
