/*
 * A work upload request with a title, a mark and details. The outer object has only setters. Each
 * detail is built with both its URL and its memo and is read back through getters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class UploadWorkModel implements Serializable {
    private String title;
    private String mark;
    private List<DetailsBean> details;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean implements Serializable {
        private String url;
        private String memo;

        /**
         * The constructor is the only way to set the URL and the memo; the detail has no
         * no-argument constructor and no setters.
         */
        public DetailsBean(String url, String memo) {
            this.url = url;
            this.memo = memo;
        }

        public String getUrl() {
            return url;
        }

        public String getMemo() {
            return memo;
        }
    }
}
