/*
 * Shows the tax amount due on an invoice application and pays it through Alipay or WeChat Pay.
 * init loads the InvoiceApply passed in the launch intent and fills the summary. Row clicks record
 * the chosen channel in position and tick its icon. submitPay converts the amount and, for Alipay
 * or WeChat, sends the order and sets isClickPay. When the activity resumes after a payment was
 * started, it waits 1.5 seconds and queries the order state. A "SUCCESS" state or a
 * WXPaySuccessEvent posts SetMealBackEvent, whose handler finishes the activity.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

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
import com.evlalia.zfy.model.InvoiceApply;
import com.evlalia.zfy.model.PayParamModel;
import com.evlalia.zfy.model.UnifiedQueryModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.CircleImageView;
import com.evlalia.zfy.wxapi.Alipay;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 此类被废弃
 */
@Deprecated
public class InvoicePayActivity extends WXPayEntryActivity {

    RelativeLayout commTitleBack;
    CircleImageView commTitleBackAvatar;
    TextView commTitleEt;
    TextView commTitleRight;
    TextView commTitleRight2;
    Button commTitleRightBtn;
    Button commTitleRightImage;
    ImageView commTitleRightImg;
    LinearLayout commTitleRightRlt;
    RelativeLayout toolbarBackLyt;
    RelativeLayout toolbarStatusBarRlt;
    TextView wxPayInvoiceTitle;
    TextView wxPayInvoiceCount;
    TextView wxPayInvoiceCycle;
    TextView wxPayInvoicePrice;
    TextView wxPayInvoiceDutyPrice;
    TextView wxPayInvoiceDuty;
    LinearLayout wxPayTitleLlt;
    RelativeLayout wxPayTypeAlipayRlt;
    LinearLayout wxPayTypeLlt;
    RelativeLayout wxPayTypeUnionpayRlt;
    RelativeLayout wxPayTypeWxpayRlt;

    /**
     * Set only when submitPay starts an Alipay or WeChat request; onResume consumes it, and every
     * click handled by onClick clears it first.
     */
    private boolean isClickPay = false;
    /**
     * The chosen channel: 0 is Alipay (the default), 1 is WeChat and 2 is UnionPay; submitPay
     * sends a request only for 0 and 1.
     */
    private int position = 0;
    private String payType = PAY_TYPE_INVOICE; // 支付类型

    private InvoiceApply invoiceApply;

    /**
     * Handles the back button, the submit button and the three channel rows; any id not listed
     * falls through with no action.
     */
    public void onClick(View view) {
        isClickPay = false;
        switch (view.getId()) {
            case R.id.comm_title_back:
                finish();
                break;
            case R.id.wx_pay_submit: //结算中心
                submitPay();
                break;
            case R.id.wx_pay_type_wxpay_rlt:  //微信
                selectPayType(view.getId(), 1);
                break;
            case R.id.wx_pay_type_alipay_rlt: //支付宝
                selectPayType(view.getId(), 0);
                break;
            case R.id.wx_pay_type_unionpay_rlt: //银联
                selectPayType(view.getId(), 2);
                break;
        }
    }

    @Override
    protected void init() {
        super.init();

        // The launch intent must carry a Bundle under "mDatas" whose "mDatas" entry is the
        // InvoiceApply; submitPay and onResume then read this field without fetching it again.
        invoiceApply = (InvoiceApply) ((Bundle)IntentUtils.get(this,"mDatas",null)).getSerializable("mDatas");

        commTitleEt.setText("税点支付");
        wxPayInvoiceTitle.setText(invoiceApply.getPackageName());
        wxPayInvoiceCount.setText(String.format("%s款",invoiceApply.getPackageNum()));
        wxPayInvoiceCycle.setText(String.format("%s天",invoiceApply.getPackageCycle()));
        wxPayInvoicePrice.setText(String.format("￥%s",invoiceApply.getOrderAmount()));
        // The tax amount and the rate go through Utils.formatAmount, while the order amount only
        // gets a currency prefix.
        wxPayInvoiceDutyPrice.setText(Utils.formatAmount(invoiceApply.getTaxAmount()));
        wxPayInvoiceDuty.setText(Utils.formatAmount(invoiceApply.getTaxRate()));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice_pay;
    }

