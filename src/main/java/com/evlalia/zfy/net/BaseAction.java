/*
 * Handles the result of one Retrofit/Rx request as an Rx Action1 over BaseRespModel. A constructor
 * given an activity opens the loading dialog at once. call() then closes the dialog, dispatches on
 * the response code to success, no-data success, failure or token-expiry handling, and finally
 * calls onCompletedCall. Every constructor chains into the four-argument one, so all instances
 * pass through the same setup. Subclasses must implement onSuccessedCall and may override the
 * other hooks.
 */
package com.evlalia.zfy.net;

import android.app.Activity;
import android.text.TextUtils;

import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiCode;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;

import rx.functions.Action1;

/**
 * retrofit+rx接口调用回调处理（成功，失败，已经加载提示，停止加载提示）
 */

public abstract class BaseAction<T> implements Action1<BaseRespModel<T>> {

    /**
     * Default true: without it a failure shows no toast; isCheckLogin controls whether token
     * expiry opens the login page.
     */
    private boolean isToast = true;         //是否显示toast
    private boolean isCheckLogin = true;    //是否校验登录
    private String loadingText = "";

    /**
     * Also acts as the loading flag: when it is null, no dialog is shown or dismissed in call().
     */
    private Activity activity;

    public BaseAction() {
    }

    public BaseAction(Activity activity) {
        this(activity, "");
    }

    public BaseAction(Activity activity, String loadingText) {
        this(activity, true, loadingText);
    }

    public BaseAction(boolean isToast) {
        this(null, isToast, "");
    }

    public BaseAction(Activity activity, boolean isShowLoading) {
        this(activity, isShowLoading, true);
    }

    public BaseAction(boolean isToast, boolean isCheckLogin) {
        this(null, isToast, isCheckLogin);
    }

    public BaseAction(Activity activity, boolean isShowLoading, boolean isCheckLogin) {
        // With isShowLoading false, null is passed instead of the activity, so no dialog opens and
        // call() skips the dismiss.
        this(isShowLoading ? activity : null, true, isCheckLogin, "");
    }

    public BaseAction(Activity activity, boolean isToast, String loadingText) {
        this(activity, isToast, true, loadingText);
    }

    public BaseAction(Activity activity, boolean isToast, boolean isCheckLogin, String loadingText) {
        this.activity = activity;
        this.isToast = isToast;
        this.isCheckLogin = isCheckLogin;
        this.loadingText = loadingText;
        // The dialog opens during construction, not at subscription, so create the action right
        // before subscribing or the dialog appears early.
        dialogLoading();
    }

    private void dialogLoading() {
        // A second action created while a dialog is already showing opens none of its own. Each
        // action that has an activity still calls dismiss when its response arrives.
        if (activity != null && !LoadingUtils.isShowing()) {
            LoadingUtils.show(activity, TextUtils.isEmpty(loadingText) ? "加载中..." : loadingText);
        }
    }

    @Override
    public void call(BaseRespModel<T> respModel) {
        if (activity != null) LoadingUtils.dismiss();

        // Default code for a null response, so onCompletedCall still gets a value.
        String code = "404";
        if (respModel != null) {
            code = respModel.getCode();
            if (!TextUtils.isEmpty(code)) {
                if (TextUtils.equals(code, ApiCode.CODE_OK)) {
                    // A CODE_OK response with null data goes to onSuccessedNoDataCall, so
                    // onSuccessedCall only ever receives non-null data.
                    if (respModel.getData() != null) {
                        onSuccessedCall(respModel.getData(), respModel.getDesc());
                    } else {
                        onSuccessedNoDataCall(respModel.getDesc());
                    }
                } else if (TextUtils.equals(code, ApiCode.CODE_TOKEN)) {
                    // 登录失效：已在登录页或不校验登录时直接结束，不回调onCompletedCall
                    if (FragLogin.isInstance || !isCheckLogin) {
                        return;
                    }
                    // Opens the login page as single top, then clears the cache only if a login is
                    // present. onFailedCall is not called here, so no toast appears, and
                    // onCompletedCall still runs afterward.
                    JumpUtils.setTitleToSwitchSingleTop(ContextUtils.getContext(), null, FragLogin.class);
                    if (LoginUtils.isLogin()) {
                        LoginUtils.clearCache();
                    }
                } else {
                    // The response's data is passed through, so a subclass can read an error
                    // payload.
                    onFailedCall(respModel.getCode(), respModel.getDesc(), respModel.getData());
                }
            } else {
                // An empty code counts as a network error with code 404.
                code = "404";
                onFailedCall(code, ContextUtils.getContext().getString(R.string.error_net_error), null);
            }
        } else {
            onFailedCall(code, ContextUtils.getContext().getString(R.string.error_net_error), null);
        }
        // Passes the response's own code whenever a response exists. For a response with an empty
        // code, onFailedCall receives "404" but onCompletedCall receives that empty code.
        onCompletedCall(respModel != null ? respModel.getCode() : code);
    }

    public abstract void onSuccessedCall(T model, String desc);

    /**
     * 成功获取respModel，但是data为null
     */
    public void onSuccessedNoDataCall(String desc) {

    }

    public void onFailedCall(String code, String desc, T data) {
        // Dismisses the dialog even when no activity was given. An override that does not call
        // super loses both this dismiss and the toast.
        LoadingUtils.dismiss();
        if (isToast) {
            ToastUtils.showShort(desc);
        }
    }

    /**
     * Runs after every path except the early return on token expiry.
     */
    public void onCompletedCall(String code) {

    }
}
