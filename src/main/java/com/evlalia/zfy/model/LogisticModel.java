/*
 * Holds one logistics record of three text fields, context, ftime and time, for Java
 * serialization; each getter turns a null field into an empty string, so callers never get null
 * back and need no null check.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class LogisticModel implements Serializable {
    private String context;
    private String ftime;
    private String time;

    public String getContext() {
        return context == null ? "" : context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime == null ? "" : ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
