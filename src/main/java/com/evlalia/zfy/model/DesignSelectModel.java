/*
 * A selectable design with id, front image, price, a changeable memo, an int status, a checked
 * flag and an overflow flag.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DesignSelectModel implements Serializable {
    private String id;
    private String frontImage;
    private String price;
    private String memoAlter;
    private int status;
    private boolean checked;
    private boolean overflow;

    public String getId() {
        return id;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getPrice() {
        return price;
    }

    public String getMemoAlter() {
        return memoAlter;
    }

    public void setMemoAlter(String memoAlter) {
        this.memoAlter = memoAlter;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * overflow has a setter but no getter, so the value can be set but is not read back through
     * this class.
     */
    public void setOverflow(boolean overflow) {
        this.overflow = overflow;
    }
}
