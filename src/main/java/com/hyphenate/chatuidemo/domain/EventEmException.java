package com.hyphenate.chatuidemo.domain;

/**
 * A chat connection problem, e.g. "conflict" when the account logged in on another device.
 */
public class EventEmException {

    private String exception;

    public EventEmException(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }
}
