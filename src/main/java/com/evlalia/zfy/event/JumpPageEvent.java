/*
 * Carries one int page-type code, one of the five constants HOME (1) through HOME_FIND_SAMPLE (5),
 * which receivers compare to choose the page to show.
 */
package com.evlalia.zfy.event;

import java.io.Serializable;

/**
 * 功能描述：跳转到指定类型页面
 */

public class JumpPageEvent implements Serializable {

    public static final int HOME = 1;
    public static final int CATE = 2;
    public static final int HOME_FIND_DESIGNER = 3;
    public static final int HOME_FIND_DESIGN = 4;
    public static final int HOME_FIND_SAMPLE = 5;

    /**
     * Not range-checked; values outside 1 to 5 are stored unchanged.
     */
    private int type;

    public int getType() {
        return type;
    }

    public JumpPageEvent(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
