/*
 * Read-only list row holding an id, order number, title, category name, draft image URL, bulk
 * number, status text and a date. All are text with getters only.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class PriceListModel implements Serializable {
    private String id;
    private String orderNo;
    private String title;
    private String categoryName;
    private String designDraftUrl;
    private String bulkNum;
    private String statusDesc;
    /**
     * The field and its getter both use the spelling crate, so callers read this date through
     * getCrateDate.
     */
    private String crateDate;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDesignDraftUrl() {
        return designDraftUrl;
    }

    public String getBulkNum() {
        return bulkNum;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCrateDate() {
        return crateDate;
    }
}
