/*
 * Lets the user pay for the overflow items of a set-meal batch with Alipay or WeChat Pay.
 * loadDatas fetches the package name, total price and product rows for the batch id passed in the
 * intent, fills the views, and keeps the result in productModel; submitPay does nothing until that
 * model exists. A tap on submit builds a payment request from the model and the chosen channel,
 * stores the order id from the response, and starts Alipay or WeChat payment with that response.
 * When the screen resumes after such a start, onResume waits briefly and queries the order state.
 * A success posts SetMealBackEvent, which updateDataList answers by finishing the screen.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.ChooseProductModel;
import com.evlalia.zfy.model.PayParamModel;
import com.evlalia.zfy.model.UnifiedQueryModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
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
 * description:套系 - 选择支付方式
 */
public class SetMealCheckPayActivity extends WXPayEntryActivity {

    RelativeLayout toolbarStatusBarRlt;
    ImageView commTitleBackImg;
    CircleImageView commTitleBackAvatar;
    RelativeLayout commTitleBack;
    TextView commTitleRight;
    Button commTitleRightImage;
    Button commTitleRightBtn;
    ImageView commTitleRightImg;
    LinearLayout commTitleRightRlt;
    TextView commTitleEt;
    TextView commTitleRight2;
    RelativeLayout toolbarBackLyt;
    RecyclerView wxPayRecycler;
    RelativeLayout wxPayTypeAlipayRlt;
    RelativeLayout wxPayTypeWxpayRlt;
    RelativeLayout wxPayTypeUnionpayRlt;
    LinearLayout wxPayTypeLlt;
    LinearLayout wxPayTitleLlt;
    Button wxPaySubmit;
    TextView wxPayTitle;
    TextView wxPayAmount;

    /**
     * Set by the loadDatas response and null until then. Both submitPay and onResume return early
     * while it is null.
     */
    private ChooseProductModel productModel;
    private RecyclerAdapter adapter;

    /**
     * True only from the moment a payment request is started until the next onResume. onResume
     * uses it to decide whether to query the order state.
     */
    private boolean isClickPay = false;
    private String orderNo;
    private String batchId;

