/*
 * Holds one category's id and name, both read-only and filled only by serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InformationCategoryModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
