/*
 * Runs the two steps of designer authentication: step 0 collects a real name and an ID number, and
 * step 1 shows the deposit and pays it. The shared button sends each click to saveIdentityNO or to
 * pay, depending on step. When the identity request succeeds, step becomes 1, the visible layout
 * is swapped, the header is rebuilt and getCashDeposit is called, which fills depositModel. pay
 * needs that model and the selected position to build a PayParamModel, which it hands to aliPay or
 * wxPay. The view fields are assigned by AuthenticationPayActivity_ViewBinding.
 */
package com.evlalia.zfy.ui.fragment.designers.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CashDepositModel;
import com.evlalia.zfy.model.PayParamModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.MainDesignerActivity;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.wxapi.Alipay;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

/**
 * Description:设计师认证-支付保证金
 */

public class AuthenticationPayActivity extends WXPayEntryActivity {
    /**
     * designAuthenticationLayout1 holds the identity form and designAuthenticationLayout2 the
     * payment choices. Only one of them is visible at a time, following step.
     */
    LinearLayout designAuthenticationLayout1;
    LinearLayout designAuthenticationLayout2;
    Button designerAuthenticationBtn;

    View commTitleBack;
    TextView commTitleRight;

    RelativeLayout designerAuthenticationPayRlt1;
    RelativeLayout designerAuthenticationPayRlt2;
    LinearLayout designerAuthenticationPayLlt;

    EditText designAuthenticationNameEdit;
    EditText designAuthenticationCardNoEdit;

    /**
     * Shows the deposit as the value returned by the server divided by 100.
     */
    TextView designerAuthenticationInfoPrice;

    /**
     * 第一步，第二步标识
     **/
    private int step = 0;
    /**
     * 支付方式标识
     **/
    private int position = 0;
    /**
     * Stays null until getCashDeposit succeeds, and pay returns without doing anything while it is
     * null.
     */
    private CashDepositModel depositModel;

    @Override
    protected void init() {
        super.init();
        // step starts at 0, so the first header shows the skip action and hides the back arrow.
        initHeader();
    }

