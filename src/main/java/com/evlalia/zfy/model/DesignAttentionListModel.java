/*
 * Adds nothing to GoodsListModel; its constructor passes storeIcon, img and scale straight up.
 */
package com.evlalia.zfy.model;

public class DesignAttentionListModel extends GoodsListModel {
    public DesignAttentionListModel(int storeIcon, int img, float scale) {
        super(storeIcon, img, scale);
    }
}
