/*
 * Shows one kind of content, chosen by the "type" argument read in initData: a fixed list of
 * agreement images in the recycler, a contract bitmap downloaded into the scroll view, an HTML
 * string, or a URL in the WebView. For URLs, app cookies are copied into the WebView first, page
 * events are routed to protected hooks that subclasses may override, and each page start arms a
 * 15-second timer that shows the failure view if nothing became visible. Login URLs and the
 * page-side fun.toLogin() call both open the login screen. A bottom bar appears when "mTypes" is
 * set, and its buttons end the activity with or without RESULT_OK.
 */
package com.evlalia.zfy.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CookieModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.BitmapUtils;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 子类可重写：setOnPageStarted、setOnPageFinished、setOnPageCommitVisible、setShouldOverrideUrlLoading。
 */
public class BaseWebView extends BaseFragment {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    public static final String TYPE_STRING = "string";
    public static final String TYPE_WEBURL = "webUrl";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_TREATY = "treaty";
    public static final String TYPE_IMAGEURL_BYTE = "imageByteUrl";
    public static final String TYPE_IMAGEURL_TREATY = "imageTreatyUrl";
    public static final String TYPE_IMAGEURL_SETMEAL = "imageSetMealUrl";

    public static final String DATA_TREATY_REGISTER = "1";
    public static final String DATA_TREATY_BUYOUT = "2";
    public static final String DATA_TREATY_VIP = "3";
    public static final String DATA_TREATY_EXCHANGE = "4";

    public static final String DATA_ARTICLE_DESIGN_UPLOAD_FAQ = "DESIGN_UPLOAD_FAQ";
    public static final String DATA_ARTICLE_DESIGN_UPLOAD_ORIGINAL_FAQ = "DESIGN_UPLOAD_ORIGINAL_FAQ";
    public static final String DATA_ARTICLE_RUIDOU = "RUIDOU";
    public static final String DATA_ARTICLE_MY_INCOME_FAQ = "MY_INCOME_FAQ";
    public static final String DATA_ARTICLE_WITHDRAWAL_RULES = "WITHDRAWAL_RULES";

    protected WebView mWebView;
    protected XRecyclerView mRecycler;
    protected ImageView mImageView;
    protected ScrollView mScrollView;
    protected View mWebViewFailed;
    protected View mWebViewLoading;
    RelativeLayout commWebViewBottom;
    TextView commWebViewCancel;

    protected String clsType;
    protected String mType;
    protected String mData;
    protected WebSettings mSettings;
    /**
     * isLoading defaults to true and gates the loading dialog in setOnPageStarted; isPageVisible
     * is what the timeout checks before showing the failure view.
     */
    protected boolean isLoading = true, isPageFinished, isPageVisible;
    private Subscription mSubscribe;

    @Override
    public int setFragmentId() {
        return R.layout.frag_comm_webview;
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
        initData();
    }

