/*
 * Wraps a single image string; with no setter it starts null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class Base64Model implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
