/*
 * Holds an invoice's company, bank, contact and express details with a numeric status. Every field
 * is read-only and filled only by serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InvoiceDetailModel implements Serializable {
    private String companyName;
    private String taxNo;
    private String companyAddress;
    private String companyMobile;
    private String bankName;
    private String bankCardNo;
    private String contactName;
    private String contactMobile;
    private String contactAddress;
    /**
     * The express fields are plain strings, with no check that both or neither are set.
     */
    private String expressName;
    private String expressNumber;
    /**
     * A primitive int, so an absent status reads as 0; the meaning of each code is not defined
     * here.
     */
    private int invoiceStatus;

    public String getCompanyName() {
        return companyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }
}
