/*
 * Opens a multi-image gallery picker through a headless OnActivityResultDispatcher fragment
 * attached to the activity, and passes non-empty selections to the listener.
 */
package com.evlalia.zfy.utils.imageupload;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 图片选择器
 */
public class ImageSelector {

    public static void selectImage(FragmentActivity activity, int maxSelectCount, SelectedListener l) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The fragment is reused by tag, so repeated calls share one instance per activity.
        OnActivityResultDispatcher fragment = (OnActivityResultDispatcher) manager.findFragmentByTag("com.hexj.ImageUpload");
        if (fragment == null) {
            fragment = new OnActivityResultDispatcher();
            final OnActivityResultDispatcher finalFragment = fragment;
            // A new fragment has no context until the transaction runs, so the gallery opens from
            // its attach callback; a fragment found already attached opens it directly below.
            fragment.onAttachCallback(context -> {
                openMediaStore(finalFragment, maxSelectCount, l);
            });
            manager.beginTransaction().add(fragment, "com.hexj.ImageUpload").commitAllowingStateLoss();
        }
        if (fragment.context != null) {
            openMediaStore(fragment, maxSelectCount, l);
        }
    }

    private static void openMediaStore(OnActivityResultDispatcher fragment, int maxSelectCount, SelectedListener l) {
        fragment.openMediaStore(maxSelectCount, media -> {
            if (media != null && media.size() > 0) {
                l.onSelected(media);
            }
        });
    }
}
