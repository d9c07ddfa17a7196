/*
 * The no-argument constructor leaves type at 0, which matches none of the three constants and
 * stands for the plain refresh.
 */
package com.evlalia.zfy.event;

/**
 * 工作室（小组）变化事件；无参为普通刷新
 */
public class TaskGroupEvent {
    public static final int type_create_group = 1;
    public static final int type_member_group = 2;
    public static final int type_remove_group = 3;

    private int type;

    public TaskGroupEvent() {
    }

    public TaskGroupEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
