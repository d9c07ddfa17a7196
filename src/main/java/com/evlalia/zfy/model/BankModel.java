/*
 * Holds one bank card's data as serializable bean fields and maps the bank name to mipmap
 * resources for card display. getBgResource and getLogoResource both switch on bankName against
 * the BankName constants. Most banks appear there under a short name and a longer name with a 中国
 * prefix, and both names in a pair map to the same image. Names that are not listed fall back to
 * the "other" image. The two switches list the same cases, so a bank added to one must also be
 * added to the other, or its background and logo will disagree.
 */
package com.evlalia.zfy.model;

import com.evlalia.zfy.R;

import java.io.Serializable;

public class BankModel implements Serializable {

    private String bankCardNo;
    private int bankCardPro;
    private String bankName;
    private int bindState;
    private String bindTime;
    private int cardType; // 银行卡类别
    private boolean isSafeCard; // 是否安全卡
    private String phone; // 银行预留手机号

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getBankCardPro() {
        return bankCardPro;
    }

    public void setBankCardPro(int bankCardPro) {
        this.bankCardPro = bankCardPro;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isSafeCard() {
        return isSafeCard;
    }

    public void setSafeCard(boolean safeCard) {
        isSafeCard = safeCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Because this switches on a String, a null bankName throws NullPointerException before it
     * reaches default. Matching is exact, so extra spaces or another spelling fall through to
     * default. Example: 工商银行 and 中国工商银行 both return bank_bg_gongshang, while 中国银行 has only the one
     * spelling.
     */
    public int getBgResource() {
        switch (bankName) {
            case BankName.CODE_GONGSHANG:
            case BankName.CODE_GONGSHANG1:
                return R.mipmap.bank_bg_gongshang;
            case BankName.CODE_ZHONGGUO:
                return R.mipmap.bank_bg_zhongguo;
            case BankName.CODE_ZHAOSHANG:
            case BankName.CODE_ZHAOSHANG1:
                return R.mipmap.bank_bg_zhaoshang;
            case BankName.CODE_PINGAN:
            case BankName.CODE_PINGAN1:
                return R.mipmap.bank_bg_pingan;
            case BankName.CODE_JIAOTONG:
            case BankName.CODE_JIAOTONG1:
                return R.mipmap.bank_bg_jiaotong;
            case BankName.CODE_JIANSHE:
            case BankName.CODE_JIANSHE1:
                return R.mipmap.bank_bg_jianshe;
            case BankName.CODE_NONGYE:
            case BankName.CODE_NONGYE1:
                return R.mipmap.bank_bg_nongye;
            case BankName.CODE_GUANGDA:
            case BankName.CODE_GUANGDA1:
                return R.mipmap.bank_bg_guangda;
            // Any bank name not listed above gets the generic background.
            default:
                return R.mipmap.bank_bg_other;
        }
    }

    /**
     * Matches exactly as getBgResource does, including the NullPointerException on a null
     * bankName, but returns the logo mipmap. Keep its case list in step with getBgResource.
     */
    public int getLogoResource() {
        switch (bankName) {
            case BankName.CODE_GONGSHANG:
            case BankName.CODE_GONGSHANG1:
                return R.mipmap.bank_logo_gongshang;
            case BankName.CODE_ZHONGGUO:
                return R.mipmap.bank_logo_zhongguo;
            case BankName.CODE_ZHAOSHANG:
            case BankName.CODE_ZHAOSHANG1:
                return R.mipmap.bank_logo_zhaoshang;
            case BankName.CODE_PINGAN:
            case BankName.CODE_PINGAN1:
                return R.mipmap.bank_logo_pingan;
            case BankName.CODE_JIAOTONG:
            case BankName.CODE_JIAOTONG1:
                return R.mipmap.bank_logo_jiaotong;
            case BankName.CODE_JIANSHE:
            case BankName.CODE_JIANSHE1:
                return R.mipmap.bank_logo_jianshe;
            case BankName.CODE_NONGYE:
            case BankName.CODE_NONGYE1:
                return R.mipmap.bank_logo_nongye;
            case BankName.CODE_GUANGDA:
            case BankName.CODE_GUANGDA1:
                return R.mipmap.bank_logo_guangda;
            // Any bank name not listed above gets the generic logo.
            default:
                return R.mipmap.bank_logo_other;
        }
    }

    /**
     * Bank-name spellings the two switches recognise, compared as exact strings. They must stay
     * static final String literals, because switch case labels need compile-time constants.
     */
    public static class BankName {
        public static final String CODE_ZHAOSHANG = "招商银行";
        public static final String CODE_ZHAOSHANG1 = "中国招商银行";
        /**
         * The only bank here with a single spelling, so it has no 1-suffixed variant.
         */
        public static final String CODE_ZHONGGUO = "中国银行";
        public static final String CODE_GONGSHANG = "工商银行";
        public static final String CODE_GONGSHANG1 = "中国工商银行";
        public static final String CODE_PINGAN = "平安银行";
        public static final String CODE_PINGAN1 = "中国平安银行";
        public static final String CODE_JIAOTONG = "交通银行";
        public static final String CODE_JIAOTONG1 = "中国交通银行";
        public static final String CODE_JIANSHE = "建设银行";
        public static final String CODE_JIANSHE1 = "中国建设银行";
        public static final String CODE_NONGYE = "农业银行";
        public static final String CODE_NONGYE1 = "中国农业银行";
        public static final String CODE_GUANGDA = "光大银行";
        public static final String CODE_GUANGDA1 = "中国光大银行";
    }
}
