/*
 * Signals a return from payment, with a flag telling receivers whether to refresh.
 */
package com.evlalia.zfy.event;

/**支付返回事件*/
public class PayBackEvent {

    /**
     * Stays false when the no-argument constructor is used.
     */
    private boolean isRefresh;

    public PayBackEvent() {
    }

    public PayBackEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
