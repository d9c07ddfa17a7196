/*
 * Holds one product row: cover image, title, description, classification text and fabric, all
 * read-only strings filled only by serialization or reflection. Classification and fabric arrive
 * as text rather than lists.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class MakeDetailListModel implements Serializable {
    private String coverImg;
    private String productTitle;
    private String productDescribe;
    private String productClassificationText;
    private String fabric;

    public String getCoverImg() {
        return coverImg;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public String getProductClassificationText() {
        return productClassificationText;
    }

    public String getFabric() {
        return fabric;
    }
}
