package com.evlalia.zfy.model;

import java.io.Serializable;

/** A dictionary entry: its code and display name. */
public class ListItemModel implements Serializable {
    private String code;
    private String itemName;

    public String getCode() {
        return code;
    }

    public String getItemName() {
        return itemName;
    }
}
