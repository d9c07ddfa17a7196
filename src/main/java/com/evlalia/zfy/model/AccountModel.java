/*
 * Serializable holder for three payout accounts. corporateAccount adds openBank, openBankBranch
 * and openBankAddress to the accountName and accountNO that aliPay and weiXin also carry. Every
 * field is exposed through a getter only, so instances are filled by field-level deserialization,
 * and any account missing from the source stays null. Each nested class is Serializable too,
 * because serializing the outer object writes them as well; otherwise it would throw
 * NotSerializableException.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class AccountModel implements Serializable {
    private CorporateAccountBean corporateAccount;
    private AliPayBean aliPay;
    private WeiXinBean weiXin;

    public CorporateAccountBean getCorporateAccount() {
        return corporateAccount;
    }

    public AliPayBean getAliPay() {
        return aliPay;
    }

    public WeiXinBean getWeiXin() {
        return weiXin;
    }

    public static class CorporateAccountBean implements Serializable {
        private String accountName;
        private String accountNO;
        private String openBank;
        private String openBankBranch;
        private String openBankAddress;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNO() {
            return accountNO;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getOpenBankBranch() {
            return openBankBranch;
        }

        public String getOpenBankAddress() {
            return openBankAddress;
        }
    }

    public static class AliPayBean implements Serializable {
        private String accountName;
        private String accountNO;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNO() {
            return accountNO;
        }
    }

    public static class WeiXinBean implements Serializable {
        private String accountName;
        private String accountNO;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNO() {
            return accountNO;
        }
    }
}
