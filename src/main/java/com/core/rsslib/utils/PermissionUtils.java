/*
 * Runtime permission checks. Camera is checked against the given activity and requested if it is
 * missing. The chat check (camera plus microphone) only reads the current grant state from the
 * global Context, reports it to a callback and shows a toast when it is missing.
 */
package com.core.rsslib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionUtils {
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    private static final String[] CHAT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * 已授予相机权限时返回 true；否则向用户申请并返回 false
     */
    public static boolean permissionCheckCamera(Activity activity) {
        if (isGranted(activity, CAMERA_PERMISSIONS)) {
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult with
        // request code 0; this call returns false either way.
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        return false;
    }

    /**
     * 聊天所需权限（相机、麦克风）是否已授予；未授予时提示到系统设置中开启
     */
    public static void checkChatPermission(OnCheckPermissionCallback callback) {
        boolean granted = isGranted(ContextUtils.getContext(), CHAT_PERMISSIONS);
        if (!granted) {
            ToastUtils.showShort("请在系统设置中允许相机和麦克风权限");
        }
        // The callback always runs synchronously, with false when either permission is missing.
        callback.onCheckPermission(granted);
    }

    /**
     * True only when every listed permission is granted; an empty array also returns true.
     */
    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface OnCheckPermissionCallback {
        void onCheckPermission(boolean success);
    }
}
