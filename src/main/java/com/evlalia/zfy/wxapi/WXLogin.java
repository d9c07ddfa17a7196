/*
 * Starts WeChat sign-in on construction: it registers the app and, if WeChat is installed, sends
 * an auth request for the user-info scope, whose reply reaches WXEntryActivity. If WeChat is
 * missing or a step throws, loading is dismissed; only the missing case shows a toast.
 */
package com.evlalia.zfy.wxapi;

import android.app.Activity;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlalia.zfy.R;

public class WXLogin {

    private Activity mActivity;

    public WXLogin(Activity activity) {
        mActivity = activity;
        initWX();
    }

    private void initWX() {

        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity,
                    "YOUR_WECHAT_APP_ID", true);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            if (!wxapi.isWXAppInstalled()) {
                LoadingUtils.dismiss();
                ToastUtils.showShort(R.string.wx_no_install);
                return;
            }
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "DM_Wechat_login";
            wxapi.sendReq(req);
        } catch (Exception e) {
            LoadingUtils.dismiss();
            e.printStackTrace();
        }
    }
}
