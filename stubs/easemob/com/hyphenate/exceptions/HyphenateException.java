// Stand-in for the Easemob chat SDK's com.hyphenate.exceptions.HyphenateException (library not served).
package com.hyphenate.exceptions;

/**
 * A chat call that could not be done, e.g. with no user logged in.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
