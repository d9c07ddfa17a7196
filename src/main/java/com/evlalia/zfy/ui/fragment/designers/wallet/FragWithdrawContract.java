/*
 * Shows a contract-signing page in a WebView. The fragment arguments supply the page URL, a jump
 * URL that marks completion, a type string, a wallet account and a group flag. When the page
 * navigates to an address beginning with the jump URL, the type picks what follows: opening the
 * auth info screen, the withdraw confirmation, a bank contract page, or just posting a change
 * event, before the screen finishes. Other navigations stay inside the WebView. File chooser
 * requests from the page open a media picker, and the picked file returns through onActivityResult
 * to the stored callback. onDestroy detaches and destroys the WebView.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.model.WithdrawContractModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.account.AuthInfoActivity;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragWithdrawContract extends BaseFragment {

    private static final String AGREED_URL_DEBUG = "http://contract-staging.example";
    private static final String AGREED_URL = "http://contract.example";
    private static final String AGREED_URL_BANK = "http://bank.example";
    private static final String AGREED_URL_BANK_TEST = "http://bank-staging.example";



    /**
     * The same code is passed to the media picker and checked in onActivityResult, which pairs a
     * returning pick with the page's pending file chooser.
     */
    private static final int REQUEST_CODE = 1333;

    @BindView(R.id.wv_content)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    View pbLoading;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Set by onShowFileChooser and answered in onActivityResult. The page's chooser waits until
     * this callback receives a value.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Drives the branch taken on completion: "my", "identityAuth", "identityAuthBank", or anything
     * else.
     */
    private String type;

    private WalletAccount walletAccount;
    private boolean isGroup;

    @Override
    public int setFragmentId() {
        return R.layout.frag_withdraw_contract;
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        // Without arguments, nothing is read and no page loads.
        if(getArguments() != null){
            type = IntentUtils.get(this, "mTypes", "");
            walletAccount = IntentUtils.get(this, "mData3s", new WalletAccount());
            isGroup = (boolean)IntentUtils.get(this, "mBooleans", false);
            final String url = getArguments().getString("mDatas");
            final String jumpUrl = getArguments().getString("mJump_KEY");
            // An empty URL logs an error and finishes the activity. The type check below still
            // runs afterwards.
            if (!TextUtils.isEmpty(url)) {
                initWebView(url, jumpUrl);
            } else {
                Log.e("FragWithdrawContract", "error, signContractUrl is null!!");
                activity.finish();
            }
            // Only the bank contract flow checks camera permission, presumably because its page
            // can ask for a photo through the file chooser.
            if(TextUtils.equals(type,"identityAuthBank")){
                PermissionUtils.permissionCheckCamera(activity);//检查相机权限
            }

        }
    }

    protected void initWebView(String url, final String jumpUrl) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);// 不允许file域页面以url形式跨域访问内容
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        // 设置优先级为高
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持自动打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0以上不允许加载http和https混合的页面
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("hexj", "newProgress=" + newProgress);
                // The loading indicator shows for any progress below 100 and hides once the page
                // reports 100.
                pbLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            //5.0++版本
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer through
                // filePathCallback, so the callback is stored until the picker result arrives.
                mUploadCallbackAboveL = filePathCallback;
                IntentUtils.openMediaStore(getActivity(), 1, REQUEST_CODE);
                return true;
            }
        });
        // 设置WebClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("hexj", "shouldOverrideUrlLoading url=" + url);
                if (url.startsWith(jumpUrl)) {
                    if(TextUtils.equals(type,"my")){
                        EventBus.getDefault().post(new WithdrawAccountChangeEvent());
                        startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }else if(TextUtils.equals(type,"identityAuth")){
                        if(walletAccount.isBankReal()){
                            Bundle mBundles = new Bundle();
                            mBundles.putSerializable("mDatas", walletAccount);
                            mBundles.putBoolean("mBooleans", isGroup);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "提现确认", ActvWithdrawV2.class, mBundles);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }else{
                            getSignContractBank();
                        }
                    }else if (TextUtils.equals(type, "identityAuthBank")) {
                        Bundle mBundles = new Bundle();
                        mBundles.putSerializable("mDatas", walletAccount);
                        mBundles.putBoolean("mBooleans", isGroup);
                        JumpUtils.setTitleWithDataSwitch(getActivity(), "提现确认", ActvWithdrawV2.class, mBundles);

                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        EventBus.getDefault().post(new WithdrawAccountChangeEvent());
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling on any SSL error stops a page with a certificate problem from
                // loading.
                handler.cancel();
            }
        });

        Log.d("hexj", "url=" + url);
        mWebView.loadUrl(url);
    }

    /**
     * Requests a bank contract URL. When it succeeds, the method posts a change event, opens a new
     * instance of this fragment with the bank URL, jump URL, account, group flag and type
     * "identityAuthBank", and finishes the current screen. An empty URL is only logged, and the
     * current page stays open.
     */
    private void getSignContractBank() {
        ApiServiceUtils.provideDesignerService().bankSigContract(new ParamsUtil().getForm())
        .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WithdrawContractModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WithdrawContractModel contractModel, String msg) {
                        EventBus.getDefault().post(new WithdrawAccountChangeEvent());
                        final String url = contractModel.getSignContractUrl();
                        if (!TextUtils.isEmpty(url)) {
                            Bundle mBundles = new Bundle();
                            mBundles.putString("mJump_KEY", contractModel.getJumpUrl());
                            mBundles.putString("mDatas", url);
                            mBundles.putSerializable("mData3s", walletAccount);
                            mBundles.putString("mTypes", "identityAuthBank");
                            mBundles.putBoolean("mBooleans", isGroup);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "银行认证", FragWithdrawContract.class, mBundles);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            Log.e("ActvWithdraw", "error, signContractUrl is null!!");
                        }
                    }
                }, new ThrowableAction());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE supplies a file, using the compressed path of
        // the first picked item. Every other path hands null to the callback, which completes the
        // page's chooser with no file so it can be opened again.
        if ((Activity.RESULT_OK == resultCode) && ((REQUEST_CODE == requestCode))) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                Uri uri = Uri.fromFile(new File(localMedia.getCompressPath()));
                if(uri == null){
                    uri = Uri.fromFile(new File(localMedia.getPath()));
                }
                if (uri != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
    }


    /**
     * The WebView is removed from its parent before destroy(), and loading and JavaScript are
     * stopped first, so that no callback reaches a torn-down view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

}
