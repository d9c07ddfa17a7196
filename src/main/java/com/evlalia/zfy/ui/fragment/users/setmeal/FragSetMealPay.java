/*
 * Drives a two-stage package purchase screen: first confirming an order, then paying for it. The
 * screen either receives an order detail model from the caller or, when given a package id,
 * fetches the detail itself; both paths fill the package and merchant views through initUI. The
 * isPayOrder flag decides what the submit button does. Before it is set, submit confirms an order,
 * and the confirm response or the fetched detail switches the screen into pay mode via initPayUI.
 * In pay mode, submit needs the contract tick and merchant details, may require an SMS code when
 * no phone is bound, then requests payment and hands the result to the QR code screen.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.GetBuyOrderDetailModel;
import com.evlalia.zfy.model.SendVerificationCodeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.ui.fragment.users.setting.FragSetMerchant;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.SmsRequestView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class FragSetMealPay extends BaseFragment {
    @BindView(R.id.set_meal_pay_title)
    TextView setMealPayTitle;
    @BindView(R.id.set_meal_pay_title_note)
    TextView setMealPayTitleNote;
    @BindView(R.id.set_meal_pay_title_cycle)
    TextView setMealPayTitleCycle;
    @BindView(R.id.set_meal_pay_total_price)
    TextView setMealPayTotalPrice;
    @BindView(R.id.set_meal_pay_merchant_name)
    TextView setMealPayMerchantName;
    @BindView(R.id.set_meal_pay_merchant_phone)
    TextView setMealPayMerchantPhone;
    @BindView(R.id.set_meal_pay_merchant_address)
    TextView setMealPayMerchantAddress;
    @BindView(R.id.set_meal_pay_merchant_add)
    TextView setMealPayMerchantAdd;
    @BindView(R.id.set_meal_pay_merchant_next)
    ImageView setMealPayMerchantNext;
    @BindView(R.id.set_meal_pay_merchant_llt)
    LinearLayout setMealPayMerchantLlt;
    @BindView(R.id.set_meal_contract_check_rlt)
    RelativeLayout setMealContractCheckRlt;
    @BindView(R.id.set_meal_contract_check)
    ImageView setMealContractCheck;
    @BindView(R.id.set_meal_pay_submit)
    Button setMealPaySubmit;
    @BindView(R.id.set_meal_pay_type_tv)
    TextView setMealPayTypeTv;
    @BindView(R.id.set_meal_pay_type_wxpay_rlt)
    RelativeLayout setMealPayTypeWxpayRlt;
    @BindView(R.id.set_meal_pay_type_alipay_rlt)
    RelativeLayout setMealPayTypeAlipayRlt;
    @BindView(R.id.set_meal_pay_type_llt)
    LinearLayout setMealPayTypeLlt;
    //通联验证码
    @BindView(R.id.set_meal_pay_merchant_auth_code_rlt)
    RelativeLayout setMealPayMerchantAuthCodeRlt;
    @BindView(R.id.set_meal_pay_merchant_rlt)
    RelativeLayout setMealPayMerchantRlt;
    @BindView(R.id.set_meal_pay_merchant_auth_code)
    EditText setMealPayMerchantAuthCode;
    @BindView(R.id.set_meal_pay_merchant_auth_code_send)
    SmsRequestView setMealPayMerchantAuthCodeSend;
    @BindView(R.id.set_meal_pay_merchant_auth_code_line)
    View setMealPayMerchantAuthCodeLine;
    @BindView(R.id.set_meal_contract_treaty)
    TextView setMealContractTreaty;
    @BindView(R.id.set_meal_contract_check_bottom_llt)
    LinearLayout setMealContractCheckBottomLlt;
    @BindView(R.id.parent_scrollview)
    ScrollView parentScrollView;

    /**
     * Package id passed under "mId2s". When it is non-empty the screen loads the detail itself and
     * opens straight in pay mode, and onBuyPay reports this to the next screen through
     * "mBooleans".
     */
    private String packageId;
    /**
     * Package part of the detail model. It supplies the title, price, description, cycle and the
     * id sent in every request; when it is null, requests send an empty package id instead.
     */
    private GetBuyOrderDetailModel.PackageDetailBean packageDetail;
    /**
     * Merchant part of the detail model. It can also be created or overwritten from the merchant
     * screen's result, and while it is null the pay branch of submit does nothing.
     */
    private GetBuyOrderDetailModel.MerchantDetailBean merchantDetail;
    private GetBuyOrderDetailModel buyOrderDetailModel;
    /**
     * Request code for the merchant information screen opened from the merchant row;
     * onActivityResult only accepts results that carry it.
     */
    private static int REQUEST_CODE = 100;
    private static int REQUEST_CODE_AUTHENTICATION = 101;
    //默认支付类型
    private int channelType = 2;
    /**
     * Contract agreement tick, flipped by setChecked. Payment is only requested while it is true.
     */
    private boolean isChecked = false;
    /**
     * Order number, taken from "mIds" or from the confirm response, and sent with the pay request.
     */
    private String orderNo = "";
    /**
     * Becomes true only after an SMS send succeeds and is never reset. Until then, a submit press
     * with the code row visible sends an SMS instead of paying.
     */
    private boolean isClickSms = false;
    /**
     * In-flight guard for onBuyPay, cleared when the request completes or fails, so repeated taps
     * send one pay request.
     */
    private boolean isClick = true;
    /**
     * In-flight guard for onSubmitOrder, cleared the same way, so repeated taps confirm only one
     * order.
     */
    private boolean isClickOrder = true;

    //显示立即支付类型
    private boolean isPayOrder = false;
    //是否已绑定手机号
    private boolean isBindPhone = true;


    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_pay;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // "mIds" carries the order number and "mId2s" the package id; both default to empty
        // strings.
        orderNo = IntentUtils.get(this, "mIds", "");
        packageId = IntentUtils.get(this, "mId2s", "");
        if (TextUtils.isEmpty(packageId)) {
            // In this branch the caller must supply the full detail model under "mDatas". No
            // request is made and isPayOrder stays false, so the first submit confirms the order.
            buyOrderDetailModel = (GetBuyOrderDetailModel) IntentUtils.get(this, "mDatas", null);
            packageDetail = buyOrderDetailModel.getPackageDetail();
            merchantDetail = buyOrderDetailModel.getMerchantDetail();
            isBindPhone = buyOrderDetailModel.isBindPhone();
            initUI();
        } else {
            // Fetch mode shows the pay type and contract rows before the response arrives;
            // initPayUI then completes the switch into pay mode.
            setMealPayTypeTv.setVisibility(View.VISIBLE);
            setMealPayTypeLlt.setVisibility(View.VISIBLE);
            setMealContractCheckBottomLlt.setVisibility(View.VISIBLE);
            loadDetail();
        }
    }

    private void initUI() {
        if (packageDetail != null) {
            setMealPayTitle.setText(packageDetail.getPackageName());
            setMealPayTotalPrice.setText(packageDetail.getRulingPrice());
            setMealPayTitleNote.setText(packageDetail.getPackageDescription());
            // The description line is hidden when the text is empty, so no blank gap is left under
            // the title.
            setMealPayTitleNote.setVisibility(TextUtils.isEmpty(packageDetail.getPackageDescription()) ? View.GONE : View.VISIBLE);
            setMealPayTitleCycle.setText(String.format("服务期限：%s天", packageDetail.getPackageCycle()));
        }
        // Without a merchant, only the add prompt shows; the row itself still opens the merchant
        // screen on tap.
        if (merchantDetail == null) {
            setMealPayMerchantAdd.setVisibility(View.VISIBLE);
            setMealPayMerchantLlt.setVisibility(View.GONE);
            setMealPayMerchantNext.setVisibility(View.GONE);
        } else {
            setMerchantDetail();
        }
    }

    private void initPayUI() {
        isPayOrder = true;
        setMealPayTypeTv.setVisibility(View.VISIBLE);
        setMealPayTypeLlt.setVisibility(View.VISIBLE);
        setMealContractCheckBottomLlt.setVisibility(View.VISIBLE);
        // The submit background starts in its unselected style; setChecked later swaps it once the
        // contract tick and a merchant are both present.
        setMealPaySubmit.setBackgroundResource(R.drawable.login_btn_select_un);
        setMealPaySubmit.setText("立即支付");
        activity.mTitleEt.setText("套餐支付");
        // isPayOrder was just set to true, so the code row depends only on isBindPhone. The
        // listener lets the SmsRequestView's own button trigger sendSmsCode as well.
        if (isPayOrder && !isBindPhone) {
            setMealPayMerchantAuthCodeRlt.setVisibility(View.VISIBLE);
            setMealPayMerchantAuthCodeSend.setOnSendSmsListener(this::sendSmsCode);
        }
    }

    private void loadDetail() {
        ParamsUtil params = new ParamsUtil();
        params.put("packageId", packageId);
        ApiServiceUtils.provideUserService().getBuyOrderDetail(params.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<GetBuyOrderDetailModel>(getActivity()) {
            @Override
            public void onSuccessedCall(GetBuyOrderDetailModel model, String result) {
                // Both initUI and initPayUI run on success, so a fetched detail always ends in pay
                // mode.
                buyOrderDetailModel = model;
                packageDetail = buyOrderDetailModel.getPackageDetail();
                merchantDetail = buyOrderDetailModel.getMerchantDetail();
                isBindPhone = buyOrderDetailModel.isBindPhone();
                initUI();
                initPayUI();
            }
        }, new ThrowableAction());
    }

    @OnClick({R.id.set_meal_contract_treaty, R.id.set_meal_pay_merchant_rlt, R.id.set_meal_contract_check_rlt, R.id.set_meal_pay_submit, R.id.set_meal_pay_type_wxpay_rlt, R.id.set_meal_pay_type_alipay_rlt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_meal_contract_check_rlt:
                setChecked();
                break;
            case R.id.set_meal_contract_treaty://合同 协议
                loadContract();
                break;
            case R.id.set_meal_pay_merchant_rlt:
                JumpUtils.setTitleToSwitch(getActivity(), "商家信息",
                        FragSetMerchant.class, REQUEST_CODE);
                break;
            case R.id.set_meal_pay_submit:
                // isPayOrder is false until initPayUI runs, so the same button first confirms and
                // afterwards pays.
                if (isPayOrder) {
                    if (isChecked && merchantDetail != null) {
                        // The code row is only made visible by initPayUI when the phone is not
                        // bound. Only in that case does payment need an SMS code.
                        if (setMealPayMerchantAuthCodeRlt.getVisibility() == View.VISIBLE) {
                            if (!isClickSms) {
                                sendSmsCode();
                                // post defers the scroll until after the current layout pass, so
                                // the scroll view reaches the newly relevant code field.
                                parentScrollView.post(() -> parentScrollView.fullScroll(View.FOCUS_DOWN));
                                return;
                            } else if (TextUtils.isEmpty(setMealPayMerchantAuthCode.getText().toString())) {
                                ToastUtils.showShort("请输入通联支付验证码");
                                return;
                            }
                        }
                        // Without the contract tick or a merchant, the press falls through and
                        // nothing happens.
                        onBuyPay();
                    }
                } else {
                    onSubmitOrder();
                }
                break;
            case R.id.set_meal_pay_type_wxpay_rlt:
                selectPayType(view.getId(), 1);
                break;
            case R.id.set_meal_pay_type_alipay_rlt:
                selectPayType(view.getId(), 2);
                break;
        }
    }

    /**
     * 确认订单
     */
    private void onSubmitOrder() {
        // The guard is reset both in onCompletedCall and in the error handler, so a failed request
        // does not leave the button dead.
        if (!isClickOrder) return;
        isClickOrder = false;
        ParamsUtil params = new ParamsUtil();
        params.put("packageId", packageDetail != null ? packageDetail.getId() : "");
        ApiServiceUtils.provideUserService().confirmOrder(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GetBuyOrderDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(GetBuyOrderDetailModel model, String result) {
                        buyOrderDetailModel = model;
                        // This order number is the one onBuyPay later sends as "orderNo".
                        orderNo = model.getOrderNo();
                        initPayUI();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        isClickOrder = true;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClickOrder = true;
                    }
                });
    }

    /**
     * 发送通联支付短信验证码
     */
    public void sendSmsCode() {
        // The SMS request carries no parameters from this screen.
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().sendVerificationCode(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SendVerificationCodeModel>() {
                    @Override
                    public void onSuccessedCall(SendVerificationCodeModel model, String result) {
                        ToastUtils.showShort("短信发送成功，请注意查收。");
                        // sendSmsComplete tells the send view whether the send succeeded: true
                        // here, false in onFailedCall.
                        setMealPayMerchantAuthCodeSend.sendSmsComplete(true);
                        isClickSms = true;
                    }

                    @Override
                    public void onFailedCall(String code, String msgContent, SendVerificationCodeModel model) {
                        super.onFailedCall(code, msgContent, model);
                        setMealPayMerchantAuthCodeSend.sendSmsComplete(false);
                    }
                }, new ThrowableAction());
    }

    /**
     * 套餐支付
     */
    private void onBuyPay() {
        // Same guard pattern as onSubmitOrder: isClick is cleared in onCompletedCall or on error.
        if (!isClick) return;
        isClick = false;
        ParamsUtil params = new ParamsUtil();
        params.put("orderNo", orderNo);
        params.put("channelType", channelType);
        params.put("packageId", packageDetail != null ? packageDetail.getId() : "");
        // The code is always sent, and is empty when the code row is hidden.
        params.put("verificationCode", setMealPayMerchantAuthCode.getText().toString());
        ApiServiceUtils.provideUserService().buyOrderPay(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BuyOrderPayModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BuyOrderPayModel model, String result) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", channelType);
                        // This is true when the screen was opened with a package id, that is, in
                        // fetch mode.
                        bundle.putBoolean("mBooleans", !TextUtils.isEmpty(packageId));
                        bundle.putString("mIds", model.getOrderNo());
                        // The amount falls back to "0.00" when the response has no third-party pay
                        // data.
                        bundle.putString("mId2s", model.getThirdPayResponse() != null ? model.getThirdPayResponse().getTotalAmount() : "0.00");
                        bundle.putSerializable("mDatas", model);
                        JumpUtils.setTitleWithDataSwitch(activity,
                                channelType == 2 ? "支付宝支付" : "微信支付", FragSetMealPayQRCode.class, bundle);
                        // The event is posted before this activity finishes. updateDataList
                        // handles the same event type by finishing its activity too.
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        getActivity().finish();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        isClick = true;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClick = true;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the merchant request code must match; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Bundle bundle = data.getExtras();
            // Only the name must be non-empty. Phone ("mData2s") and address ("mData3s") are
            // copied as returned, even if empty.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("mDatas"))) {
                if (merchantDetail == null) {
                    // The bean is created on the first add, so a merchant can be supplied even
                    // when the detail had none.
                    merchantDetail = new GetBuyOrderDetailModel.MerchantDetailBean();
                }
                merchantDetail.setObjectName(bundle.getString("mDatas"));
                merchantDetail.setContactMobile(bundle.getString("mData2s"));
                merchantDetail.setAddress(bundle.getString("mData3s"));
                setMerchantDetail();
            }
        }
    }

    private void setMerchantDetail() {
        setMealPayMerchantName.setText(merchantDetail.getObjectName());
        setMealPayMerchantPhone.setText(merchantDetail.getContactMobile());
        setMealPayMerchantAddress.setText(merchantDetail.getAddress());
        setMealPayMerchantAdd.setVisibility(View.GONE);
        setMealPayMerchantLlt.setVisibility(View.VISIBLE);
        setMealPayMerchantNext.setVisibility(View.VISIBLE);
    }

    private void selectPayType(int id, int type) {
        channelType = type;
        // Tapping the WeChat row passes its id with type 1. The loop gives that row the checked
        // icon and every other RelativeLayout row the unchecked one. Non-RelativeLayout children
        // are skipped, and each row's child at index 1 is treated as its icon.
        for (int i = 0, size = setMealPayTypeLlt.getChildCount(); i < size; i++) {
            View view = setMealPayTypeLlt.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                ImageView imageView = (ImageView) relativeLayout.getChildAt(1);
                imageView.setImageResource(id == relativeLayout.getId() ? R.mipmap.icon_pay_checked : R.mipmap
                        .icon_pay_check);
            }
        }
    }

    private void setChecked() {
        // Each tap flips the tick. The button style is then recomputed from the new tick state and
        // the merchant's presence.
        isChecked = !isChecked;
        setMealContractCheck.setImageResource(isChecked ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
        // Ticked with a merchant gives the active style; ticked without a merchant, or unticked,
        // gives gray.
        setMealPaySubmit.setBackgroundResource(isChecked && merchantDetail != null ? R.drawable.login_btn_select :
                R.drawable.btn_gray_gray);
    }

    private void loadContract() {
        Bundle bundle = new Bundle();
        // BaseWebView receives a fixed "type" value plus the package id as "data".
        bundle.putString("type", "imageSetMealUrl");
        // The contract opens only once packageDetail is loaded, because its id is needed.
        if (packageDetail == null) return;
        bundle.putString("data", packageDetail.getId());
        JumpUtils.setTitleWithDataSwitch(activity, "协议详情", BaseWebView.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        getActivity().finish();
    }
}
