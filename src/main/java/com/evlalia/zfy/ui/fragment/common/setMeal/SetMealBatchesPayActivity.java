/*
 * Lets the user pay part of a set-meal order. It loads the order's batch payment detail (total,
 * paid, unpaid and an end time), checks an entered amount against the unpaid amount, and asks the
 * server for an Alipay or WeChat payment of that amount in fen. After a payment attempt, the
 * detail is reloaded 1.5 s later, either when the page resumes or when a WeChat success event
 * arrives. Once the paid amount equals the total, it opens FragSetMealDate and posts
 * SetMealBackEvent, which updateDataList answers by finishing. payDetailModel is shared by the
 * loader, the countdown and the validation, and no amount validates until the first load has set
 * it.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.BatchPayDetailModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.PayParamModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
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
 * 功能：套餐分批支付
 */
@Deprecated
public class SetMealBatchesPayActivity extends WXPayEntryActivity implements TextWatcher {

    /**
     * Bound by ButterKnife from frag_set_meal_batches_pay.
     */
    @BindView(R.id.comm_title_et)
    TextView commTitleEt;
    @BindView(R.id.batches_pay_countdown)
    TextView batchesPayCountdown;
    @BindView(R.id.batches_pay_amount)
    TextView batchesPayAmount;
    @BindView(R.id.batches_pay_amount_have_paid)
    TextView batchesPayAmountHavePaid;
    @BindView(R.id.batches_pay_amount_no_paid)
    TextView batchesPayAmountNoPaid;
    @BindView(R.id.batches_pay_reference)
    TextView batchesPayReference;
    @BindView(R.id.batches_pay_edit)
    EditText batchesPayEdit;
    @BindView(R.id.batches_pay_way)
    TextView batchesPayWay;
    @BindView(R.id.batches_pay_way_llt)
    LinearLayout batchesPayWayLlt;
    @BindView(R.id.batches_pay_submit)
    Button batchesPaySubmit;

    /**
     * "1" selects Alipay; any other value, including null, selects WeChat.
     */
    private String payType;
    private InsertOrderModel insertOrderModel;//支付套餐对象
    private BatchPayDetailModel payDetailModel;//套餐详情

    /**
     * Set after a submit and consumed by onResume to trigger one delayed reload.
     */
    private boolean isClickPay = false;
    /**
     * True once the server has accepted a payment request, or when the caller passed it in. It
     * makes the back key post SetMealBackEvent.
     */
    private boolean isHavePayWay = false;//已发起支付
    private boolean isPriceLimit = false;//金额限制

    /**
     * Kept so that later steps can reuse the order object and the "mTypes" string.
     */
    private Bundle bundle;

    @Override
    protected int setLayoutId() {
        return R.layout.frag_set_meal_batches_pay;
    }

    @Override
    protected void init() {
        super.init();
        // The caller supplies the order under "mDatas", the pay type under "mType2s" and the
        // already-paid flag under "mBooleans".
        bundle = (Bundle) IntentUtils.get(this, "mDatas", null);
        insertOrderModel = (InsertOrderModel) bundle.getSerializable("mDatas");
        payType = bundle.getString("mType2s");
        isHavePayWay = bundle.getBoolean("mBooleans");
        //  支付宝支付，默认传空为微信支付
        batchesPayWay.setText(TextUtils.equals(payType, "1") ? "支付宝支付" : "微信支付");

        // Each edit re-runs checkEdit through afterTextChanged.
        batchesPayEdit.addTextChangedListener(this);
        commTitleEt.setText("套餐支付");
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();

        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("orderNo", insertOrderModel.getOrderNo());
        // Fetches the detail for this order number. The same call runs at start and after each
        // delayed reload.
        ApiServiceUtils.provideOrderService().getBatchPayDetail(paramsUtil.getForm())
                .compose(RxSchedulers.<BatchPayDetailModel>io_main())
                .subscribe(new BaseAction<BatchPayDetailModel>(SetMealBatchesPayActivity.this) {
                    @Override
                    public void onSuccessedCall(BatchPayDetailModel mData, String msg) {
                        batchesPayAmount.setText(mData.getActualPayAmount());//实付
                        batchesPayAmountHavePaid.setText(mData.getPaidAmount());//已付
                        batchesPayAmountNoPaid.setText(mData.getSubAmount());//未付

                        // Only the first response starts the countdown. This keeps it from being
                        // started again on reloads. Later reloads refresh the labels and
                        // payDetailModel.
                        boolean firstLoad = payDetailModel == null;
                        payDetailModel = mData;
                        if (firstLoad) {
                            countdown();
                        }

                        // Detects that the order is fully paid, either by exact string match or by
                        // numeric equality when both are present, e.g. "100" and "100.00" both
                        // parse to 100.0.
                        if (TextUtils.equals(mData.getActualPayAmount(), mData.getPaidAmount())
                                || !TextUtils.isEmpty(mData.getActualPayAmount()) && !TextUtils.isEmpty(mData.getPaidAmount())
                                && Double.parseDouble(mData.getActualPayAmount()) == Double.parseDouble(mData.getPaidAmount())) {
                            Bundle bundle = new Bundle();
                            // Forwards the original order object, not the refreshed detail, to the
                            // next page.
                            bundle.putSerializable("mDatas", SetMealBatchesPayActivity.this.bundle.getSerializable("mDatas"));
                            JumpUtils.setTitleToSwitchSingleTop(SetMealBatchesPayActivity.this, null, FragSetMealDate.class, bundle);
                            EventBus.getDefault().post(new SetMealBackEvent(true));
                        }
                    }
                }, new ThrowableAction());
    }

