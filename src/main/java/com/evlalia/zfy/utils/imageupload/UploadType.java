/*
 * String keys for upload targets; ImageUploader maps only avatar, works and papers to storage
 * settings.
 */
package com.evlalia.zfy.utils.imageupload;

/**
 * 上传类型
 */
interface UploadType {

    String TYPE_AVATAR = "avatar";
    String TYPE_WORKS = "works";
    String TYPE_PAPERS = "papers";
    String TYPE_MANUSCRIPT = "manuscript";
    String TYPE_MANUSCRIPT_PREVIEW = "manuscript_preview";
    String TYPE_RESOURCE = "resource";
}
