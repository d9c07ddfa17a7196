/*
 * Names a main tab to switch to by one of eight string keys, four for the user side and four for
 * the designer side. Receivers compare getClsType() against these constants to pick the tab.
 */
package com.evlalia.zfy.event;

import java.io.Serializable;

/**
 * 跳转主页面事件
 */
public class MainTabEvent implements Serializable {
    public static final String MAIN_USER_HOME = "main_user_home";
    public static final String MAIN_USER_DESIGN = "main_user_design";
    public static final String MAIN_USER_TREAD = "main_user_tread";
    public static final String MAIN_USER_MESSAGE = "main_user_message";
    public static final String MAIN_DESIGNER_HOME = "main_designer_home";
    public static final String MAIN_DESIGNER_TREAD = "main_designer_tread";
    public static final String MAIN_DESIGNER_WORK = "main_designer_work";
    public static final String MAIN_DESIGNER_MESSAGE = "main_designer_message";


    /**
     * Compare with equals(), not ==, because an equal key built from another string is a different
     * object. Null is accepted and stored.
     */
    private String clsType;

    public MainTabEvent(String clsType) {
        this.clsType = clsType;
    }

    public String getClsType() {
        return clsType;
    }

    public void setClsType(String clsType) {
        this.clsType = clsType;
    }
}
