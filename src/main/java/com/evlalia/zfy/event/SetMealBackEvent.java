/*
 * Signals a return from set-meal payment, with a flag telling receivers whether to refresh.
 */
package com.evlalia.zfy.event;

/**套餐支付返回事件*/
public class SetMealBackEvent {

    /**
     * False unless the boolean constructor or setRefresh sets it.
     */
    private boolean isRefresh;

    public SetMealBackEvent() {
    }

    public SetMealBackEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
