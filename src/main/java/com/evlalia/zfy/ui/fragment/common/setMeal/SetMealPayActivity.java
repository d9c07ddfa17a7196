/*
 * Pays an existing set-meal order. The order comes from the intent bundle in init, and loadDatas
 * fetches its price and which channels it allows, then picks a default channel. onClick records
 * the chosen channel in position and starts submitPay, which sends Alipay or WeChat through the
 * unifyPay request or opens a bank-transfer screen. When the activity resumes after an Alipay or
 * WeChat attempt, it queries the trade state and, on success, opens FragSetMealDate and posts
 * SetMealBackEvent, which makes this activity finish. insertOrderModel, setMealModel, position and
 * isClickPay are the state these steps share.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.PayParamModel;
import com.evlalia.zfy.model.SetMealModel;
import com.evlalia.zfy.model.UnifiedQueryModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.wxapi.Alipay;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Des: 去支付  旧方法
 */
@Deprecated
public class SetMealPayActivity extends WXPayEntryActivity {

    TextView wxPayTitle;
    TextView wxPayNumber;
    TextView wxPayDate;
    TextView wxPayTotalPrice;
    TextView wxPayOldPrice;
    LinearLayout wxPayOldPriceLlt;
    LinearLayout wxPayInfoLlt;
    LinearLayout wxPayTypeLlt;
    TextView wxPayTitleRight;
    TextView commTitleEt;
    TextView setMealContractName;
    RelativeLayout wxPayTypeWxpayRlt;
    RelativeLayout wxPayTypeAlipayRlt;
    RelativeLayout wxPayTypeUnionpayRlt;
    ImageView contractCheck;
    LinearLayout contractExtensionLlt;
    TextView contractExtensionApplyCount;
    RecyclerView contractExtensionRecycler;

