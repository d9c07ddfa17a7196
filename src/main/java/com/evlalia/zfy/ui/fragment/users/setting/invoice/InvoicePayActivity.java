/*
 * Shows the tax owed on one invoice application and takes payment for it. init reads the
 * InvoiceApply from the launching intent and fills in the summary, and onClick then closes the
 * screen, switches the channel through selectPayType, or calls onBuyPay. onBuyPay sends the
 * channel, the order id and the tax in cents to the server. On success it opens the QR code
 * payment screen and finishes. channelType, invoiceApply and the isClick guard are shared by these
 * steps, so init must run before any click, and a SetMealBackEvent delivered to this activity
 * closes it.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.InvoiceApply;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragIdentityAuth;
import com.evlalia.zfy.ui.fragment.users.invoice.FragInvoicePayQRCode;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.CircleImageView;
import com.evlalia.zfy.wxapi.Alipay;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票税点支付
 */

public class InvoicePayActivity extends WXPayEntryActivity {
    View toolbarStatusBarRlt;
    ImageView commTitleBackImg;
    CircleImageView commTitleBackAvatar;
    LinearLayout commTitleBack;
    TextView commTitleRight;
    Button commTitleRightImage;
    Button commTitleRightBtn;
    ImageView commTitleRightImg;
    LinearLayout commTitleRightRlt;
    TextView commTitleEt;
    TextView commTitleRight2;
    RelativeLayout toolbarBackLyt;
    TextView wxPayInvoiceTitle;
    TextView wxPayInvoiceCount;
    TextView wxPayInvoiceCycle;
    TextView wxPayInvoicePrice;
    TextView wxPayInvoiceDuty;
    TextView wxPayInvoiceDutyPrice;
    RelativeLayout wxPayTypeAlipayRlt;
    RelativeLayout wxPayTypeWxpayRlt;
    RelativeLayout wxPayTypeUnionpayRlt;
    LinearLayout wxPayTypeLlt;
    LinearLayout wxPayTitleLlt;
    Button wxPaySubmit;

    private boolean isClickPay = false;
    /**
     * Starts at 2, so submitting without touching either row sends the Alipay code.
     */
    private int channelType = 2;//渠道类型，1:微信2:支付宝
    private String payType = PAY_TYPE_INVOICE;

