/*
 * Holds one integer code, with a getter and no setter.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class TaskGroupStatusModel implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
