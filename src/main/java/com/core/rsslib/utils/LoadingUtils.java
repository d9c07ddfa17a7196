/*
 * Keeps at most one loading dialog app-wide in a static field. Each show first silently dismisses
 * the current dialog, then builds an untitled dialog with a transparent background from
 * dialog_loading and records it. The field is cleared whenever a dialog is dismissed, by either
 * path, so isShowing() and later dismiss() calls never see a stale dialog.
 */
package com.core.rsslib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.core.rsslib.R;

/**
 * 全局唯一的模态加载框
 */
public class LoadingUtils {
    private static final String DEFAULT_TEXT = "加载中...";
    private static Dialog mDialog;

    public static void show(Activity activity) {
        show(activity, DEFAULT_TEXT, false, null);
    }

    public static void show(Activity activity, String text) {
        show(activity, text, false, null);
    }

    public static void show(Activity activity, boolean cancelable) {
        show(activity, DEFAULT_TEXT, cancelable, null);
    }

    /**
     * listener 在加载框关闭时调用（dismiss(false) 除外）
     */
    public static void show(Activity activity, DialogInterface.OnDismissListener listener) {
        show(activity, DEFAULT_TEXT, false, listener);
    }

    private static void show(Activity activity, String text, boolean cancelable, final DialogInterface.OnDismissListener listener) {
        // A null or finishing activity shows nothing and leaves any current dialog in place.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // This dismiss is silent, so the replaced dialog's own listener does not fire.
        dismiss(false);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.loading_text)).setText(text);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the field only if it still points at this dialog, so a late dismiss of an
                // older dialog cannot erase a newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
                if (listener != null) {
                    listener.onDismiss(d);
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }

    public static boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void dismiss() {
        dismiss(true);
    }

    /**
     * @param notify false 时不调用 show 传入的关闭监听
     */
    public static void dismiss(boolean notify) {
        Dialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        // Clearing before dismiss() keeps isShowing() false even if dismissing throws.
        mDialog = null;
        if (!notify) {
            // Dropping the wrapper listener also skips its field check; that is harmless, since
            // the field was already cleared above.
            dialog.setOnDismissListener(null);
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // 所属 Activity 已销毁，窗口已被移除
        }
    }
}
