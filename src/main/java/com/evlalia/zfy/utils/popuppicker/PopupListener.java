package com.evlalia.zfy.utils.popuppicker;

/**
 * 回调
 */
public interface PopupListener {
    /**
     * 底部弹窗选择回调
     * @param i 0:左边     1:右边
     * @param content
     */
    void onConfirm(int i, String content);
}
