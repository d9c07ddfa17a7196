/*
 * Holds two addresses for the withdrawal contract step, a sign-contract address and a jump
 * address; both stay null until set.
 */
package com.evlalia.zfy.model;

/**
 * 提款-合同model
 */

public class WithdrawContractModel {

    private String signContractUrl;
    private String jumpUrl;

    public String getSignContractUrl() {
        return signContractUrl;
    }

    public void setSignContractUrl(String signContractUrl) {
        this.signContractUrl = signContractUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
