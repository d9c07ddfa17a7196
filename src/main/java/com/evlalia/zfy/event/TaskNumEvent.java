/*
 * Event holding an int count, fixed at construction.
 */
package com.evlalia.zfy.event;

/**
 * 进行中任务数量事件
 */
public class TaskNumEvent {

    private int total;

    public TaskNumEvent(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
