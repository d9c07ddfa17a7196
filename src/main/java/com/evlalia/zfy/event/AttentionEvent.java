/*
 * Carries a follow or unfollow notification as an int type, compared against type_designer (1) or
 * type_designerGroup (2), plus a class-name string.
 */
package com.evlalia.zfy.event;

import java.io.Serializable;

/**
 * 关注与取关事件
 */
public class AttentionEvent implements Serializable {
    public static int type_designer = 1;
    public static int type_designerGroup = 2;

    /**
     * The constructor does not check this value, so any int is stored as given.
     */
    private int type;
    private String clsName;


    public AttentionEvent(int type, String clsName) {
        this.type = type;
        this.clsName = clsName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }
}
