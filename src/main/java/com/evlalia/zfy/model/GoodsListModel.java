package com.evlalia.zfy.model;

import java.io.Serializable;

/** A demo goods entry built from local pictures; scale is the picture's height to width. */
public class GoodsListModel implements Serializable {
    private int storeIcon;
    private int img;
    private float scale;

    public GoodsListModel(int storeIcon, int img, float scale) {
        this.storeIcon = storeIcon;
        this.img = img;
        this.scale = scale;
    }

    public int getStoreIcon() {
        return storeIcon;
    }

    public int getImg() {
        return img;
    }

    public float getScale() {
        return scale;
    }
}
