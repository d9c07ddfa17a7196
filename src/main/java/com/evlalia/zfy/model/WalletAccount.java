/*
 * A wallet account with a real name, an identity card number, a default bank name and card number,
 * a withdrawable amount and five status flags. Only the default bank name and card number have
 * setters, so those two can be changed on the held object while everything else stays as received.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class WalletAccount implements Serializable {
    private String realName;
    private String identityCardNo;
    private String defaultBankName;
    private String defaultBankCardNo;
    /**
     * A double, unlike the string balances in UserAccountModel, so binary floating-point rounding
     * applies to any arithmetic on it.
     */
    private double withdrawableAmount;
    /**
     * Each flag defaults to false when nothing sets it.
     */
    private boolean bindIdentityCardNo;
    private boolean bindCard;
    private boolean bindPhone;
    private boolean bankReal;
    private boolean hasSignContract;

    public String getRealName() {
        return realName;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public String getDefaultBankName() {
        return defaultBankName;
    }

    /**
     * Replaces only the name; the card number is set separately, so a caller must update both to
     * keep them matching.
     */
    public void setDefaultBankName(String defaultBankName) {
        this.defaultBankName = defaultBankName;
    }

    public String getDefaultBankCardNo() {
        return defaultBankCardNo;
    }

    public void setDefaultBankCardNo(String defaultBankCardNo) {
        this.defaultBankCardNo = defaultBankCardNo;
    }

    public double getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public boolean isBindIdentityCardNo() {
        return bindIdentityCardNo;
    }

    public boolean isBindCard() {
        return bindCard;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isBankReal() {
        return bankReal;
    }

    public boolean isHasSignContract() {
        return hasSignContract;
    }
}
