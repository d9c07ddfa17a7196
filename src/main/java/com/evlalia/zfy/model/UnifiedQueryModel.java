/*
 * Holds one trade_state string; the getter keeps the field's underscore.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class UnifiedQueryModel implements Serializable {
    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }
}
