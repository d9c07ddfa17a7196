/*
 * Serializable holder of a code string and a name string, exposed only through getters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class WorkExperienceModel implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
