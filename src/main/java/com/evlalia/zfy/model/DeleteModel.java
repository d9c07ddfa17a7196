/*
 * Carries one id set by the constructor; the class exposes no getter or setter for it.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class DeleteModel implements Serializable {
    private String id;

    public DeleteModel(String id) {
        this.id = id;
    }
}