    protected void initData() {
        clsType = IntentUtils.get(this, "mTypes", "");
        mType = IntentUtils.get(this, KEY_TYPE, "");
        // mData is only assigned when the stored KEY_DATA value is a String; otherwise it stays
        // null, and loadString then returns without loading.
        if (IntentUtils.get(this, KEY_DATA, "") instanceof String)
            mData = IntentUtils.get(this, KEY_DATA, "");

        // Any non-empty mTypes shows the bottom bar; only "launch" also relabels the cancel button
        // and adds the agreement title header above the recycler.
        if (!TextUtils.isEmpty(clsType)) {
            commWebViewBottom.setVisibility(View.VISIBLE);
            if (TextUtils.equals(clsType, "launch")) {
                commWebViewCancel.setText("不同意");
                View view = View.inflate(getContext(), R.layout.header_agreement_title, null);
                mRecycler.addHeaderView(view);
            }
        }

        // Dispatch on mType; an empty or unknown type leaves every view as inflated and loads
        // nothing.
        if (TextUtils.equals(mType, TYPE_IMAGEURL_TREATY) || TextUtils.equals(mType, TYPE_IMAGEURL_SETMEAL)) {
            List<String> list = new ArrayList<>();
            if (TextUtils.equals(mType, TYPE_IMAGEURL_TREATY)) {
                list.add("http://assets.example/resource/agreements/user_agreement_001.jpg");
                list.add("http://assets.example/resource/agreements/user_agreement_002.jpg");
                list.add("http://assets.example/resource/agreements/user_agreement_003.jpg");
                list.add("http://assets.example/resource/agreements/user_agreement_004.jpg");
                list.add("http://assets.example/resource/agreements/user_agreement_005.jpg");
            } else if (TextUtils.equals(mType, TYPE_IMAGEURL_SETMEAL)) {
                list.add("http://assets.example/resource/agreements/epay1.png");
                list.add("http://assets.example/resource/agreements/epay2.png");
                list.add("http://assets.example/resource/agreements/epay3.png");
                list.add("http://assets.example/resource/agreements/epay4.png");
            }
            // Each URL becomes one row, so the treaty type shows five images and the set-meal type
            // shows four.
            loadRecycler(list);
        } else if (TextUtils.equals(mType, TYPE_TREATY)) {
            loadTreaty();
        } else if (TextUtils.equals(mType, TYPE_ARTICLE)) {
            loadArticle();
        } else if (TextUtils.equals(mType, TYPE_IMAGEURL_BYTE)) {
            loadImage(mData);
        } else if (TextUtils.equals(mType, TYPE_STRING)) {
            loadString(mData);
        } else if (TextUtils.equals(mType, TYPE_WEBURL)) {
            loadWebUrl(mData);
        }
    }

    /**
     * Default hook shows the loading dialog only when isLoading is true and the caller did not ask
     * for dialog loading, so loadWebUrl(url, true) skips it.
     */
    protected void setOnPageStarted(WebView view, String url, Bitmap favicon, boolean showDialogLoading) {
        if (isLoading && !showDialogLoading)
            LoadingUtils.show(getActivity(), true);
    }

    /**
     * The getActivity check skips the dismiss once the fragment is detached, since a late page
     * callback can arrive after that.
     */
    protected void setOnPageFinished(WebView view, String url) {
        if (getActivity() != null)
            LoadingUtils.dismiss(false);
    }

    protected void setOnPageCommitVisible(WebView view, String url) {
    }

    /**
     * Return true to consume the URL. It is consulted only after the login check below, so login
     * URLs never reach it.
     */
    protected boolean setShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void loadWebUrl(String url) {
        loadWebUrl(url, false);
    }