    @OnClick({R.id.comm_title_back, R.id.batches_pay_reference, R.id.batches_pay_way_llt, R.id.batches_pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                finish();
                break;
            case R.id.batches_pay_reference:
                // Cleared so that returning from the reference page does not look like returning
                // from a payment.
                isClickPay = false;
                JumpUtils.setTitleToSwitch(this, "支付渠道限额参考 ", FragSetMealBatchesPayReference.class);
                break;
            case R.id.batches_pay_way_llt://支付方式
                popupPayWay();
                break;
            case R.id.batches_pay_submit:
                submitPay();
                break;
        }
    }

    /**
     * 支付方式
     */
    @Deprecated
    private void popupPayWay() {
        // Builds a bottom popup from the shared two-option dialog layout. The first option maps to
        // Alipay and the second to WeChat.
        View view = View.inflate(this, R.layout.dialog_common, null);
        View dialog_parent = view.findViewById(R.id.dialog_parent);
        TextView aliPay = (TextView) view.findViewById(R.id.dialog_common_one);
        TextView wxPay = (TextView) view.findViewById(R.id.dialog_common_two);
        TextView title = (TextView) view.findViewById(R.id.dialog_common_title);

        title.setText("支付方式");
        aliPay.setText("支付宝");
        wxPay.setText("微信");

        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPopupWindow.dismiss();
                batchesPayWay.setText(aliPay.getText().toString());
                // Only payType changes here; no request is sent until submit.
                payType = "1";
            }
        });
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPopupWindow.dismiss();
                batchesPayWay.setText(wxPay.getText().toString());
                payType = "2";
            }
        });
        CommonPopupWindow.popupW(view, dialog_parent, Gravity.BOTTOM, true);
    }

    /**
     * 金额验证
     */
    private boolean checkEdit() {
        // Returns true only for a positive amount that does not exceed the latest unpaid amount.
        // It also keeps isPriceLimit so that the over-limit toast shows once per streak.
        String content = batchesPayEdit.getText().toString();
        // The dot checks come before parseDouble, so "." or "5." are rejected without being
        // parsed. The null detail check rejects any input until the first load succeeds.
        if (TextUtils.isEmpty(content) || content.startsWith(".") || content.endsWith(".") ||
                Double.parseDouble(content) <= 0 || payDetailModel == null) {
            // Resets the toast flag only when the field is emptied, is "." or is not positive. A
            // value like "5." keeps the flag as it was.
            if (TextUtils.isEmpty(content) || ".".equals(content) || Double.parseDouble(content) <= 0) {
                isPriceLimit = false;
            }
            return false;
        } else {
            // Upper bound is the unpaid amount from the latest loaded detail.
            if (Double.parseDouble(content) > Double.parseDouble(payDetailModel.getSubAmount())) {
                // Example with unpaid "100": typing "1000" shows the toast once, "10000" stays
                // silent, and going back to "100" clears the flag.
                if (!isPriceLimit) {
                    ToastUtils.showShort("输入金额大于待支付金额");
                    isPriceLimit = true;
                }
                return false;
            } else {
                isPriceLimit = false;
                return true;
            }
        }
    }

    /**
     * 提交
     */
    private void submitPay() {
        // Nothing is sent unless checkEdit passes, so the same limits apply on submit as on
        // typing.
        if (checkEdit()) {
            String content = batchesPayEdit.getText().toString();
            PayParamModel model = new PayParamModel();
            // Amount is converted from yuan to fen and rounded, as a double string, e.g. "12.5"
            // becomes "1250.0".
            model.setTotalFee(String.valueOf((double) Math.round(Double.parseDouble(content) * 100)));// 支付金额  以分为单位
            model.setSourceId("1");
            model.setOrderNo(insertOrderModel.getOrderNo());//订单编号
            model.setBody("套餐订单");
            model.setUserId(LoginUtils.userId());
            model.setChannelType(payType);

            // Branches on payType with the same rule as init, so a null type goes to WeChat.
            if (TextUtils.equals(payType, "1")) {
                aliPay(new ParamsUtil(model), bundle.getString("mTypes"));
            } else {
                wxPay(new ParamsUtil(model), bundle.getString("mTypes"));
            }
            // Set as soon as the request is started, whether or not it succeeds. The next onResume
            // then reloads the detail.
            isClickPay = true;
        }
    }

    /**
     * 支付宝支付
     */
    private void aliPay(ParamsUtil paramsUtil, final String types) {
        // Both payment methods call the same orderBatchPay endpoint and differ only in which part
        // of the response they use.
        ApiServiceUtils.provideUserService().orderBatchPay(paramsUtil.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(SetMealBatchesPayActivity.this,
                        getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel mData, String msg) {
                        // Marked before the Alipay flow starts, so backing out afterwards still
                        // notifies listeners.
                        isHavePayWay = true;
                        // 调起支付宝
                        new Alipay(SetMealBatchesPayActivity.this, mData.getZfbResponse());
                    }
                }, new ThrowableAction());
    }

    /**
     * 微信支付
     */
    private void wxPay(ParamsUtil paramsUtil, final String types) {
        // api is inherited from WXPayEntryActivity. Without WeChat installed, no request is made
        // and only a toast is shown.
        if (api.isWXAppInstalled()) {
            LoadingUtils.show(SetMealBatchesPayActivity.this);
            ApiServiceUtils
                    .provideUserService()
                    .orderBatchPay(paramsUtil.getBody())
                    .compose(RxSchedulers.<UnifyPayModel>io_main())
                    .subscribe(new BaseAction<UnifyPayModel>(SetMealBatchesPayActivity.this,
                            getString(R.string.app_dialog_loading_pay)) {
                        @Override
                        public void onSuccessedCall(UnifyPayModel mData, String msg) {
                            isHavePayWay = true;
                            // execWXPay is inherited and hands the server's WeChat parameters to
                            // the client.
                            execWXPay(mData.getWxResponse());
                        }
                    }, new ThrowableAction());
        } else {
            ToastUtils.showShort(R.string.wx_no_install);
        }
    }

    /**
     * 延迟刷新支付详情
     */
    private void delayLoading() {
        // Waits 1500 ms, then calls loadDatas on the main thread. Adding to mCompositeSubscription
        // ties the timer to that subscription set.
        mCompositeSubscription.add(Observable
                .timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        loadDatas();
                    }
                }));
    }

    /**
     * 倒计时
     */
    private void countdown() {
        // Ticks once per second on the main thread and advances the model's own currentTime
        // instead of reading the device clock.
        mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // payDetailModel is replaced on each reload, so the countdown resumes from
                        // the server's fresh currentTime.
                        payDetailModel.setCurrentTime(payDetailModel.getCurrentTime() + 1000);
                        // Example: endTime minus currentTime of 5000 before a tick leaves 4000
                        // shown after it. When the result is negative the label freezes, but the
                        // interval keeps running.
                        long surplusTime = payDetailModel.getEndTime() - payDetailModel.getCurrentTime();
                        if (surplusTime >= 0) {
                            batchesPayCountdown.setText(Utils.formatCountdown(surplusTime));
                        }
                    }
                }));
    }

    /**
     * 套餐支付返回，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        // Any SetMealBackEvent closes this page.
        finish();
    }

    /**
     * 微信支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WXPaySuccessEvent event) {
        // A reported WeChat success leads to a reload 1.5 s later, which can then detect the fully
        // paid state.
        delayLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after returning from a submitted payment and clears the flag so later
        // resumes do nothing.
        if (isClickPay) {
            isClickPay = false;
            delayLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Notifies other pages only after a payment was started. The key still goes to super,
            // so back works as usual.
            if (isHavePayWay) {
                EventBus.getDefault().post(new SetMealBackEvent(true));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button's look follows checkEdit on every edit, so typing can also show the
        // over-limit toast.
        batchesPaySubmit.setBackgroundResource(checkEdit() ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }
}
