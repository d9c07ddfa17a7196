/*
 * A read-only requirement list row with an id, an order number, a creation time, and status and
 * tag texts. All of them are strings, and the class declares only getters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class RequireListModel implements Serializable {
    private String id;
    private String orderNo;
    private String createTime;
    private String statusText;
    private String tagsText;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTagsText() {
        return tagsText;
    }
}
