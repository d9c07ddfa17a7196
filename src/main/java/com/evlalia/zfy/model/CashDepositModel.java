/*
 * Holds one cash deposit amount as an int, which reads 0 when unset.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class CashDepositModel implements Serializable {
    private int cash;

    public int getCash() {
        return cash;
    }
}
