/*
 * Keeps the signed-in account in DataManager and switches it. The account id, phone, token, login
 * type, serialized account info and chat id are stored under fixed keys, and an empty account id
 * means signed out. A role switch either changes the stored role locally or asks the server for a
 * new session, rewrites the stored keys and opens the matching main screen. clearCache wipes the
 * store, chat session and cookies and posts logged-out events, and logout runs it once the server
 * answers with success.
 */
package com.evlalia.zfy.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.model.MessageModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.MessageUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.google.gson.Gson;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.ui.MainUserActivity;
import com.evlalia.zfy.ui.register.FragLogin;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {
  /**
   * 是否登录
   * @return true：已登录，false：未登录
   */
  public static boolean isLogin() {
    return !TextUtils.isEmpty((String) DataManager.get("accountId", ""));
  }

  /**
   * Opens the login screen when signed out; the return value reads the store again after that
   * call.
   */
  public static boolean isLoginOperate(Activity activity) {
    if (!isLogin()) {
      JumpUtils.setTitleToSwitch(activity, null, FragLogin.class);
    }

    return isLogin();
  }

  public static String userId() {
    return (String) DataManager.get("accountId", "");
  }

  public static String phone() {
    return (String) DataManager.get("accountPhone", "");
  }

  public static String loginType() {
    return (String) DataManager.get("accountType", "");
  }

  public static String accessToken() {
    return (String) DataManager.get("accountAccessToken", "");
  }

  /**
   * Account info is parsed from stored JSON only for SMS logins; any other stored type, empty
   * included, yields a blank model.
   */
  public static AuthorizeSmsModel loginInfo() {
    if (TextUtils.equals(loginType(), DataManager.TYPE_SMSLOGIN)) {
      String loginInfo = (String) DataManager.get("accountInfo", "");
      return new Gson().fromJson(loginInfo, AuthorizeSmsModel.class);
    } else {
      return new AuthorizeSmsModel();
    }
  }

  public static String imId() {
    return (String) DataManager.get("imId", "");
  }

  /**
   * The steps run in order inside one try, so an exception in any step skips every later one, the
   * two events included, and is only printed.
   */
  public static void clearCache() {
    try {
      LoadingUtils.dismiss();
      DataManager.clear();
      ChatUtils.logout();
      ChatUtils.release();
      ApiServiceUtils.resetCookieStore();
      EventBus.getDefault().post(new LoginStatusEvent(false));
      EventBus.getDefault().post(new MessageModel(MessageUtils.Type.ease));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Toggles the role: USER becomes DESIGNER, and any other stored value, empty included, becomes
   * USER.
   */
  public static void changeRole(Activity activity) {
    String role = UserRoleUtils.getUserRole();
    String roleRe = "USER".equals(role) ? "DESIGNER" : "USER";

    changeRole(activity, roleRe);
  }

  /**
   * When signed out the role changes locally only; when signed in, the server issues a session for
   * the requested user type first.
   */
  public static void changeRole(Activity activity, String typeName) {
    if (!isLogin()) {
      clearCache();
      onJumpPage(activity, typeName);
    } else {
      ParamsUtil paramsUtil = new ParamsUtil();
      paramsUtil.put("clientType", "ANDROID");
      paramsUtil.put("appCode", "YT-APP");
      paramsUtil.put("userType", typeName);

      ApiServiceUtils.provideUserService().switchUserType(paramsUtil.getBody())
        .compose(RxSchedulers.io_main())
        .subscribe(new BaseAction<AuthorizeSmsModel>(activity, "切换中···") {
          @Override
          public void onSuccessedCall(AuthorizeSmsModel data, String msg) {
            // The wipe must come before the writes below, because clearing DataManager afterwards
            // would erase the new session; it also posts a logged-out event, which the logged-in
            // event below then follows.
            LoginUtils.clearCache();
            DataManager.set("accountId", data.getUserId());
            DataManager.set("accountPhone", data.getMobile());
            DataManager.set("accountAccessToken", data.getAccessToken());
            DataManager.set("accountType", DataManager.TYPE_SMSLOGIN);
            DataManager.set("accountInfo", new Gson().toJson(data));
            DataManager.set("imId", data.getImId());

            EventBus.getDefault().post(new LoginStatusEvent(true, data.getUserId(), data.getNickName(), data.getAvatar()));
            ChatUtils.login();

            LoginUtils.onJumpPage(activity, typeName);
          }
        }, new ThrowableAction());
    }
  }

  /**
   * The role is stored first and read back, so the screen choice follows what UserRoleUtils
   * returns rather than typeName directly; the calling activity is finished after the new one
   * starts.
   */
  private static void onJumpPage(Activity activity, String typeName) {
    UserRoleUtils.setUserRole(typeName);

    String role = UserRoleUtils.getUserRole();
    if ("USER".equals(role)) {
      ToastUtils.showShort("已切换为商家");
      activity.startActivity(new Intent(activity, MainUserActivity.class));
    } else {
      ToastUtils.showShort("已切换为设计师");
      activity.startActivity(new Intent(activity, MainDesignerActivity.class));
    }
    activity.finish();
  }

  public static void logout(Activity activity) {
    // Nothing is sent until the user confirms in the popup; both success callbacks, with or
    // without data, run the same wipe, toast and logged-out event.
    CommonPopupWindow.setOnClickListener(activity, "确定要退出登录？", new CommonPopupWindow.OnPopupClickListener() {
      @Override
      public void popupOk(View v) {
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideUserService().logout(paramsUtil.getBody())
          .compose((RxSchedulers.io_main()))
          .subscribe(new BaseAction<Object>(activity, "退出中···") {
            @Override
            public void onSuccessedCall(Object obj, String msg) {
              LoginUtils.clearCache();
              ToastUtils.showShort("退出成功");
              EventBus.getDefault().post(new LoginStatusEvent(false));
            }

            @Override
            public void onSuccessedNoDataCall(String msg) {
              super.onSuccessedNoDataCall(msg);
              LoginUtils.clearCache();
              ToastUtils.showShort("退出成功");
              EventBus.getDefault().post(new LoginStatusEvent(false));
            }
          }, new ThrowableAction());
      }

      @Override
      public void popupCancel(View v) {
        CommonPopupWindow.dismiss();
      }
    });
  }
}
