/*
 * Reports whether storage token settings are available for an upload.
 */
package com.evlalia.zfy.utils.imageupload;

interface OssParamsListener {

    void onGetOssParamsResult(boolean result);
}