    /**
     * Settings and clients are reapplied on every call; cookies are synced before loadUrl so the
     * first request already carries them.
     */
    protected void loadWebUrl(String url, boolean isShowDialogLoading) {
        //将 cookie 同步到 WebView
        syncCookie(url);

        mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);//设置js是否可用：
        mSettings.setAllowFileAccess(true);//设置是否允许WebView使用File协议访问文件
        mSettings.setDatabaseEnabled(true);//开启数据库存储
        mSettings.setDomStorageEnabled(true);//是否开启Dom缓存，默认不开启
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式：
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        // On API 21 and above, http resources inside an https page are blocked rather than loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //安卓5.0的手机，加上下面这句代码，系统不会加载混合内容
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); //设置WebView不加载混合内容，不允许https页面中有http的元素
        }

        // The local class only forwards overview mode to mSettings; loading with overview mode
        // zooms the page out to fit the screen width.
        class MyWebViewClient {
            void setLoadWithOverviewMode(boolean overview) {
                mSettings.setLoadWithOverviewMode(overview);//页面缩放至适合屏幕大小
            }
        }
        new MyWebViewClient().setLoadWithOverviewMode(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                IntentUtils.openMediaStore(getActivity(), 1, REQUEST_CODE);
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webView-urL: ", url);
                // A URL containing "/login" opens the login screen and clears the stored login if
                // present, and true stops the WebView loading it; when the login screen is already
                // open, the URL falls through to the subclass hook.
                if (!TextUtils.isEmpty(url) && url.contains("/login") && !FragLogin.isInstance) {
                    JumpUtils.setTitleToSwitchSingleTop(ContextUtils.getContext(), null, FragLogin.class);
                    if (LoginUtils.isLogin())
                        LoginUtils.clearCache();
                    return true;
                }
                return setShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Finishing also counts as visible, so the timeout cannot show the failure view
                // afterwards; the timer is then cancelled outright.
                isPageVisible = isPageFinished = true;
                setOnPageFinished(view, url);
                unSubscribe();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setOnPageStarted(view, url, favicon, isShowDialogLoading);
                // The timer is armed on every page start, including redirects and in-page
                // navigations that reach onPageStarted.
                setWebViewTimeout();
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                isPageVisible = true;
                setOnPageCommitVisible(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }
        });

        // Registered before loadUrl so the first page can already call window.fun.toLogin().
        mWebView.addJavascriptInterface(new LoginInterface(), "fun");
        mWebView.loadUrl(url);
    }

    /**
     * Page script reaches toLogin through the "fun" name, and WebView invokes such methods on its
     * own background thread, not the UI thread. It repeats the login-URL check: open the login
     * screen unless it is already open, and clear a stored login.
     */
    class LoginInterface {
        @JavascriptInterface
        public void toLogin() {
            if (!FragLogin.isInstance) {
                JumpUtils.setTitleToSwitchSingleTop(ContextUtils.getContext(), null, FragLogin.class);
                if (LoginUtils.isLogin())
                    LoginUtils.clearCache();
            }
        }
    }

    /**
     * Takes the HTTP client's cookies under a fixed key and falls back to the cookie file when
     * that list is null or empty. When some exist, all WebView cookies are wiped and each is
     * written for url; for example name sid, value 1, domain d and path / becomes "sid=1;
     * domain=d; path=/". With no cookies, the WebView store is left untouched.
     */
    private void syncCookie(String url) {
        try {
            List<Cookie> cookies = ApiServiceUtils.cookieStore.get("/api.ytvip.com/yt-app/");
            if (cookies == null || cookies.isEmpty()) {
                if (CookieModel.getCookieFile() != null) {
                    cookies = CookieModel.getCookieFile().getCookies();
                }
            }

            if (cookies != null && !cookies.isEmpty()) {
                CookieSyncManager.createInstance(ContextUtils.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.setAcceptCookie(true);
                for (Cookie cookie : cookies) {
                    cookieManager.setCookie(url, cookie.name() + "=" + cookie.value()
                            + "; domain=" + cookie.domain() + "; path=" + cookie.path());
                }
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After 15000 ms the callback runs on the main thread because it touches views. It shows the
     * failure view only if no page became visible, and it always dismisses the dialog and drops
     * the subscription.
     */
    private void setWebViewTimeout() {
        mSubscribe = Observable.timer(15000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!isPageVisible && mWebViewFailed != null) {
                            mWebViewFailed.setVisibility(View.VISIBLE);
                        }
                        LoadingUtils.dismiss(false);
                        unSubscribe();
                    }
                });
    }

    /**
     * The WebView is hidden and the recycler is used as a plain list, with pull-to-refresh and
     * load-more both off.
     */
    private void loadRecycler(List<String> list) {
        mWebView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(getActivity(), R.layout.item_list_agreement, false) {
            @Override
            public void bindDatas(MyViewHolder holder, String item, int position) {
                ImageView img = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommonSkipCache(BaseWebView.this.getActivity(), item, img);
            }
        };
        mRecycler.setAdapter(adapter);
        adapter.setDatas(list);
    }

    private void loadImage(final String packageId) {
        mWebView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        // packageId is appended unencoded, so it must already be valid in a query string.
        final String url = "https://api.example/app/orders/getContract?packageId=" + packageId;
        LoadingUtils.show(getActivity());
        // The download runs on a new thread because Android forbids network access on the main
        // thread; the bitmap, possibly null, is handed to the main-looper handler as message 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtils.getNetBitmap(url);
                Message message = handle.obtainMessage();
                message.what = 0;
                message.obj = bitmap;
                handle.sendMessage(message);
            }
        }).start();
    }

    /**
     * Runs on the main looper so it can update mImageView. A null bitmap still dismisses the
     * dialog but leaves the image empty.
     */
    private Handler handle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                LoadingUtils.dismiss();
                Bitmap bmp = (Bitmap) msg.obj;
                if (bmp != null)
                    GlideUtils.displayCommonSkipCache(getActivity(), bmp, mImageView);
            }
        }
    };

    /**
     * 加载 HTML 字符串内容
     */
    private void loadString(String data) {
        if (TextUtils.isEmpty(data))
            return;
        // Only JavaScript is enabled here; none of loadWebUrl's other settings, cookies, hooks or
        // timeout apply to HTML strings.
        mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the HTML open in this same WebView rather than in another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isPageFinished = true;
                // After each load, every img is capped at the view's width with its height scaled
                // to keep its proportions, so wide images do not force sideways scrolling.
                mWebView.loadUrl("javascript:(function(){"
                        + "var obj = document.getElementsByTagName('img');"
                        + "for(var i = 0; i < obj.length; i++){"
                        + "var img = obj[i];"
                        + "img.style.maxWidth = '100%';"
                        + "img.style.height = 'auto';"
                        + "}"
                        + "})()");
            }
        });
        // A null base URL means relative links and resources in data have nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    private void loadTreaty() {
        new ParamsUtil().put("type", mData);
    }

    private void loadArticle() {
        LoadingUtils.show(getActivity());
        new ParamsUtil().put("code", mData);//文章标识
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.comm_webView_cancel) {
            // In launch mode, cancelling asks first and only "知道了" finishes the activity; because
            // the dialog is cancelable, backing out of it keeps the activity open.
            if (!TextUtils.isEmpty(clsType) && TextUtils.equals(clsType, "launch")) {
                AlertDialog.Builder builer = new AlertDialog.Builder(getContext());
                builer.setTitle("使用提示");
                builer.setMessage("您需要同意《用户协议与隐私政策》后方可使用本软件");
                builer.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
                builer.setCancelable(true);
                builer.show();
            } else {
                getActivity().finish();
            }
        } else if (i == R.id.comm_webView_ok) {
            // OK reports RESULT_OK with an empty intent to the starting activity before finishing.
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Safe to call repeatedly; it is reached from page finish, the timer itself and onDestroy.
     */
    private void unSubscribe() {
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
    }

    private void unWebView() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, and loading and script are
            // stopped first so no callbacks run into a torn-down view.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    protected final String COMETEAPPLYLOGIN = "competeApplyLogin";
    private static final int REQUEST_CODE = 1333;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a non-OK result still answers the callback with null, since WebView
        // will not open another chooser until the pending one is answered.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE) {
            mUploadCallbackAboveL.onReceiveValue(null);
            return;
        }
        // Only the first picked item is used, via its compressed path, falling back to the
        // original path; an empty selection answers null.
        List<LocalMedia> img = PictureSelector.obtainMultipleResult(data);
        if (img != null && img.size() > 0) {
            LocalMedia media = img.get(0);
            Uri imageUri = Uri.fromFile(new File(media.getCompressPath()));
            if (imageUri == null) {
                imageUri = Uri.fromFile(new File(media.getPath()));
            }
            if (imageUri != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before the fragment's view goes away.
        unWebView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps its callback from touching views or the dialog after the
        // fragment is gone.
        unSubscribe();
        LoadingUtils.dismiss(false);
        super.onDestroy();
    }

    private Uri imageUri;
}
