/*
 * Callback contract through which an OSS upload reports whether it succeeded, together with its
 * put request.
 */
package com.core.rsslib.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface OssUploadCallback {
    void onResult(boolean result,PutObjectRequest request);
}