    private boolean isBatchesPay = true;
    /**
     * Set only when submitPay starts an Alipay or WeChat request, and cleared by every click and
     * by onResume, so the order query in onResume runs at most once for each payment attempt.
     */
    private boolean isClickPay = false;//是否点击了立即支付
    /**
     * Flipped by the agreement checkbox row; while false, the submit click shows a toast and never
     * reaches submitPay.
     */
    private boolean isContractCheck = false;
    /**
     * Kept so both success paths can forward the same "mDatas" entry to FragSetMealDate.
     */
    private Bundle bundle;
    /**
     * Null until getPayOrderInfo succeeds; until then submitPay returns without doing anything.
     */
    private SetMealModel setMealModel;
    private InsertOrderModel insertOrderModel;
    /**
     * Selected channel: 0 Alipay, 1 WeChat, 2 bank transfer. It starts at 0, so Alipay is chosen
     * unless loadDatas or a click changes it.
     */
    private int position = 0;
    /**
     * Read from "mTypes"; matching PAY_TYPE_SETMEAL_CONTRACT switches the screen into
     * contract-renewal mode.
     */
    private String payType = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_meal_pay;
    }

    @Override
    protected void init() {
        super.init();
        // When IntentUtils.get returns the null default, the next line throws a
        // NullPointerException, so callers must always pass the "mDatas" bundle.
        bundle = (Bundle) IntentUtils.get(this, "mDatas", null);
        insertOrderModel = (InsertOrderModel) bundle.getSerializable("mDatas");
        payType = bundle.getString("mTypes");

        // Draws the original price struck through, beside the current total.
        wxPayOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        // Renewal mode hides the package details behind the arrow toggle handled in onClick and
        // shows the extension section with its grid.
        if (TextUtils.equals(payType, PAY_TYPE_SETMEAL_CONTRACT)) {
            commTitleEt.setText("服务周期续约");
            setMealContractName.setText("续约合同");
            wxPayInfoLlt.setVisibility(View.GONE);
            wxPayTitleRight.setVisibility(View.VISIBLE);
            contractExtensionLlt.setVisibility(View.VISIBLE);
            initContractRecycler();
        }else {
            commTitleEt.setText("套餐支付");
        }
    }

    /**
     * Builds six items that all carry the same label, with the first one pre-checked, and shows
     * them in a three-column vertical staggered grid where a tap gives single selection.
     */
    private void initContractRecycler() {
        List<CommIconModel> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CommIconModel commIconModel = new CommIconModel("300元/30天");
            if (i == 0) {
                commIconModel.setChecked(true);
            }
            list.add(commIconModel);
        }

        contractExtensionRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        RecyclerAdapter adapter = new RecyclerAdapter<CommIconModel>(this, R.layout.item_contract_extension, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel itemModel, int position) {
                TextView textTitle = holder.getView(R.id.item_text);
                textTitle.setText(itemModel.getImgPath());
                textTitle.setTextColor(
                        itemModel.isChecked() ? ContextCompat.getColor(SetMealPayActivity.this, R.color.color_contract_select) : ContextCompat.getColor(SetMealPayActivity.this, R.color.color_contract_normal));

                holder.getViewParent().setBackgroundResource(itemModel.isChecked() ? R.drawable.btn_stroke_contract_blue_bg : R.drawable.btn_stroke_contract_gray_bg);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textTitle.getLayoutParams();
                // Splits the screen width less 50dp over three columns. For example, on a 1080px
                // screen where dip2px(50) gives 150, each cell is (1080 - 150) / 3 = 310px wide.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(50)) / 3f);
                textTitle.setLayoutParams(layoutParams);
            }
        };
        contractExtensionRecycler.setAdapter(adapter);
        adapter.setDatas(list).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int clickPosition) {
                // Unchecks every item except the tapped one, then redraws all of them, so exactly
                // one stays highlighted.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ((CommIconModel) adapter.getItem(i)).setChecked((i == clickPosition) ? true : false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores position, then walks the rows of wxPayTypeLlt. Each RelativeLayout row must hold its
     * check ImageView at child index 1, or the cast throws. The row whose id equals resId gets the
     * checked icon and every other row gets the empty one; children that are not RelativeLayouts
     * are skipped.
     */
    private void selectPayType(int resId, int position) {
        this.position = position;
        LinearLayout viewGroup = wxPayTypeLlt;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout rlt = (RelativeLayout) view;
                ImageView imageView = (ImageView) rlt.getChildAt(1);
                if (resId == rlt.getId()) {
                    imageView.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    imageView.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    /**
     * Clearing isClickPay before the dispatch means only a submit that actually reaches aliPay or
     * wxPay leaves the flag set for onResume.
     */
    public void onClick(View view) {
        isClickPay = false;
        switch (view.getId()) {
            case R.id.comm_title_back:
                finish();
                break;
            case R.id.set_meal_contract_extension_apply://申请 延期机会
                CommonPopupWindow.setOnClickListener(this, "提示", "延期机会只有1次，是否申请？", "是", "否", new CommonPopupWindow.OkPopupClickListener() {
                    @Override
                    public void popupOk(View view) {
                        JumpUtils.setTitleToSwitch(SetMealPayActivity.this, "", FragSetMealExtensionApply.class);
                    }
                });
                break;
            case R.id.set_meal_contract_look://查看
                // A local Bundle that shadows the field; it only tells BaseWebView which agreement
                // to show.
                Bundle bundle = new Bundle();
                bundle.putString("type", "imageTreatyUrl");
                JumpUtils.setTitleWithDataSwitch(this, "协议详情", BaseWebView.class, bundle);
                break;
            case R.id.set_meal_contract_check_rlt://点击 合同checkbox
                // The icon is picked from the old state before the flag flips, so a tap on an
                // unchecked box shows the checked icon.
                contractCheck.setImageResource(isContractCheck ? R.mipmap.icon_pay_check : R.mipmap.icon_pay_checked);
                isContractCheck = !isContractCheck;
                break;
            case R.id.wx_pay_title_right://支付套餐信息箭头
                // Toggles the package details and swaps the arrow to match the new visibility,
                // down when hidden and up when shown.
                wxPayInfoLlt.setVisibility(wxPayInfoLlt.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                Utils.setDrawable(wxPayTitleRight, wxPayInfoLlt.getVisibility() == View.GONE ? R.mipmap.icon_order_down : R.mipmap.icon_order_up, 3);
                break;
            case R.id.wx_pay_type_wxpay_rlt://选择 微信
                // These position numbers must match the branches in submitPay and the channelType
                // mapping in onResume.
                selectPayType(view.getId(), 1);
                break;
            case R.id.wx_pay_type_alipay_rlt://选择 支付宝
                selectPayType(view.getId(), 0);
                break;
            case R.id.wx_pay_type_unionpay_rlt://选择 银联
                selectPayType(view.getId(), 2);
                break;
            case R.id.wx_pay_submit://立即支付
                if (!isContractCheck) {
                    ToastUtils.showShort("请阅读并勾选协议");
                    return;
                }
                submitPay();
                break;
        }
    }

    /**
     * 去支付
     */
    private void submitPay() {
        if (setMealModel == null) return;
        PayParamModel payParamModel = new PayParamModel();
        // Sends the total in the smallest currency unit, rounded, as the text of a double, so "30.5"
        // becomes "3050.0". A total that is not numeric throws here.
        payParamModel.setTotalFee(String.valueOf((double) Math.round(Double.parseDouble(setMealModel.getTotalPrice()) * 100)));
        payParamModel.setSourceId("1");
        payParamModel.setOrderNo(insertOrderModel.getOrderNo());
        payParamModel.setBody("套餐订单");
        payParamModel.setUserId(LoginUtils.userId());

        // Alipay sends channel "1" and WeChat sends "2", and both arm isClickPay. Bank transfer
        // only opens FragSetMealUnionpay with the total and order number, so no status query
        // follows it.
        if (position == 0) {
            isClickPay = true;
            payParamModel.setChannelType("1");
            aliPay(new ParamsUtil(payParamModel), payType);
        } else if (position == 1) {
            isClickPay = true;
            payParamModel.setChannelType("2");
            wxPay(new ParamsUtil(payParamModel), payType);
        } else if (position == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("mDatas", setMealModel.getTotalPrice());
            bundle.putString("mData2s", insertOrderModel.getOrderNo());
            JumpUtils.setTitleWithDataSwitch(this, "转账支付", FragSetMealUnionpay.class, bundle);
        }
    }

    /**
     * Sends the unified-pay request, with BaseAction showing the payment loading text, and hands
     * the returned Alipay response to an Alipay instance.
     */
    private void aliPay(ParamsUtil paramsUtil, String payType) {
        ApiServiceUtils.provideUserService()
                .unifyPay(paramsUtil.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(SetMealPayActivity.this, getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel data, String msg) {
                        new Alipay(SetMealPayActivity.this, data.getZfbResponse());
                    }
                }, new ThrowableAction());
    }

    /**
     * 统一下单 微信支付
     */
    private void wxPay(ParamsUtil paramsUtil, String payType) {
        // Checks that WeChat is installed before any request is made; when it is missing, the user
        // gets a toast and no order is sent to the server.
        if (api.isWXAppInstalled()) {
            LoadingUtils.show(this);
        } else {
            ToastUtils.showShort(R.string.wx_no_install);
            return;
        }

        ApiServiceUtils.provideUserService()
                .unifyPay(paramsUtil.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(SetMealPayActivity.this, getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel data, String msg) {
                        // Passes the WeChat response to the payment launcher inherited from
                        // WXPayEntryActivity.
                        SetMealPayActivity.this.execWXPay(data.getWxResponse());
                    }
                }, new ThrowableAction());
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        // Fills the remaining extension count into the string resource as the fixed value 1.
        contractExtensionApplyCount.setText(getString(R.string.set_meal_contract_extension_applyCount, 1));
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("orderNo", insertOrderModel.getOrderNo());
        paramsUtil.put("type", "0");
        ApiServiceUtils.provideOrderService()
                .getPayOrderInfo(paramsUtil.getBody())
                .compose(RxSchedulers.<SetMealModel>io_main())
                .subscribe(new BaseAction<SetMealModel>(SetMealPayActivity.this) {
                    @Override
                    public void onSuccessedCall(SetMealModel data, String msg) {
                        setMealModel = data;
                        wxPayTitle.setText(setMealModel.getPackageName());
                        wxPayNumber.setText(setMealModel.getPackageNum() + "款");
                        wxPayDate.setText(setMealModel.getPackageCycle() + "天");
                        wxPayTotalPrice.setText(setMealModel.getTotalPrice());
                        wxPayOldPrice.setText(setMealModel.getOriginalPrice());
                        // The check compares strings, so "300" and "300" hide the original-price
                        // row, but "300" and "300.00" keep it visible.
                        if (TextUtils.isEmpty(setMealModel.getOriginalPrice()) || TextUtils.equals(setMealModel.getOriginalPrice(), setMealModel.getTotalPrice())) {
                            wxPayOldPriceLlt.setVisibility(View.GONE);
                        }
                        // When the map is null, all three rows stay enabled and Alipay stays the
                        // default.
                        if (data.getPayAbleMap() != null) {
                            wxPayTypeAlipayRlt.setEnabled(data.getPayAbleMap().isAliPay());       //是否支持支付宝支付
                            wxPayTypeWxpayRlt.setEnabled(data.getPayAbleMap().isWeiXin());        //是否支持微信支付
                            wxPayTypeUnionpayRlt.setEnabled(data.getPayAbleMap().isEBANK());      //是否支持银联支付

                            // Alipay stays selected when available; otherwise WeChat, then bank
                            // transfer. Union availability is not rechecked.
                            if (!data.getPayAbleMap().isAliPay()) {//不支持支付宝支付
                                // position is also set inside selectPayType; the greyed background
                                // only marks the row as unavailable.
                                position = 1;
                                selectPayType(wxPayTypeWxpayRlt.getId(), 1);
                                wxPayTypeAlipayRlt.setBackgroundColor(ContextCompat.getColor(SetMealPayActivity.this, R.color.color_input_hint));
                            }
                            // For example, if both Alipay and WeChat are off, position ends at 2
                            // and the bank row is checked.
                            if (!data.getPayAbleMap().isWeiXin()) {//不支持微信支付
                                if (!data.getPayAbleMap().isAliPay()) {
                                    position = 2;
                                    selectPayType(wxPayTypeUnionpayRlt.getId(), 2);
                                }
                                wxPayTypeWxpayRlt.setBackgroundColor(ContextCompat.getColor(SetMealPayActivity.this, R.color.color_input_hint));
                            }
                            if (!data.getPayAbleMap().isEBANK()) {//不支持银联支付
                                wxPayTypeUnionpayRlt.setBackgroundColor(ContextCompat.getColor(SetMealPayActivity.this, R.color.color_input_hint));
                            }
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * Also finishes when this activity itself posts SetMealBackEvent after a confirmed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent mEvent) {
        finish();
    }

    /**
     * Forwards the original order extra to FragSetMealDate in single-top mode, then posts
     * SetMealBackEvent so that subscribers, this activity included, close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅者函数
    public void wxPaySuccess(WXPaySuccessEvent mEvent) {
        Bundle dataBundle = new Bundle();
        dataBundle.putSerializable("mDatas", bundle.getSerializable("mDatas"));
        JumpUtils.setTitleToSwitchSingleTop(this, null, FragSetMealDate.class, dataBundle);
        EventBus.getDefault().post(new SetMealBackEvent(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a payment was started and the user has come back, and clears the flag
        // first so later resumes do not query again.
        if (isClickPay && insertOrderModel != null) {//去支付后返回 查询订单
            isClickPay = false;
            // Waits one second before querying the trade state, with the result delivered on the
            // main thread and the subscription held in mCompositeSubscription.
            mCompositeSubscription.add(Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long number) {
                    // Clearing the composite drops every subscription it holds, including this
                    // timer; the query below is subscribed outside it.
                    mCompositeSubscription.clear();

                    ParamsUtil unifiedQueryUtil = new ParamsUtil();
                    unifiedQueryUtil.put("out_trade_no", insertOrderModel.getOrderNo());
                    // Position 0 maps to "1" (Alipay) and anything else to "2"; only positions 0
                    // and 1 ever arm this path.
                    unifiedQueryUtil.put("channelType", position == 0 ? "1" : "2");
                    ApiServiceUtils.provideUserService()
                            .unifiedQuery(unifiedQueryUtil.getBody())
                            .compose(RxSchedulers.<UnifiedQueryModel>io_main())
                            .subscribe(new BaseAction<UnifiedQueryModel>(SetMealPayActivity.this, false, "") {
                                @Override
                                public void onSuccessedCall(UnifiedQueryModel data, String msg) {
                                    // Only a "SUCCESS" trade state moves on; any other state
                                    // leaves the user on this screen with no message.
                                    if (TextUtils.equals(data.getTrade_state(), "SUCCESS")) {//交易成功
                                        Bundle dataBundle = new Bundle();
                                        dataBundle.putSerializable("mDatas", bundle.getSerializable("mDatas"));
                                        JumpUtils.setTitleToSwitchSingleTop(SetMealPayActivity.this, null, FragSetMealDate.class, dataBundle);
                                        EventBus.getDefault().post(new SetMealBackEvent(true));
                                    }
                                }
                            }, new ThrowableAction(false));
                }
            }));
        }
    }
}
