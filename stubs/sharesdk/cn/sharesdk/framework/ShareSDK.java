// Stand-in for Mob ShareSDK's cn.sharesdk.framework.ShareSDK (library not served): inert.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
