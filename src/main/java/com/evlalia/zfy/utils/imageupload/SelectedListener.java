/*
 * Receives the media chosen in the gallery; ImageSelector passes only non-empty lists.
 */
package com.evlalia.zfy.utils.imageupload;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface SelectedListener {

    void onSelected(List<LocalMedia> selectList);
}
