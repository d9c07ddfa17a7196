package com.evlalia.zfy.utils.popuppicker;

import com.evlalia.zfy.model.CommIconModel;

import java.util.List;

/**
 * 回调
 */
public interface PopupListListener {
    /**
     * 底部弹窗选择回调
     * @param selectLabels
     */
    void onConfirm(List<CommIconModel> selectLabels);
}
