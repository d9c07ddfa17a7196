/*
 * Headless fragment that launches the PictureSelector gallery, receives its result in
 * onActivityResult and forwards the chosen media to the last registered SelectedListener. It is
 * retained across configuration changes and records its context on attach. ImageSelector checks
 * that context to tell whether it can open the gallery right away.
 */
package com.evlalia.zfy.utils.imageupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.core.rsslib.utils.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.utils.GlideEngine;

import java.util.List;

/**
 * 用于处理Activity中 onActivityResult
 */
public class OnActivityResultDispatcher extends Fragment {

    /**
     * Null until the first onAttach; ImageSelector reads it as the attached flag.
     */
    Context context;

    private OnAttachCallback onAttachCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (onAttachCallback != null) {
            onAttachCallback.onAttach(context);
        }
    }

    void openMediaStore(int maxSelectCount, SelectedListener l) {
        callback = l;
        // When the camera permission check fails, nothing opens and the listener is not called.
        // Compression is on at quality 80, and selections are capped at maxSelectCount.
        if (PermissionUtils.permissionCheckCamera(getActivity())) {
            PictureSelector.create(OnActivityResultDispatcher.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxSelectCount)
                    .isOriginalImageControl(true)
                    .compress(true)
                    .compressQuality(80)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Each openMediaStore call replaces it, so only the latest caller gets the result.
     */
    private SelectedListener callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (callback != null) {
                callback.onSelected(images);
            }
        }
    }

    void onAttachCallback(OnAttachCallback onAttachCallback) {
        this.onAttachCallback = onAttachCallback;
    }

    interface OnAttachCallback {
        void onAttach(Context context);
    }
}