    /**
     * The selected channel: 0 is Alipay, 1 is WeChat and 2 is UnionPay. It starts at 0, so Alipay
     * is used if the user never picks a row.
     */
    private int position = 0;
    private String payType = PAY_TYPE_OVERFLOW;
    /**
     * The order id from the pay response. onResume sends it as out_trade_no in the status query.
     */
    private String out_trade_no = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_meal_check_pay;
    }

    @Override
    protected void init() {
        super.init();

        commTitleEt.setText("溢出稿件支付");

        // orderNo and batchId come from the intent extras 'mIds' and 'mId3s'. Both are null when
        // the extra is absent, and submitPay puts them into the payment request unchanged.
        orderNo = (String) IntentUtils.get(this, "mIds", null);
        batchId = (String) IntentUtils.get(this, "mId3s", null);

        initRecycler();
    }

    private void initRecycler() {
        wxPayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows one product's number and price. The rows are filled later, when loadDatas
        // calls setDatas.
        adapter = new RecyclerAdapter<ChooseProductModel.ProductsBean>(this, R.layout.item_overflow_list) {
            @Override
            public void bindDatas(MyViewHolder holder, ChooseProductModel.ProductsBean bean, int position) {
                TextView tv_name = holder.getView(R.id.pay_overflow_name);
                tv_name.setText(bean.getNo());

                TextView tv_price = holder.getView(R.id.pay_overflow_price);
                tv_price.setText(bean.getPrice());
            }
        };
        wxPayRecycler.setAdapter(adapter);
    }

    public void onClick(View view) {
        // Every click clears the flag first. Only submitPay sets it again, and only for channels 0
        // and 1.
        isClickPay = false;

        switch (view.getId()) {
            case R.id.comm_title_back:
                finish();
                break;
            case R.id.wx_pay_submit:
                submitPay();
                break;
            case R.id.wx_pay_type_alipay_rlt:
                // The second argument becomes position, the channel index that submitPay and
                // onResume read.
                selectPayType(view.getId(), 0);
                break;
            case R.id.wx_pay_type_wxpay_rlt:
                selectPayType(view.getId(), 1);
                break;
            case R.id.wx_pay_type_unionpay_rlt:
                selectPayType(view.getId(), 2);
                break;
        }
    }

    //选择支付方式 0->支付宝 1->微信
    private void selectPayType(int resId, int position) {
        this.position = position;
        // Walks every child of the channel list. Each RelativeLayout child is expected to hold an
        // ImageView as its second child, which serves as its check mark.
        int childCount = wxPayTypeLlt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = wxPayTypeLlt.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout rlt = (RelativeLayout) view;
                ImageView iv = (ImageView) rlt.getChildAt(1);
                // The tapped row gets the checked icon and every other row gets the unchecked one,
                // so only the tapped row is marked.
                if (resId == rlt.getId()) {
                    iv.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    iv.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    //提交支付数据
    private void submitPay() {
        // Nothing happens until loadDatas has returned the product data.
        if (productModel == null) return;

        PayParamModel model = new PayParamModel();
        // The total price string is multiplied by 100 and rounded, so "12.5" becomes "1250.0"
        // because String.valueOf of a double keeps the decimal part. parseDouble throws on null or
        // non-numeric text.
        model.setTotalFee(String.valueOf((double) Math.round(Double.parseDouble(productModel.getOverflowTotalPrice()) * 100)));
        model.setSourceId("1");
        model.setOrderNo(orderNo);
        model.setBatchId(batchId);
        model.setBody("稿件溢出支付");
        model.setUserId(LoginUtils.userId());

        // Position 0 sends channelType '1' and goes to Alipay; position 1 sends '2' and goes to
        // WeChat. Any other position builds the model but starts no request and leaves isClickPay
        // false.
        if (position == 0) {
            isClickPay = true;
            model.setChannelType("1");
            ParamsUtil paramsUtil = new ParamsUtil(model);
            aliPay(paramsUtil, payType);
        } else if (position == 1) {
            isClickPay = true;
            model.setChannelType("2");
            ParamsUtil paramsUtil = new ParamsUtil(model);
            wxPay(paramsUtil, payType);
        }
    }

    //支付宝支付
    private void aliPay(ParamsUtil paramsUtil, String payType) {
        ApiServiceUtils.provideUserService().overflowProductPay(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<UnifyPayModel>(SetMealCheckPayActivity.this, getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel unifyPayModel, String msg) {
                        // The order id is stored before the payment starts so that the status
                        // query in onResume can find this order.
                        out_trade_no = unifyPayModel.getOverflowOrderId();
                        new Alipay(SetMealCheckPayActivity.this, unifyPayModel.getZfbResponse());
                    }
                }, new ThrowableAction());
    }

    //微信支付
    private void wxPay(ParamsUtil paramsUtil, String payType) {
        // If the WeChat app is not installed, no request is sent and only a toast is shown.
        if (api.isWXAppInstalled()) {
            LoadingUtils.show(this);
            ApiServiceUtils.provideUserService().overflowProductPay(paramsUtil.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<UnifyPayModel>(SetMealCheckPayActivity.this, getString(R.string.app_dialog_loading_pay)) {
                        @Override
                        public void onSuccessedCall(UnifyPayModel unifyPayModel, String msg) {
                            out_trade_no = unifyPayModel.getOverflowOrderId();
                            execWXPay(unifyPayModel.getWxResponse());
                        }
                    }, new ThrowableAction());
        } else {
            ToastUtils.showShort(R.string.wx_no_install);//未安装微信
        }
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();

        ParamsUtil paramsUtil = new ParamsUtil();
        // Reads the same 'mId3s' extra that init stores in batchId.
        paramsUtil.put("batchId", IntentUtils.get(this, "mId3s", ""));
        ApiServiceUtils.provideOrderService().customerOverflowPayView(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<ChooseProductModel>(SetMealCheckPayActivity.this) {
                    @Override
                    public void onSuccessedCall(ChooseProductModel chooseProductModel, String msg) {
                        // The model is stored before the views are filled; storing it is what lets
                        // submitPay run.
                        productModel = chooseProductModel;
                        wxPayTitle.setText(chooseProductModel.getPackageName());
                        wxPayAmount.setText(chooseProductModel.getOverflowTotalPrice());
                        adapter.setDatas(chooseProductModel.getProducts());
                    }
                }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WXPaySuccessEvent event) {
        // A WeChat success event is turned into SetMealBackEvent, which leads to the same finish
        // as a successful status query.
        EventBus.getDefault().post(new SetMealBackEvent(true));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only when a payment was started from this screen and product data exists. The flag
        // is cleared before the query is scheduled, so each started payment triggers at most one
        // query.
        if (!isClickPay || productModel == null) return;
        isClickPay = false;

        // After 1500 ms, on the main thread, the order is queried by out_trade_no. The channelType
        // matches position: 0 gives '1' and any other value gives '2'.
        mCompositeSubscription.add(
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // Clears every subscription in the composite, including this
                                // timer, before the query starts.
                                mCompositeSubscription.clear();//清除定时器

                                ParamsUtil paramsUtil = new ParamsUtil();
                                paramsUtil.put("out_trade_no", out_trade_no);
                                paramsUtil.put("channelType", position == 0 ? "1" : "2");
                                ApiServiceUtils.provideUserService().unifiedQuery(paramsUtil.getBody())
                                        .compose(RxSchedulers.io_main())
                                        .subscribe(new BaseAction<UnifiedQueryModel>(SetMealCheckPayActivity.this, false, "") {
                                            @Override
                                            public void onSuccessedCall(UnifiedQueryModel queryModel, String s) {
                                                // Only a trade state of exactly 'SUCCESS' posts the
                                                // event. Any other state leaves the screen open.
                                                if (TextUtils.equals(queryModel.getTrade_state(), "SUCCESS")) {//交易成功
                                                    EventBus.getDefault().post(new SetMealBackEvent(true));
                                                }
                                            }
                                        }, new ThrowableAction(false));
                            }
                        }));
    }

}
