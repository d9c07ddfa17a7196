/*
 * Carries a single read-only int total, 0 when never filled.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InformationPraiseModel implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }
}