    private InvoiceApply invoiceApply;
    /**
     * Cleared at the start of onBuyPay and set back only in the request's completion or error
     * callback, so one payment request is in flight at a time.
     */
    private boolean isClick=true;//防止重复点击

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice_pay;
    }

    @Override
    protected void init() {
        super.init();
        // The caller must put a Bundle under "mDatas" that holds the InvoiceApply under the same
        // key; neither value is checked for null before use.
        Bundle mBundle = (Bundle) IntentUtils.get(InvoicePayActivity.this, "mDatas", null);
        invoiceApply = (InvoiceApply) mBundle.getSerializable("mDatas");

        commTitleEt.setText("税点支付");

        wxPayInvoiceTitle.setText(invoiceApply.getPackageName());
        wxPayInvoiceCount.setText(String.format("%s款", invoiceApply.getPackageNum()));
        wxPayInvoiceCycle.setText(String.format("%s天", invoiceApply.getPackageCycle()));
        wxPayInvoicePrice.setText(String.format("￥%s", invoiceApply.getOrderAmount()));

        // Tax amount and tax rate both go through Utils.formatAmount, while the order price only
        // gets a "￥" prefix.
        wxPayInvoiceDutyPrice.setText(Utils.formatAmount(invoiceApply.getTaxAmount()));
        wxPayInvoiceDuty.setText(Utils.formatAmount(invoiceApply.getTaxRate()));
    }

    /**
     * Records the chosen channel, then repaints the check icons. Every RelativeLayout child of
     * wxPayTypeLlt is treated as a row whose second child is an ImageView, and only the row whose
     * id equals id gets the checked icon. Children that are not RelativeLayout are skipped, and a
     * row whose child at index 1 is not an ImageView makes the cast throw.
     */
    private void selectPayType(int id, int channelType) {
        this.channelType = channelType;
        int count = wxPayTypeLlt.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = wxPayTypeLlt.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout rlt = (RelativeLayout) view;
                ImageView img = (ImageView) rlt.getChildAt(1);
                if (id == rlt.getId()) {
                    img.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    img.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    /**
     * Reached through the listeners the view binding sets on the back button, the two channel rows
     * and the submit button; any other id falls through with no effect.
     */
    public void onClick(View view) {
        isClickPay = false;
        switch (view.getId()) {
            case R.id.comm_title_back:
                finish();
                break;
            case R.id.wx_pay_type_alipay_rlt:
                //支付宝
                selectPayType(view.getId(), 2);
                break;
            case R.id.wx_pay_type_wxpay_rlt:
                //微信
                selectPayType(view.getId(), 1);
                break;
            case R.id.wx_pay_submit:
                onBuyPay();
                break;
        }
    }

    //立即购买
    private void onBuyPay() {

        // Drops taps while a request is pending; the flag is lowered before the request is built.
        if(!isClick){
            return;
        }
        isClick=false;

        ParamsUtil mParamsUtil = new ParamsUtil();
        mParamsUtil.put("channelType", channelType);//渠道类型，1:微信2:支付宝
        mParamsUtil.put("orderNo", invoiceApply.getId());
        // The tax amount string becomes cents: "12.5" gives 1250.0 after the multiply, Math.round
        // gives 1250, and the cast back to double makes the sent value "1250.0".
        mParamsUtil.put("totalFee", String.valueOf((double) Math.round(Double.parseDouble(invoiceApply.getTaxAmount()) * 100)));
        mParamsUtil.put("body", "发票申请");

        ApiServiceUtils.provideUserService().orderInvoicePay2(mParamsUtil.getBody())
                .compose(RxSchedulers.<BuyOrderPayModel>io_main())
                .subscribe(new BaseAction<BuyOrderPayModel>(this) {
                    @Override
                    public void onSuccessedCall(BuyOrderPayModel model, String message) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", channelType);
                        bundle.putString("mIds", invoiceApply.getId());
                        // The amount shown on the QR screen comes from the third-party response,
                        // or "0.00" when that response is absent.
                        bundle.putString("mId2s", model.getThirdPayResponse()!=null?model.getThirdPayResponse().getTotalAmount():"0.00");
                        bundle.putSerializable("mDatas", model);
                        // Any channel other than 2 gets the WeChat title.
                        JumpUtils.setTitleWithDataSwitch(InvoicePayActivity.this, channelType == 2 ? "支付宝支付" : "微信支付", FragInvoicePayQRCode.class, bundle);

                        // If this activity is subscribed, the event also reaches its own
                        // updateDataList, which calls finish as well; finish is called here
                        // directly either way.
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        finish();

                    }

                    @Override
                    public void onFailedCall(String code, String msg, BuyOrderPayModel model) {
                        super.onFailedCall(code, msg, model);
                        // After the base failure handling, this one result code opens the identity
                        // authentication screen with an empty bundle.
                        if (TextUtils.equals(code, "000053511")) {
                            //跳认证信息页面
                            Bundle bundle = new Bundle();
                            JumpUtils.setTitleWithDataSwitch(InvoicePayActivity.this, "实名认证", FragIdentityAuth.class, bundle);
                        }
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        // Both the completion path here and the error path below re-enable submit,
                        // so a failed request leaves the button usable.
                        isClick=true;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClick=true;
                    }
                });

    }

    /**
     * 支付宝支付
     */
    private void aliPay(ParamsUtil paramsUtil, String orderNo) {

        // Requests the payment data through orderInvoicePay, passing the pay loading text to
        // BaseAction, and hands the result's zfbResponse to Alipay.
        ApiServiceUtils.provideUserService().orderInvoicePay(paramsUtil.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(this, getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel mDatas, String msg) {
                        // 支付宝支付
                        new Alipay(InvoicePayActivity.this, mDatas.getZfbResponse());
                    }
                }, new ThrowableAction());
    }

    /**
     * 微信支付
     */
    private void wxPay(ParamsUtil paramsUtil, String orderNo) {

        //检查是否安装微信客户端
        if (api.isWXAppInstalled()) {

            // Runs only when the WeChat client is installed: it shows the loading indicator,
            // requests the payment data and passes the result's wxResponse to execWXPay.
            LoadingUtils.show(this);
            ApiServiceUtils.provideUserService().orderInvoicePay(paramsUtil.getBody())
                    .compose(RxSchedulers.<UnifyPayModel>io_main())
                    .subscribe(new BaseAction<UnifyPayModel>(this, getString(R.string.app_dialog_loading_pay)) {

                        @Override
                        public void onSuccessedCall(UnifyPayModel mDatas, String msg) {
                            // 微信支付
                            execWXPay(mDatas.getWxResponse());
                        }
                    }, new ThrowableAction());

        } else {
            // Without the WeChat client no request is sent; a short toast is the only result.
            ToastUtils.showShort(R.string.wx_no_install);
        }

    }

    /**
     * Any SetMealBackEvent closes this screen, whatever flag it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        finish();
    }

    /**
     * A WeChat payment success is relayed as a SetMealBackEvent, so this screen and any other
     * subscriber close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(final WXPaySuccessEvent event) {
        EventBus.getDefault().post(new SetMealBackEvent(true));
    }
}
