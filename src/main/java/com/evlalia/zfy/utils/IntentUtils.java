/*
 * Reads typed values from a Fragment's arguments or an Activity's extras, falling back to a
 * default. Also opens PictureSelector's image-only gallery with Glide as the image engine and
 * compression on. The result comes back through onActivityResult with a request code; the
 * one-argument and count variants use REQUEST_CODE_CHOOSE.
 */
package com.evlalia.zfy.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 页面参数读取与打开相册
 */
public class IntentUtils {
    /**
     * BaseActivity 收到此请求码的结果后发出 AddPhotosEvent
     */
    private static final int REQUEST_CODE_CHOOSE = 188;

    /**
     * Fragment 参数中 key 的值，没有时为 defaultValue
     */
    public static <T> T get(Fragment fragment, String key, T defaultValue) {
        return get(fragment.getArguments(), key, defaultValue);
    }

    /**
     * Activity 的 Intent extras 中 key 的值，没有时为 defaultValue
     */
    public static <T> T get(Activity activity, String key, T defaultValue) {
        return get(activity.getIntent().getExtras(), key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Bundle bundle, String key, T defaultValue) {
        // A missing bundle, a missing key and a key stored as null all yield defaultValue. The
        // cast is unchecked, so a value of another type fails only where the caller uses it as T.
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static void openMediaStore(Activity activity) {
        openMediaStore(activity, 1);
    }

    public static void openMediaStore(Activity activity, int maxSelectNum) {
        openMediaStore(activity, maxSelectNum, REQUEST_CODE_CHOOSE);
    }

    /**
     * 单选一张并圆形裁剪（头像）
     */
    public static void openMediaStore(Activity activity, boolean crop) {
        // Selection is fixed at one image, and crop turns on cropping and the circular dim overlay
        // together.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .enableCrop(crop)
                .circleDimmedLayer(crop)
                .compress(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Results return with the caller's requestCode, so they can be told apart from those of
     * REQUEST_CODE_CHOOSE.
     */
    public static void openMediaStore(Activity activity, int maxSelectNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(requestCode);
    }
}
