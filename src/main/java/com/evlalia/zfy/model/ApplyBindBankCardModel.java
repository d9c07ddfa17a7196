/*
 * Read-only pair of a bank code and bank name; with no setters or constructor, both start null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class ApplyBindBankCardModel implements Serializable {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
