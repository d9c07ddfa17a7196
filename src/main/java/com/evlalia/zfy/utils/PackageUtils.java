/*
 * Returns the app's version name by delegating to AppUtils with the given context.
 */
package com.evlalia.zfy.utils;

import android.content.Context;

import com.core.rsslib.utils.AppUtils;

public class PackageUtils {

    public static String getVersionName(Context context) {
        return AppUtils.getAppVersionName(context);
    }
}
