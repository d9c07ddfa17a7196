/*
 * Event pairing the caller's integer tag with the PutObjectRequest that was uploaded, so a
 * receiver can tell which upload finished and inspect the request.
 */
package com.core.rsslib.model;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * OSS 上传结果事件，type 为上传时传入的标记
 */
public class OssUploadModel {
    private int type;
    private PutObjectRequest request;

    public OssUploadModel(int type, PutObjectRequest request) {
        this.type = type;
        this.request = request;
    }

    public int getType() {
        return type;
    }

    public PutObjectRequest getRequest() {
        return request;
    }
}
