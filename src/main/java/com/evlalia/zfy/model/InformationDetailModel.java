/*
 * Holds one information article: title, keyword, date and content, plus a count and three flags.
 * total, praise and collect have setters; order is read-only.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InformationDetailModel implements Serializable {
    private String title;
    private String keyword;
    private String createDate;
    private String content;
    private int total;
    private boolean praise;
    private boolean collect;
    private boolean order;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public int getTotal() {
        return total;
    }

    /**
     * total and praise change through separate setters, and nothing here keeps them consistent, so
     * set both together when one depends on the other.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isOrder() {
        return order;
    }
}
