/*
 * Runs QQ sign-in as a chain of callbacks. A constructor that takes an activity calls initQQ,
 * which creates the shared static Tencent instance and starts login unless a session is still
 * valid. BaseUiListener stores the openid and token from login, then requests the user profile and
 * hands it to mHandler as message 0. The handler keeps the avatar and nickname, then either
 * requests the unionid or, when the source tag is "from_qq", dismisses loading and logs out. Once
 * a non-empty unionid is read, loginQQ is called; failures along the way dismiss loading or log
 * out of QQ.
 */
package com.evlalia.zfy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.hyphenate.chatuidemo.HuanXinLogin;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evlalia.zfy.model.LoginModel;
import com.evlalia.zfy.utils.NetWorkUtils.OkHttpUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin {

    private Activity mActivity;
    /**
     * Static, so the SDK instance and listener are shared across instances; each initQQ call
     * replaces both, so the most recently initialised QQLogin owns them.
     */
    public static Tencent mTencent;
    public static BaseUiListener mBaseUiListener;
    private String openidString;
    private String access_token;//访问令牌。有了它才能用来做其它的事情了。
    private String expires_in;//Access Token的失效期
    private Map<String, String> params;
    private String headerImg;
    private String nickName;
    private String unionid;
    /**
     * Set only by the two-argument constructor; only the value "from_qq" changes the flow, making
     * the handler stop after the profile instead of fetching the unionid.
     */
    private String GoToAST;//QQ登录的来源标注

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries the profile JSONObject posted by the getUserInfo callback; other
            // values are not acted on.
            if (msg.what == 0) {
                JSONObject object = (JSONObject) msg.obj;
                try {
                    // getString throws if either key is missing, which goes to the catch below
                    // that dismisses loading and logs out.
                    headerImg = object.getString("figureurl_qq_2");
                    nickName = object.getString("nickname");

                    if (!TextUtils.equals(GoToAST, "from_qq")) {
                        getUnionId();//获得access_token后(登录)，要获取unionid
                    } else {
                        LoadingUtils.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("GoToAST", "from_qq");
                        logout();
                    }
                } catch (JSONException e1) {
                    LoadingUtils.dismiss();
                    logout();
                    e1.printStackTrace();
                }
            } else {
                int code = msg.what;
            }
        }
    };

    /**
     * Does not start login, and mActivity stays null, so initQQ needs an instance built with an
     * activity.
     */
    public  QQLogin() {
    }

    public  QQLogin(Activity activity) {
        mActivity = activity;
        initQQ();
    }

    public  QQLogin(Activity activity, String string) {
        mActivity = activity;
        GoToAST = string;
        initQQ();
    }


    public void initQQ() {
        // A missing QQ client only dismisses the loading indicator; the login below is still
        // attempted.
        if (!isQQClientAvailable(mActivity)) {
            LoadingUtils.dismiss();
        }
        //得到实例
        mBaseUiListener = new BaseUiListener();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);

        // When a session from an earlier login is still valid, login is skipped, no listener
        // callback arrives, and nothing further in this class runs.
        if (!mTencent.isSessionValid()) {
            mTencent.login(mActivity, "all", mBaseUiListener);
        }
    }

    /**
     * Walks every installed package looking for the QQ package name; returns false when the list
     * is null or nothing matches.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    private void getUnionId() {
        OkHttpUtil.downJSON("https://graph.qq.com/oauth2.0/me?access_token=" + access_token + "&unionid=1",
                new OkHttpUtil.OnDownDataListener() {
                    @Override
                    public void onResponse(String url, String result) {
                        try {
                            // The reply holds the JSON object inside other text, so only the span
                            // from the first '{' through the first '}' is parsed; for example
                            // x({"unionid":"u1"}) yields {"unionid":"u1"}.
                            String unionid1 = result.substring(result.indexOf("{"), result.indexOf("}") + 1);
                            JSONObject jsonObject = new JSONObject(unionid1);
                            unionid = jsonObject.getString("unionid");
                            // An empty unionid ends the flow quietly: neither loginQQ nor logout
                            // is called.
                            if (!TextUtils.isEmpty(unionid)) {
                                loginQQ();
                            }

                        } catch (JSONException e) {
                            logout();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String url, String result) {
                        ToastUtils.showShort(result);
                        logout();
                    }
                });
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            try {
                // The login result is read as a JSONObject with these three keys; if one is
                // missing the exception is only printed and the profile request below still runs
                // with whatever token the instance already holds.
                openidString = ((JSONObject) object).getString("openid");
                access_token = ((JSONObject) object).getString("access_token");

                expires_in = ((JSONObject) object).getString("expires_in");

                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(access_token, expires_in);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The profile is fetched with the token just set on mTencent; its result goes to
            // mHandler, so reading the fields and starting the next network step happen on the
            // handler's thread.
            QQToken mQQToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(mActivity, mQQToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    Message msg = new Message();
                    msg.obj = object;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(UiError e) {
                    LoadingUtils.dismiss();
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            LoadingUtils.dismiss();
        }

        @Override
        public void onCancel() {
        }
    }

    public void loginQQ() {
    }

    /**
     * The null check covers the static instance before any initQQ has created it.
     */
    private void logout() {
        if (mTencent != null) {
            mTencent.logout(mActivity);
        }
    }

    private void entryMainUI(LoginModel loginEntity) {
        setShareFile(loginEntity);
        EventBus.getDefault().post(new LoginStatusEvent(true));
        mActivity.finish();
    }

    private void setShareFile(LoginModel loginEntity) {
        HuanXinLogin.setEaseUser(loginEntity.getUserImg(), loginEntity.getAlias());
    }
}
