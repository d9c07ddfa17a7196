/*
 * Event carrying the request code that started a picker, the chosen LocalMedia items and a list of
 * strings. Only the request code and the string list have getters.
 */
package com.evlalia.zfy.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择图片完成事件
 */
public class AddPhotosEvent {

    private int requestCode;
    private List<LocalMedia> medias;
    private ArrayList<String> imgList;

    public AddPhotosEvent(int requestCode, List<LocalMedia> medias, ArrayList<String> imgList) {
        this.requestCode = requestCode;
        this.medias = medias;
        this.imgList = imgList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }
}
