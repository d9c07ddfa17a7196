/*
 * Receives WeChat's callbacks for sign-in and for sharing, and dispatches on the response type in
 * onResp. A share result shows a toast for success or denial and closes the activity. A sign-in
 * result starts a chain of HTTP calls, each begun from the previous callback: code to access token
 * (with a refresh path), token to user profile, then the app's own login endpoint. On success the
 * account is saved in DataManager, chat login starts and a LoginStatusEvent is posted. Every
 * failure path that closes the activity goes through finish, which dismisses toasts, loading and
 * popups.
 */
package com.evlalia.zfy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.PhoneIdUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.HuanXinLogin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.LoginModel;
import com.evlalia.zfy.model.LoginWxAccessTokenModel;
import com.evlalia.zfy.model.LoginWxUnionIDModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.NetWorkUtils.OkHttpUtil;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Filled in step by step by the token and profile replies and read by loginWX; access_token
     * also decides in wxLogin whether a token is already held.
     */
    public String headerimg, name_alias, openid, unionid, access_token;

    private void handleIntent(Intent intent) {
        // The WeChat result arrives in the intent that opened this activity; handleIntent parses
        // it and calls onReq or onResp on this activity.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 21, clears translucent bars, lets the layout extend under both system bars and
        // paints both bars with the app's system colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_app_sys));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.color_app_sys));
        }
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        // Read again in loginWX, where an empty value stops sign-in before the request.
        phoneId = PhoneIdUtils.getPhoneId(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a running instance is reused for a new WeChat
        // callback.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        switch (type) {
            // Auth replies start the login chain; message-to-WeChat replies are share results;
            // other types are ignored and the activity stays open.
            case ConstantsAPI.COMMAND_SENDAUTH:
                wxLogin(resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                wxShare(resp);
                break;
            default:
                break;
        }

    }

    /**微信分享回调
     * @param resp
     */
    private void wxShare(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // transaction is the string set on the outgoing share request; one containing
                // "webpage" is reported as a favourite, anything else as a share.
                if (resp.transaction.contains("webpage")) {
                    ToastUtils.showShort("收藏成功");
                } else {
                    ToastUtils.showShort("分享成功");
                }
                break;
            // Common errors and user cancellation close without a message.
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (resp.transaction.contains("webpage")) {
                    ToastUtils.showShort("收藏被拒绝");
                } else {
                    ToastUtils.showShort("分享被拒绝");
                }
                break;
            default:
                break;
        }
        // Every share outcome closes this activity.
        finish();
    }

    /**
     * Written by the reply callback in checkAccess_token.
     */
    public int errcode;

    /**微信登录回调
     * @param resp
     */
    private void wxLogin(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The auth code goes into the static field that getAccess_token builds its URL from.
            code = ((SendAuth.Resp) resp).code;
            // Every branch ends in getAccess_token; when a token is already held,
            // checkAccess_token is called first.
            if (access_token == null) {
                getAccess_token();
            } else {
                if (checkAccess_token() != 0) {//若用户只想访问基本资料，可跳过判断这一步
                    getAccess_token();
                } else {
                    getAccess_token();
                }

            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShort("取消登录");
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtils.showShort("拒绝授权");
            finish();
        } else {
            finish();
        }
    }

    private void getUnionID() {
        // The profile reply supplies nickname, avatar URL, openid and unionid; its openid replaces
        // the one stored by the token step.
        OkHttpUtil.getSubmitForm("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token
                + "&openid=" + openid, new OkHttpUtil.OnDownDataListener() {

            @Override
            public void onResponse(String url, String result) {
                if (result != null) {
                    loginWxUnionIDModel = new Gson().fromJson(result, LoginWxUnionIDModel.class);
                    if (loginWxUnionIDModel != null) {
                        name_alias = loginWxUnionIDModel.getNickname();
                        headerimg = loginWxUnionIDModel.getHeadimgurl();
                        openid = loginWxUnionIDModel.getOpenid();
                        unionid = loginWxUnionIDModel.getUnionid();
                        // An empty nickname counts as failure; otherwise loginWX sends the
                        // collected fields. A null body or null parse result leaves the activity
                        // open with no message.
                        if (TextUtils.isEmpty(name_alias)) {
                            ToastUtils.showShort(getString(R.string.wx_login_failed));
                            finish();
                        } else {
                            loginWX();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String url, String result) {
                // Only shows the message; the activity stays open.
                ToastUtils.showShort(result);
            }
        });
    }

    private LoginWxUnionIDModel loginWxUnionIDModel;
    private LoginWxAccessTokenModel wxLoginEntity;
    public String refresh_token;


    /**
     * Static, so the latest auth code is shared by every instance.
     */
    public static String code;

    private String phoneId;

    private void getAccess_token() {
        // Exchanges the one-time code from wxLogin, together with the app ID and secret, for
        // access and refresh tokens.
        OkHttpUtil.getSubmitForm("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret="
                + "YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code", new OkHttpUtil.OnDownDataListener() {

            @Override
            public void onResponse(String url, String result) {
                if (result != null) {
                    wxLoginEntity = new Gson().fromJson(result, LoginWxAccessTokenModel.class);
                    // A reply without an access token is treated as an error body and passed to
                    // refreshToken, which reads its errcode.
                    if (wxLoginEntity != null && !TextUtils.isEmpty(wxLoginEntity.getAccess_token())) {
                        refresh_token = wxLoginEntity.getRefresh_token();
                        openid = wxLoginEntity.getOpenid();
                        access_token = wxLoginEntity.getAccess_token();
                        getUnionID();
                    } else {
                        refreshToken(result);
                    }
                }
            }

            @Override
            public void onFailure(String url, String result) {
                ToastUtils.showShort("onFailure" + result);
                finish();
            }
        });
    }

    /**
     * The refresh URL is built from the stored refresh_token field before the error body is
     * parsed.
     */
    private void refreshToken(String result) {
        String refreshToken = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WECHAT_APP_ID"
                + "&grant_type=refresh_token&refresh_token=" + refresh_token;
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errcode = jsonObject.getInt("errcode");
            // Only errcode 40029 leads to a refresh request; any other code, or a body without
            // errcode, closes with the login-failed toast.
            if (errcode == 40029) {
                OkHttpUtil.getSubmitForm(refreshToken, new OkHttpUtil.OnDownDataListener() {
                    @Override
                    public void onResponse(String url, String result) {
                        if (result != null) {
                            wxLoginEntity = new Gson().fromJson(result, LoginWxAccessTokenModel.class);
                            // A parsed reply continues straight to getUnionID; a null parse result
                            // is passed back into refreshToken, where it fails to parse and closes
                            // the activity.
                            if (wxLoginEntity != null) {
                                refresh_token = wxLoginEntity.getRefresh_token();
                                openid = wxLoginEntity.getOpenid();
                                access_token = wxLoginEntity.getAccess_token();
                                getUnionID();
                            } else {
                                refreshToken(result);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String url, String result) {
                        ToastUtils.showShort(getString(R.string.wx_login_failed));
                        finish();
                    }
                });
            } else {
                ToastUtils.showShort(getString(R.string.wx_login_failed));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(getString(R.string.wx_login_failed));
            finish();
        }

    }

    /**
     * Sends the token check asynchronously; its reply updates the errcode field when it arrives.
     */
    public int checkAccess_token() {
        OkHttpUtil.getSubmitForm("https://api.weixin.qq.com/sns/auth?access_token=" + access_token
                + "&openid=" + openid, new OkHttpUtil.OnDownDataListener() {

            @Override
            public void onResponse(String url, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        errcode = jsonObject.getInt("errcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override

            public void onFailure(String url, String result) {
            }
        });
        return errcode;
    }

    private void loginWX() {
        try {
            // The avatar is loaded into an ImageView that is never attached; an exception here
            // only shows a toast and login continues.
            ImageView imageView = new ImageView(getApplication());
            GlideUtils.displayCircle(WXEntryActivity.this, headerimg, imageView);
        } catch (Exception e) {
            ToastUtils.showShort(getString(R.string.wx_get_userinfo_failed));
        }
        ParamsUtil paramsUtil = new ParamsUtil();
        // Fixed request values, with phone and verifyCode sent empty.
        paramsUtil.put("userType", "2");
        paramsUtil.put("thirdType", "2");
        paramsUtil.put("appType", "1");
        paramsUtil.put("jgRegisterId", PhoneIdUtils.getPhoneId(this));
        paramsUtil.put("version", Utils.getAppVersionName());
        paramsUtil.put("phone", "");
        paramsUtil.put("verifyCode", "");
        // loginWX is reached only after a token reply has set wxLoginEntity, so in this flow the
        // identity fields are added.
        if (wxLoginEntity != null) {
            paramsUtil.put("unionId", unionid);
            paramsUtil.put("openId", openid);
            paramsUtil.put("alias", name_alias);
            paramsUtil.put("userImg", headerimg);
        }
        // Checked after the parameters are built but before any request: a missing phone ID or
        // nickname ends with the failure toast.
        if (TextUtils.isEmpty(phoneId) || TextUtils.isEmpty(name_alias)) {
            ToastUtils.showShort(getString(R.string.wx_login_failed));
            finish();
            return;
        }
        ApiServiceUtils.provideUserService()
                .wxLogin(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<LoginModel>(this, getString(R.string.app_dialog_loading_login)) {
                    @Override
                    public void onSuccessedCall(LoginModel loginModel, String message) {
                        // Saves the account under fixed keys; accountType is recorded as
                        // TYPE_SMSLOGIN here as well.
                        DataManager.set("accountId", loginModel.getUserId());
                        DataManager.set("accountPhone", loginModel.getMobile());
                        DataManager.set("accountAccessToken", loginModel.getAccessToken());
                        DataManager.set("accountType", DataManager.TYPE_SMSLOGIN);
                        DataManager.set("accountInfo", new Gson().toJson(loginModel));
                        DataManager.set("imId", loginModel.getImId());
                        // Chat login is started before the success event is posted and the
                        // activity closes.
                        ChatUtils.login();
                        entryMainUI(loginModel);
                    }

                    @Override
                    public void onFailedCall(String code, String message, LoginModel loginModel) {
                        finish();
                        ToastUtils.showShort(getString(R.string.wx_login_failed));
                    }
                }, throwable -> {
                    finish();
                    ToastUtils.showShort(getString(R.string.wx_login_failed));
                });
    }

    /**
     * Stores the avatar and alias for the chat user, tells subscribers that login succeeded, then
     * closes.
     */
    private void entryMainUI(LoginModel loginEntity) {
        setShareFile(loginEntity);
        EventBus.getDefault().post(new LoginStatusEvent(true));
        finish();
    }

    private void setShareFile(LoginModel loginEntity) {
        HuanXinLogin.setEaseUser(loginEntity.getUserImg(), loginEntity.getAlias());
    }

    @Override
    public void finish() {
        super.finish();
        ToastUtils.dismiss();
        LoadingUtils.dismiss();
        CommonPopupWindow.dismiss();
    }
}
