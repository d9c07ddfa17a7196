/*
 * Holds a demo goods entry: two ints fixed at construction and four boolean flags that start false
 * and change only through their setters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/** A demo goods entry built from local pictures. */
public class GoodsDetailModel implements Serializable {
    private int storeIcon;
    private int img;
    /**
     * Each flag is independent; setting one does not clear the others.
     */
    private boolean attention;
    private boolean like;
    private boolean collect;
    private boolean more;

    /**
     * Sets only the two ints; attention, like, collect and more stay false until set.
     */
    public GoodsDetailModel(int storeIcon, int img) {
        this.storeIcon = storeIcon;
        this.img = img;
    }

    public int getStoreIcon() {
        return storeIcon;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
