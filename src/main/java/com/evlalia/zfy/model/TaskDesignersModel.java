/*
 * A designer on a task: a designer id and a name, both read-only strings.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TaskDesignersModel implements Serializable {
    private String designerId;
    private String designerName;

    public String getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
    }
}
