/*
 * Shows a bulk-goods order passed in through the fragment arguments and lets the user pick a
 * payment kind (deposit or full), a payment mode and agreement consent before paying. Each
 * selection updates the shared fields payType, payMode and isAgree and calls refreshButtonBg.
 * pay() re-checks the same fields, may run an SMS verification step through sendSmsCode and
 * isClickSms, and then submits the order. A successful payment opens FragSetMealPayQRCode with the
 * server result, posts SetMealBackEvent and closes the hosting activity.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.model.SendVerificationCodeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.SmsRequestView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FragProductPay extends BaseFragment {
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;

    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;

    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSku;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.iv_pay_deposit)
    ImageView ivPayDeposit;

    @BindView(R.id.iv_pay_full_payment)
    ImageView ivPayFullPayment;

    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;

    @BindView(R.id.tv_design_amount)
    TextView tvDesignAmount;

    @BindView(R.id.tv_tax)
    TextView tvTax;

    @BindView(R.id.tv_freight)
    TextView tvFreight;

    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.iv_pay_mode_ali)
    ImageView ivPayModeAli;

    @BindView(R.id.iv_pay_mode_wechat)
    ImageView ivPayModeWechat;

    @BindView(R.id.iv_agreement_checked)
    ImageView ivAgreementChecked;

    @BindView(R.id.bt_pay)
    View btPay;

    @BindView(R.id.et_authCode)
    EditText etAuthCode;

    @BindView(R.id.send_authCode)
    SmsRequestView sendAuthCode;

    @BindView(R.id.rlt_authCode)
    RelativeLayout rltAuthCode;

    @BindView(R.id.parent_scrollView)
    ScrollView parentScrollView;



    private String factoryId; //服装工厂ID
    private GoodsOrderModel goodsOrder; //大货订单
    /**
     * Stays -1 until a kind is chosen; pay() treats any negative value as unselected.
     */
    private int payType = -1; //支付种类 0 定金  1 全款
    /**
     * Stays -1 until a mode is chosen; the value is also passed as mTypes to the QR-code screen,
     * and 2 picks that screen's title.
     */
    private int payMode = -1; //支付方式 1 微信  2 支付宝
    private boolean isAgree; //是否同意协议
    /**
     * Set only after sendSmsCode succeeds. pay() uses it to decide whether a tap requests a code
     * or submits the payment, so after a failed send it stays false and the next pay tap requests
     * again.
     */
    private boolean isClickSms = false;


    @Override
    public int setFragmentId() {
        return R.layout.frag_product_pay;
    }


    @Override
    public void init(View view) {
        super.init(view);
        // Both argument keys match what FragQuotationSheetDetail puts in its bundle: mIds carries
        // the factory ID, mDatas the serialized order.
        factoryId = IntentUtils.get(this,"mIds","");
        goodsOrder = (GoodsOrderModel) IntentUtils.get(this,"mDatas",null);
        // Without an order nothing can be shown or paid, so the activity is closed and the method
        // returns before any view or the phone check below reads goodsOrder.
        if(goodsOrder==null){
            activity.finish();
            return;
        }else {
            tvGoodsNumber.setText(goodsOrder.getOrderNo());
            tvGoodsInfo.setText(goodsOrder.getCategoryName());
            tvCount.setText(String.format("共%s件",goodsOrder.getTotal()));

            tvGoodsSku.setText(goodsOrder.getSkuStr());
            tvGoodsAmount.setText(String.format("¥%s",goodsOrder.getBulkCost()));
            tvDesignAmount.setText(String.format("¥%s",goodsOrder.getManuscriptPrice()));
            tvTax.setText(String.format("¥%s",goodsOrder.getTaxation()));
            tvFreight.setText(String.format("¥%s",goodsOrder.getTransportationCost()));
            // Service fee and total stay as placeholders until a payment kind is chosen in
            // onClick, because both depend on that choice.
            tvServiceFee.setText("¥-");
            tvTotalAmount.setText("¥-");
        }
        // The verification row is shown only for orders with no bound phone, and the send button
        // is wired to sendSmsCode. The row's visibility is later the flag pay() reads to demand a
        // code.
        if(!goodsOrder.isBindPhone()){
            rltAuthCode.setVisibility(View.VISIBLE);
            sendAuthCode.setOnSendSmsListener(this::sendSmsCode);
        }
    }

    @OnClick({R.id.tv_pay_deposit,R.id.tv_pay_full_payment,R.id.tv_mode_wechat,R.id.tv_mode_ali,R.id.ll_agreement,R.id.tv_pay_agreement,R.id.tv_production_agreement,R.id.bt_pay})
    void onClick(View view) {
        switch (view.getId()) {
            // Example: choosing deposit sets payType to 0, shows the order's service charge and
            // sets the total to ¥ followed by getDepositPaymentAmount().
            case R.id.tv_pay_deposit:
                selectPayType(0);
                tvServiceFee.setText(String.format("¥%s",goodsOrder.getServiceCharge()));
                tvTotalAmount.setText(String.format("¥%s",goodsOrder.getDepositPaymentAmount()));
                break;
            case R.id.tv_pay_full_payment:
                // Full payment shows a zero service fee and the full amount as total. These texts
                // are rewritten even when the kind was already selected, because selectPayType's
                // early return only skips the icon and state update.
                selectPayType(1);
                tvServiceFee.setText("¥0.0");
                tvTotalAmount.setText(String.format("¥%s",goodsOrder.getFullPaymentAmount()));
                break;
            // Mode 1 and mode 2 are the values later sent as payMode in pay().
            case R.id.tv_mode_wechat:
                selectPayMode(1);
                break;
            case R.id.tv_mode_ali:
                selectPayMode(2);
                break;
            case R.id.ll_agreement:
                // Each tap toggles consent, so two taps go back to not agreed; the checkbox icon
                // and the button background follow the new value.
                isAgree = !isAgree;
                ivAgreementChecked.setImageResource(isAgree ? R.mipmap.icon_pay_checked: R.mipmap.icon_pay_check);
                refreshButtonBg();
                break;
            case R.id.tv_production_agreement:
                boolean isRelease = TextUtils.equals("release", "release");
                String url = isRelease?"http://www.company.example/xieyi.htm":"http://dev.company.example/xieyi.html";
                // The agreement page opens in BaseWebView, with a webUrl type marker and the
                // chosen address as data.
                Bundle bundle = new Bundle();
                bundle.putString("type","webUrl");
                bundle.putString("data",url);
                JumpUtils.setTitleWithDataSwitch(activity,"示例品牌样衣款式大货服务协议", BaseWebView.class,bundle);
                break;
            case R.id.bt_pay:
                pay();
                break;
        }
    }

    /**
     * Only changes the look: the button stays clickable either way, and pay() repeats the checks
     * with toasts. Example: payType 1, payMode 2 and isAgree true give the active background;
     * payMode still -1 gives the gray one.
     */
    private void refreshButtonBg(){
        if(payType>=0&&payMode>0&&isAgree){
            btPay.setBackgroundResource(R.drawable.login_btn_select);
        }else {
            btPay.setBackgroundResource(R.drawable.btn_gray_gray);
        }
    }

    /**
     * 发送短信验证码
     * */
    public void sendSmsCode(){
        // Sends a body built from an empty ParamsUtil; both outcomes are reported to the
        // SmsRequestView through sendSmsComplete.
        ApiServiceUtils.provideDesignerService().sendVerificationCode(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SendVerificationCodeModel>() {
                    @Override
                    public void onSuccessedCall(SendVerificationCodeModel obj, String msg) {
                        ToastUtils.showShort("短信发送成功，请注意查收。");
                        sendAuthCode.sendSmsComplete(true);
                        // Set only on success, so pay() moves on to checking the entered code.
                        isClickSms = true;
                    }

                    @Override
                    public void onFailedCall(String code, String msg,SendVerificationCodeModel obj) {
                        // The base failure handling runs first, then the send view is told the
                        // send failed; isClickSms stays false.
                        super.onFailedCall(code, msg,obj);
                        sendAuthCode.sendSmsComplete(false);
                    }
                }, new ThrowableAction());
    }


    /**
     * The checks run in a fixed order, and each failure shows one toast and returns: kind, mode,
     * consent, then the verification step.
     */
    private void pay(){
        if(payType<0){
            ToastUtils.showShort("请先选择支付种类");
            return;
        }
        if(payMode<0){
            ToastUtils.showShort("请先选择支付方式");
            return;
        }
        if(!isAgree){
            ToastUtils.showShort("请先同意协议");
            return;
        }

        // With the verification row visible, the first pay tap only requests a code and scrolls to
        // the input. Payment is submitted only on a later tap, once a send has succeeded and a
        // code was typed.
        if(rltAuthCode.getVisibility()==View.VISIBLE){
            if(!isClickSms){
                sendSmsCode();
                // Posting defers the scroll until the current layout work is done, so fullScroll
                // sees the final content height.
                parentScrollView.post(() -> parentScrollView.fullScroll(ScrollView.FOCUS_DOWN));
                return;
            }
            if(TextUtils.isEmpty(etAuthCode.getText().toString())){
                ToastUtils.showShort("请输入通联支付验证码");
                return;
            }
        }

        ParamsUtil body = new ParamsUtil();
        body.put("factoryId",factoryId);
        body.put("inquiryOrderNo",goodsOrder.getOrderNo());
        body.put("payMode",payMode);
        body.put("payType",payType);
        // Always sent; when the verification row is hidden, this is the text of the hidden input.
        body.put("verificationCode",etAuthCode.getText().toString());

        ApiServiceUtils.provideCoManufacturingService().payGoodsOrder(body.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BuyOrderPayModel>(activity) {
                    @Override
                    public void onSuccessedCall(BuyOrderPayModel result, String msg) {
                        // These bundle keys are the arguments for FragSetMealPayQRCode. mId2s
                        // repeats the amount that was shown as total: payType 0 gives the deposit
                        // amount, any other value the full amount.
                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", payMode);
                        bundle.putString("mIds", result.getOrderNo());
                        bundle.putString("mId2s", payType == 0 ? goodsOrder.getDepositPaymentAmount() : goodsOrder.getFullPaymentAmount());
                        bundle.putBoolean("mBoolean2s", true);
                        bundle.putSerializable("mDatas", result);
                        JumpUtils.setTitleWithDataSwitch(activity, payMode == 2 ? "支付宝支付" : "微信支付", FragSetMealPayQRCode.class, bundle);
                        // FragQuotationSheetDetail subscribes to this event and finishes its own
                        // activity, so the quotation screen closes as well as this one.
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        // requireNonNull throws if the fragment has already detached when the
                        // response arrives.
                        Objects.requireNonNull(getActivity()).finish();
                    }
                }, new ThrowableAction());
    }

    private void selectPayType(int type){
        // Re-selecting the current kind does nothing. Only 0 and 1 change the icons, but any value
        // is stored.
        if(payType==type){
            return;
        }
        if(type==0){
            ivPayDeposit.setImageResource(R.mipmap.icon_pay_checked);
            ivPayFullPayment.setImageResource(R.mipmap.icon_pay_check);
        }else if(type==1){
            ivPayDeposit.setImageResource(R.mipmap.icon_pay_check);
            ivPayFullPayment.setImageResource(R.mipmap.icon_pay_checked);
        }
        payType = type;
        refreshButtonBg();
    }

    private void selectPayMode(int mode){
        if(payMode==mode){
            return;
        }
        // Mode 2 marks ivPayModeAli and mode 1 marks ivPayModeWechat; re-selecting the current
        // mode returns before touching anything.
        if(mode==2){
            ivPayModeAli.setImageResource(R.mipmap.icon_pay_checked);
            ivPayModeWechat.setImageResource(R.mipmap.icon_pay_check);
        }else if(mode==1){
            ivPayModeAli.setImageResource(R.mipmap.icon_pay_check);
            ivPayModeWechat.setImageResource(R.mipmap.icon_pay_checked);
        }
        payMode = mode;
        refreshButtonBg();
    }
}
