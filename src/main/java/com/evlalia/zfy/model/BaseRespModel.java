/*
 * Generic wrapper for a server response: a status code, a message, two ids and a typed data
 * payload. It has only getters, so values come from whatever fills the fields directly.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class BaseRespModel<T> implements Serializable {
    private String code;
    private String message;
    private String msId;
    private String traceId;
    private T data;

    public String getCode() {
        return code;
    }

    /**
     * Returns the message field; the getter name differs from the field name.
     */
    public String getDesc() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getMsId() {
        return msId;
    }

    public String getTraceId() {
        return traceId;
    }
}
