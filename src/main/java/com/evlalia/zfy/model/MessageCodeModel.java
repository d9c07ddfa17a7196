/*
 * Holds two expiry strings, codeExpires and requestExpires, that can be read through getters; the
 * class declares no setters and no constructor that takes them.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class MessageCodeModel implements Serializable {

    private String codeExpires;
    private String requestExpires;

    public String getCodeExpires() {
        return codeExpires;
    }



    public String getRequestExpires() {
        return requestExpires;
    }

}
