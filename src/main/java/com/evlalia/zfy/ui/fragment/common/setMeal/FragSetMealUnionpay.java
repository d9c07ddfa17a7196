/*
 * Shows a package-payment screen with three tabs (public bank transfer, Alipay and WeChat), each
 * revealing its own content panel with payee details fetched from the order service. init shows
 * the amount passed in and titles the page after the transfer tab, and loadDatas fills whichever
 * account sections the server returns. Tab clicks update payType, recolor the tabs, swap the panel
 * and retitle the page. The submit click carries payType and the forwarded mData2s to the voucher
 * upload screen, and a SetMealBackEvent closes the hosting activity.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.AccountModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐-银联支付
 */
public class FragSetMealUnionpay extends BaseFragment {

    TextView payUnionpayPublicTransfer;
    TextView payUnionpayAliPay;
    TextView payUnionpayWxPay;

    LinearLayout payUnionpayContentLlt;
    TextView payUnionpayPrice;
    TextView payUnionpayCompany;
    TextView payUnionpayNo;
    TextView payUnionpayBank;
    TextView payUnionpaySubBranch;
    TextView payUnionpayAddress;
    TextView payUnionpayCopy;
    TextView payUnionpayCompany2;
    TextView payUnionpayNo2;
    TextView payUnionpayCopy2;
    TextView payUnionpayCompany3;
    TextView payUnionpayNo3;
    TextView payUnionpayCopy3;
    Button payUnionpaySubmit;
    LinearLayout payUnionpayTabLlt;

    /**
     * This is the payment type sent with the voucher: 1 for Alipay, 2 for WeChat, 3 for public
     * transfer. It starts at 3 to match the transfer tab that init names in the title.
     */
    private int payType = 3;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_unionpay;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // The amount is the fragment's argument mDatas as text, and it shows "0" when that
        // argument is absent.
        payUnionpayPrice.setText(IntentUtils.get(this, "mDatas", "0"));//支付金额
        // init does not call selectTab, so the layout decides which panel is visible at first.
        activity.mTitleEt.setText(payUnionpayPublicTransfer.getText().toString());
    }

    /**
     * Matches the clicked id against the tab row's children; every child must be a TextView or the
     * cast throws. The index of the match picks the content panel, so tabs and panels must be in
     * the same order. For example, the tab at index 1 shows panel 1 and hides the others.
     */
    private void selectTab(int checkId) {
        int count = payUnionpayTabLlt.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView mView = (TextView) payUnionpayTabLlt.getChildAt(i);
            if (checkId == mView.getId()) {
                activity.mTitleEt.setText(mView.getText().toString());
                mView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_unionpay_black));//选中
                selectContent(i);
            } else {
                mView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_unionpay_gray));
            }
        }
    }

    /**
     * Only the child at index stays visible; an index past the last child hides them all.
     */
    private void selectContent(int index) {
        int countContent = payUnionpayContentLlt.getChildCount();
        for (int i = 0; i < countContent; i++) {
            payUnionpayContentLlt.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One handler serves every clickable view and tells them apart by id; ids not listed do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_unionpay_aliPay://支付宝支付
                payType = 1;
                selectTab(view.getId());
                break;
            case R.id.pay_unionpay_copy://公账-复制
                // Each copy button copies whatever its section's number view shows, so before
                // loadDatas succeeds it copies the layout's text.
                Utils.setClipboardToast(getActivity(), payUnionpayNo.getText().toString());
                break;
            case R.id.pay_unionpay_copy2://支付宝-复制
                Utils.setClipboardToast(getActivity(), payUnionpayNo2.getText().toString());
                break;
            case R.id.pay_unionpay_copy3://微信-复制
                Utils.setClipboardToast(getActivity(), payUnionpayNo3.getText().toString());
                break;
            case R.id.pay_unionpay_publicTransfer://对公转账
                payType = 3;
                selectTab(view.getId());
                break;
            case R.id.pay_unionpay_submit://提交凭证
                Bundle datas = new Bundle();
                datas.putInt("mTypes", payType);//支付类型
                // mData2s is passed on unchanged from this fragment's arguments, or as an empty
                // string when absent.
                datas.putString("mData2s", IntentUtils.get(this, "mData2s", ""));
                JumpUtils.setTitleWithDataSwitch(getActivity(), "上传凭证", FragSetMealUnionpayUpload.class, datas);
                break;
            case R.id.pay_unionpay_wxPay://微信支付
                payType = 2;
                selectTab(view.getId());
                break;
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil mParams = new ParamsUtil();
        // Requests the payee accounts with an empty parameter body. The success callback writes to
        // views, and errors go to ThrowableAction.
        ApiServiceUtils.provideOrderService()
                .getAccount(mParams.getBody())
                .compose(RxSchedulers.<AccountModel>io_main())
                .subscribe(new BaseAction<AccountModel>(getActivity()) {

                    @Override
                    public void onSuccessedCall(AccountModel mResults, String mToast) {
                        // Each section is filled only when the response carries it, so a missing
                        // section keeps its layout text.
                        AccountModel.CorporateAccountBean account = mResults.getCorporateAccount();
                        if (null != account) {
                            payUnionpayCompany.setText(account.getAccountName());//户名
                            payUnionpayNo.setText(account.getAccountNO());//账号
                            payUnionpayBank.setText(account.getOpenBank());//开户行
                            payUnionpaySubBranch.setText(account.getOpenBankBranch());//支行名称
                            payUnionpayAddress.setText(account.getOpenBankAddress());//行地址
                        }

                        AccountModel.AliPayBean aliPay = mResults.getAliPay();
                        if (null != aliPay) {
                            payUnionpayCompany2.setText(aliPay.getAccountName());//户名
                            payUnionpayNo2.setText(aliPay.getAccountNO());//账号
                        }

                        AccountModel.WeiXinBean weiXin = mResults.getWeiXin();
                        if (null != weiXin) {
                            payUnionpayCompany3.setText(weiXin.getAccountName());//户名
                            payUnionpayNo3.setText(weiXin.getAccountNO());//账号
                        }

                    }
                }, new ThrowableAction());
    }

    /**
     * The succeed screen posts this event when it is left, and finishing here closes this payment
     * screen's activity so it is not left on the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        getActivity().finish();
    }

}
