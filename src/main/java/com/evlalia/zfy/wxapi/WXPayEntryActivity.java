/*
 * Receives WeChat Pay results through the WeChat open SDK, and can also start a payment. Both
 * onCreate and onNewIntent pass the launching intent to api.handleIntent, which reports the result
 * back through onResp. onResp clears the loading indicator, shows a toast chosen by the error
 * code, posts WXPaySuccessEvent only on code 0, and then closes the activity. Subclasses supply
 * the layout and their setup through setLayoutId, init and loadDatas, which onCreate calls after
 * api exists.
 */
package com.evlalia.zfy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.UnifyPayModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.subscriptions.CompositeSubscription;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    //支付类型
    public static String PAY_TYPE_AUTHENTICATION = "pay_type_authentication";
    public static String PAY_TYPE_OVERFLOW = "pay_type_overflow";
    public static String PAY_TYPE_SETMEAL_CONTRACT = "pay_type_setmeal_contract_extension";
    public static String PAY_TYPE_SETMEAL = "pay_type_setmeal";
    public static String PAY_TYPE_SETMEAL_BATCHES = "pay_type_setmeal_contract_batches";
    public static String PAY_TYPE_INVOICE = "pay_type_invoice";

    protected Unbinder mUnbinder;
    protected CompositeSubscription mCompositeSubscription;
    /**
     * Created in onCreate; execWXPay and onNewIntent dereference it, so calling them before
     * onCreate would throw a NullPointerException.
     */
    protected IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default 0 sets no content view; an overriding layout is inflated before ButterKnife
        // binds, because binding needs the views to exist.
        if (setLayoutId() != 0)
            setContentView(setLayoutId());

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 初始化ButterKnife
        mUnbinder = ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        //处理微信回调
        api.handleIntent(getIntent(), this);

        // RxJava
        mCompositeSubscription = new CompositeSubscription();

        // 设置状态栏颜色透明
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.setLightStatusBar(this, true);

        // These hooks run last, so subclass code already sees bound views, api and the
        // subscription container.
        init();
        loadDatas();
    }

    //发起微信支付
    protected void execWXPay(UnifyPayModel.WxResponseBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();  //你在微信开发平台注册得到的APP ID。
        req.partnerId = data.getPartnerid(); // 微信支付分配的商户号
        req.prepayId = data.getPrepay_id();  //预支付订单号
        req.timeStamp = data.getTimestamp(); //时间戳
        req.nonceStr = data.getNonce_str(); // 随机字符串
        req.packageValue = "Sign=WXPay";   // 暂填写固定值"Sign=WXPay"
        req.sign = data.getSign();   //签名
        req.extData = "yiturss"; // optional 附加数据

        // WeChat later delivers the result back to this activity's intent, which reaches onResp
        // via handleIntent.
        api.sendReq(req);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so later getIntent calls return this result intent rather than
        // the original one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LoadingUtils.dismiss();
        int result = R.string.errcode_success;

        // For example, errCode -2 selects errcode_cancel; any code other than 0, -1 or -2 falls to
        // the error text.
        switch (resp.errCode) {
            case 0:
                result = R.string.errcode_success;
                // 支付成功
                EventBus.getDefault().post(new WXPaySuccessEvent());
                break;
            case -1:
                result = R.string.errcode_error;
                break;
            case -2:
                result = R.string.errcode_cancel;
                break;
            default:
                result = R.string.errcode_error;
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // Finishing after every response keeps this result screen from staying open.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here also clears the indicator when the user leaves before any response
        // arrives.
        LoadingUtils.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases view bindings, then Rx subscriptions, then the EventBus registration.
        if (mUnbinder != null)
            mUnbinder.unbind();
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected int setLayoutId() {
        return 0;
    }

    protected void init() {

    }

    protected void loadDatas() {
    }

    @Subscribe
    public void onEvent(Object o) {
    }
}