    /**
     * Rebuilds the title bar for the current step and must be called again after every change of
     * step. At step 0, the right-hand text leaves for the designer main page. At step 1, the back
     * arrow returns to the identity form.
     */
    private void initHeader() {
        if (step == 0) {
            commTitleBack.setVisibility(View.GONE);
            commTitleRight.setVisibility(View.VISIBLE);
            commTitleRight.setText("暂不认证");
            commTitleRight.setTextColor(ContextCompat.getColor(this, R.color.color_designer_authentication_gray));
            commTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AuthenticationPayActivity.this, MainDesignerActivity.class));
                    finish();
                }
            });
        } else {
            commTitleBack.setVisibility(View.VISIBLE);
            commTitleRight.setVisibility(View.GONE);
            // Going back keeps the typed name and ID number and keeps depositModel. Pressing
            // submit again posts the identity again and queries the deposit again.
            commTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    designerAuthenticationBtn.setText("提交认证");
                    designAuthenticationLayout1.setVisibility(View.VISIBLE);
                    designAuthenticationLayout2.setVisibility(View.GONE);
                    step = 0;
                    initHeader();
                }
            });
        }
    }

    /**
     * 选择支付方式
     ***/
    private void selectPayType(int id, int position) {
        // Holds 0 for the first payment row or 1 for the second, and pay reads it to choose the
        // channel.
        this.position = position;
        int childCount = designerAuthenticationPayLlt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = designerAuthenticationPayLlt.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                RelativeLayout rlt = (RelativeLayout) childAt;
                // Assumes that every RelativeLayout row has its check ImageView as child index 1.
                // A row with a different structure would fail this cast or lookup.
                ImageView check = (ImageView) rlt.getChildAt(1);
                if (id == rlt.getId()) {
                    check.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    check.setImageResource(R.mipmap.icon_pay_check_gray);
                }
            }
        }
    }

    /**
     * Bound by AuthenticationPayActivity_ViewBinding to the submit button and the two payment
     * rows. The button's meaning depends on step, so it submits the identity at step 0 and pays at
     * step 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.designer_authentication_btn:
                if (step == 0) {
                    saveIdentityNO();
                } else if (step == 1) {
                    pay();
                }
                break;
            case R.id.designer_authentication_pay_rlt1:
                selectPayType(view.getId(), 0);
                break;
            case R.id.designer_authentication_pay_rlt2:
                selectPayType(view.getId(), 1);
                break;
        }
    }

    /****
     * 保存姓名身份证号
     **/
    private void saveIdentityNO() {
        // Both fields only have to be non-empty. The format of the ID number is not checked here.
        if (TextUtils.isEmpty(designAuthenticationNameEdit.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(designAuthenticationCardNoEdit.getText().toString())) {
            ToastUtils.showShort("请输入身份证号");
            return;
        }
        ParamsUtil util = new ParamsUtil();
        util.put("realName", designAuthenticationNameEdit.getText().toString());
        util.put("identityNo", designAuthenticationCardNoEdit.getText().toString());
        ApiServiceUtils.provideDesignerService().saveIdentityNO(util.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(this) {
                    // onSuccessedCall and onSuccessedNoDataCall make the same move to step 1, so
                    // the flow advances whether or not the response has a data body.
                    @Override
                    public void onSuccessedCall(Object o, String message) {
                        step = 1;
                        designerAuthenticationBtn.setText("去支付");
                        designAuthenticationLayout1.setVisibility(View.GONE);
                        designAuthenticationLayout2.setVisibility(View.VISIBLE);
                        initHeader();
                        // Called only after step is 1, so the deposit is fetched as soon as the
                        // payment layout appears.
                        getCashDeposit();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        step = 1;
                        designerAuthenticationBtn.setText("去支付");
                        designAuthenticationLayout1.setVisibility(View.GONE);
                        designAuthenticationLayout2.setVisibility(View.VISIBLE);
                        initHeader();
                        getCashDeposit();
                    }
                }, new ThrowableAction());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_designer_authentication_info;
    }

    /***
     * 查询保证金
     **/
    private void getCashDeposit() {
        ParamsUtil util = new ParamsUtil();
        // Sends an empty parameter body, and the deposit amount comes entirely from the server.
        ApiServiceUtils.provideDesignerService().getCashDeposit(util.getBody())
                .compose(RxSchedulers.<CashDepositModel>io_main())
                .subscribe(new BaseAction<CashDepositModel>(this) {
                    @Override
                    public void onSuccessedCall(CashDepositModel model, String message) {
                        depositModel = model;
                        // Divides the stored integer by 100 to display it. For example, a cash
                        // value of 5000 is shown as "50.0", while pay still sends 5000.
                        designerAuthenticationInfoPrice.setText(String.valueOf(model.getCash() / 100f));
                    }
                }, new ThrowableAction());
    }

    /**
     * 支付保证金
     ***/
    private void pay() {
        if (depositModel == null) {
            return;
        }
        PayParamModel paramModel = new PayParamModel();
        // totalFee is the unscaled cash value from the server, not the divided figure shown on
        // screen.
        paramModel.setTotalFee(String.valueOf(depositModel.getCash()));
        paramModel.setSourceId("1");
        paramModel.setBody("保证金");
        // Position 0 maps to channel type "1" and Alipay, and position 1 to channel type "2" and
        // WeChat. Any other value sends nothing.
        if (position == 0) {
            paramModel.setChannelType("1");
            aliPay(new ParamsUtil(paramModel), PAY_TYPE_AUTHENTICATION);
        } else if (position == 1) {
            paramModel.setChannelType("2");
            wxPay(new ParamsUtil(paramModel), PAY_TYPE_AUTHENTICATION);
        }
    }

    private void aliPay(ParamsUtil util, final String payType) {
        // Both payment paths call the same pay endpoint. The channel type in the body decides
        // whether the response carries zfbResponse or wxResponse.
        ApiServiceUtils.provideDesignerService().pay(util.getBody())
                .compose(RxSchedulers.<UnifyPayModel>io_main())
                .subscribe(new BaseAction<UnifyPayModel>(this, getString(R.string.app_dialog_loading_pay)) {
                    @Override
                    public void onSuccessedCall(UnifyPayModel model, String message) {
                        // Hands the Alipay order string from the server to Alipay, bound to this
                        // activity.
                        new Alipay(AuthenticationPayActivity.this, model.getZfbResponse());
                    }
                }, new ThrowableAction());
    }

    private void wxPay(ParamsUtil util, final String payType) {
        // api comes from WXPayEntryActivity. The server is asked for an order only when WeChat is
        // installed; otherwise a toast is shown and no request is made.
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled) {
            LoadingUtils.show(this);
            ApiServiceUtils.provideDesignerService().pay(util.getBody())
                    .compose(RxSchedulers.<UnifyPayModel>io_main())
                    .subscribe(new BaseAction<UnifyPayModel>(this, getString(R.string.app_dialog_loading_pay)) {
                        @Override
                        public void onSuccessedCall(UnifyPayModel model, String message) {
                            // execWXPay is inherited from WXPayEntryActivity and receives the
                            // WeChat payment parameters returned by the server.
                            execWXPay(model.getWxResponse());
                        }
                    }, new ThrowableAction());
        } else {
            ToastUtils.showShort(R.string.wx_no_install);
        }
    }
}
