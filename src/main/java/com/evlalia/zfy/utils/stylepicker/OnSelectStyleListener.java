/*
 * Receives the style categories, each with its chosen sub-styles, when the picker is submitted.
 */
package com.evlalia.zfy.utils.stylepicker;

import com.evlalia.zfy.model.SpecialityListModel;

import java.util.List;

/**
 * 风格选择完成监听
 *
 */
public interface OnSelectStyleListener {
    void onSelectStyle(List<SpecialityListModel> styles);
}
