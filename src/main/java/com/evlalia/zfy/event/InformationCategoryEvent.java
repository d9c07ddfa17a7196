/*
 * Event holding one int category type, fixed at construction.
 */
package com.evlalia.zfy.event;

/**
 * 资讯分类切换事件
 */
public class InformationCategoryEvent {

    private int type;

    public InformationCategoryEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
