/*
 * Read-only search hit with an id, a code and a name, all text with getters only and null unless
 * set from outside.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class QueryByKeywordModel implements Serializable {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
