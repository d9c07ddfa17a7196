/*
 * A tab type with a code, a type name and a picture path, all read-only strings.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TabTypesModel implements Serializable {
    private String code;
    private String typeName;
    private String picpath;

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPicpath() {
        return picpath;
    }
}
