/*
 * Reports a change to the withdrawal account as one of four int codes. There is no setter, so the
 * code is fixed once the event is built.
 */
package com.evlalia.zfy.event;

public class WithdrawAccountChangeEvent {
    public static int CHANGE_TYPE_BANK = 1; // 银行卡切换
    public static int CHANGE_TYPE_IDENTITY_AUTH = 2; // 实名认证状态改变
    public static int CHANGE_TYPE_AMOUNT = 3; // 提现成功
    public static int CHANGE_TYPE_MY = 4; // 我的

    /**
     * Stays 0, which matches no CHANGE_TYPE code, when the no-argument constructor is used.
     */
    private int changeType;

    public WithdrawAccountChangeEvent() {

    }

    public WithdrawAccountChangeEvent(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }
}
