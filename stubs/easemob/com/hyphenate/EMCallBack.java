// Stand-in for the Easemob chat SDK's com.hyphenate.EMCallBack (library not served).
package com.hyphenate;

/**
 * Result of an asynchronous chat call.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
