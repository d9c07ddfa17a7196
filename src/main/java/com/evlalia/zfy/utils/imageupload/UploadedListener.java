/*
 * Upload outcome: true with the file URL, or false with null.
 */
package com.evlalia.zfy.utils.imageupload;

public interface UploadedListener {

    void onUpdateComplete(boolean result, String url);
}
