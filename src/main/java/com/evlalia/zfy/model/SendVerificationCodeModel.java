/*
 * Holds one phone string, with a getter and no setter.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SendVerificationCodeModel implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
