package com.evlalia.zfy.model;

import java.io.Serializable;

/** One step of a requirement's history: what happened and when. */
public class DemandInfoEventNodeModel implements Serializable {
    private String key;
    private String date;

    public DemandInfoEventNodeModel(String key, String date) {
        this.key = key;
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public String getDate() {
        return date;
    }
}
