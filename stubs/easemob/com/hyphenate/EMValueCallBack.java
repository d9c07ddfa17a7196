// Stand-in for the Easemob chat SDK's com.hyphenate.EMValueCallBack (library not served).
package com.hyphenate;

/**
 * Result of a chat call that answers with a value.
 */
public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
