/*
 * Asks for a taken or album photo to be removed. The photo is identified by the request code of
 * its capture or pick request and by its image path.
 */
package com.evlalia.zfy.event;

import java.io.Serializable;

/**
 * 功能描述：删除拍照或相册事件
 */

public class RemovePhotosEvent implements Serializable {

    private int requestCode;

    /**
     * Stored as given; there is no null check and no file check.
     */
    private String imgPath;

    public RemovePhotosEvent(int requestCode, String imgPath) {
        this.requestCode = requestCode;
        this.imgPath = imgPath;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
