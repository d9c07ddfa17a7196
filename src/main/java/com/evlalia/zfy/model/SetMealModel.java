/*
 * A chosen set meal with a package id, name, count, cycle, total price, original price, a
 * bind-phone flag and a map of payment flags. Every field is read-only, and prices stay as
 * strings.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SetMealModel implements Serializable {
    private String packageId;
    private String packageName;
    private String packageNum;
    private String packageCycle;
    private String totalPrice;
    private String originalPrice;
    /**
     * Defaults to false when nothing sets it.
     */
    private boolean bindPhone;
    private PayAbleMapBean payAbleMap;

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public String getPackageCycle() {
        return packageCycle;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public PayAbleMapBean getPayAbleMap() {
        return payAbleMap;
    }

    /**
     * Three independent flags, one per payment channel; any combination, including none, can be
     * true.
     */
    public static class PayAbleMapBean implements Serializable {
        private boolean aliPay;
        private boolean weiXin;
        /**
         * The field name is all uppercase, so its getter is isEBANK.
         */
        private boolean EBANK;

        public boolean isAliPay() {
            return aliPay;
        }

        public boolean isWeiXin() {
            return weiXin;
        }

        public boolean isEBANK() {
            return EBANK;
        }
    }
}