    private void selectPayType(int id, int position) {
        this.position = position;

        // Each RelativeLayout row must hold its check mark ImageView at child index 1. The row
        // whose id matches gets the checked icon and every other row the unchecked one; children
        // of other types are skipped.
        int childCount = wxPayTypeLlt.getChildCount();
        for(int i=0; i<childCount; i++) {
            View view = wxPayTypeLlt.getChildAt(i);
            if(view instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout)view;
                ImageView imageView = (ImageView)layout.getChildAt(1);
                if(id == layout.getId()) {
                    imageView.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    imageView.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    private void submitPay(){
        // No request is sent when no application was loaded.
        if(invoiceApply == null) return;

        PayParamModel paramModel = new PayParamModel();
        // Converts the decimal tax amount to hundredths: "12.34" times 100 is rounded to 1234,
        // which absorbs floating-point error. It is then cast back to double, so the value sent is
        // "1234.0". A non-numeric amount throws NumberFormatException.
        paramModel.setTotalFee(String.valueOf((double) Math.round(Double.parseDouble(invoiceApply.getTaxAmount())*100))); //订单总金额
        paramModel.setSourceId("1"); //订单来源
        paramModel.setOrderNo(invoiceApply.getId()); //订单
        paramModel.setUserId(LoginUtils.userId());
        paramModel.setBody("发票申请");

        // Position 2 (UnionPay) matches neither branch, so no request is made and isClickPay stays
        // false.
        if(position == 0) { //支付宝
            isClickPay = true;
            paramModel.setChannelType("1"); //支付方式
            aliPay(new ParamsUtil(paramModel),payType);
        } else if(position == 1) { //微信支付
            isClickPay = true;
            paramModel.setChannelType("2"); //支付方式
            wxPay(new ParamsUtil(paramModel),payType);
        }
    }
    //支付宝支付请求
    private void aliPay(ParamsUtil params, String type) {
        ApiServiceUtils.provideUserService().orderInvoicePay(params.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(this,this.getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel unifyPayModel, String msg) {

                        // The Alipay helper is built with the zfbResponse returned by the server.
                        new Alipay(InvoicePayActivity.this,
                                unifyPayModel.getZfbResponse());

                    }
                },new ThrowableAction());
    }
    //微信支付请求
    private void wxPay(ParamsUtil params, String type) {
        // api comes from the base class; if the WeChat app is not installed, only a toast is shown
        // and no order request is made.
        if (api.isWXAppInstalled()) {
            LoadingUtils.show(this);
            ApiServiceUtils.provideUserService().orderInvoicePay(params.getBody())
                    .compose(RxSchedulers.<UnifyPayModel>io_main())
                    .subscribe(new BaseAction<UnifyPayModel>(this,this.getString(R.string.app_dialog_loading_pay)) {
                        @Override
                        public void onSuccessedCall(UnifyPayModel unifyPayModel, String msg) {
                            // Passes the returned wxResponse to the base class's execWXPay.
                            execWXPay(unifyPayModel.getWxResponse());
                        }
                    },new ThrowableAction());
        } else {
            ToastUtils.showShort(R.string.wx_no_install);
        }
    }


    /**
     * Final step of both success paths: closes this screen when a SetMealBackEvent is delivered
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WXPaySuccessEvent event){
        EventBus.getDefault().post(new SetMealBackEvent(true));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isClickPay) return;

        if(invoiceApply == null) return;

        // The flag is cleared before the query, so a later resume with no new payment does not
        // query again.
        isClickPay = false;


        //查询订单状态
        mCompositeSubscription.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long timer) {
                        // clear unsubscribes and removes everything held by
                        // mCompositeSubscription, this timer included, before the status query
                        // starts.
                        mCompositeSubscription.clear();

                        ParamsUtil params = new ParamsUtil();
                        params.put("out_trade_no",invoiceApply.getId());
                        // The channel code mirrors submitPay: position 0 sends "1", and any other
                        // position sends "2".
                        params.put("channelType",position==0?"1":"2");

                        ApiServiceUtils.provideUserService().unifiedQuery(params.getBody())
                                .compose(RxSchedulers.<UnifiedQueryModel>io_main())
                                .subscribe(new BaseAction<UnifiedQueryModel>(InvoicePayActivity.this,false,"") {
                                    @Override
                                    public void onSuccessedCall(UnifiedQueryModel unifiedQueryModel, String msg) {
                                        // Only the exact state "SUCCESS" counts; any other state
                                        // leaves the screen open with no message.
                                        if(TextUtils.equals(unifiedQueryModel.getTrade_state(),"SUCCESS")) {
                                            EventBus.getDefault().post(new SetMealBackEvent(true));
                                        }

                                    }
                                },new ThrowableAction(false));
                    }
                }));

    }

}
