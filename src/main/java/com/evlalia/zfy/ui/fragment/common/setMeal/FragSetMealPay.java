/*
 * Shows the payment page for a package order and sends the user on to the chosen way of paying.
 * init reads the order and a page type from the arguments; the contract type retitles the page and
 * swaps the order summary for a renewal-contract section. loadDatas fetches pay info for the order
 * number, fills the labels, and greys out payment rows the server marks unavailable, moving the
 * selection away from them. onClick records the chosen row in position, toggles the contract tick
 * that gates submit, and on submit routes to the transfer page, the batches pay activity or the
 * phone-binding page. Submit and the contract link do nothing until a load has set setMealModel;
 * two EventBus handlers resume the flow after phone binding and close the page on a back event.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.SetMealModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐
 */
@Deprecated
public class FragSetMealPay extends BaseFragment {
    /**
     * View fields are filled by FragSetMealPay_ViewBinding before init runs and set back to null
     * on unbind.
     */
    TextView commTitleEt;
    TextView wxPayTitle;
    TextView wxPayNumber;
    TextView wxPayDate;
    TextView wxPayTotalPrice;
    TextView wxPayOldPrice;
    LinearLayout wxPayOldPriceLlt;
    LinearLayout wxPayTypeLlt;
    RelativeLayout wxPayTypeAlipayRlt;
    RelativeLayout wxPayTypeWxpayRlt;
    RelativeLayout wxPayTypeUnionpayRlt;
    LinearLayout contractExtensionLlt;
    ImageView contractCheck;
    RecyclerView contractExtensionRecycler;
    TextView contractExtensionApplyCount;
    TextView setMealContractName;
    LinearLayout wxPayInfoLlt;
    TextView wxPayTitleRight;
    Button wxPaySubmit;

    /**
     * Order passed in under "mDatas"; loadDatas and the submit paths read its order number, so it
     * must be present.
     */
    private InsertOrderModel insertOrderModel;
    /**
     * Stays null until loadDatas succeeds; submit and loadContract return early while it is null.
     */
    private SetMealModel setMealModel;
    /**
     * Selected payment row, matching the onClick cases: 0 Alipay, 1 WeChat, 2 transfer.
     */
    private int position = 0;
    /**
     * Starts false, so submit does nothing until the contract row has been tapped once.
     */
    private boolean isContractCheck = false;

    @Override
    public int setFragmentId() {
        return R.layout.activity_set_meal_pay;
    }

    @Override
    public void init(View view) {
        super.init(view);
        insertOrderModel = (InsertOrderModel) IntentUtils.get(this, "mDatas", null);
        String type = IntentUtils.get(this, "mTypes", "");
        // Draws a strike-through line across the original price so it reads as the crossed-out old
        // price.
        wxPayOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        // Contract renewal hides the order info block and shows the expand toggle and the contract
        // section; wx_pay_title_right then shows or hides that block.
        if (TextUtils.equals(type, WXPayEntryActivity.PAY_TYPE_SETMEAL_CONTRACT)) {
            commTitleEt.setText("服务周期续约");
            setMealContractName.setText("续约合同");
            wxPayInfoLlt.setVisibility(View.GONE);
            wxPayTitleRight.setVisibility(View.VISIBLE);
            contractExtensionLlt.setVisibility(View.VISIBLE);
        } else {
            commTitleEt.setText("套餐支付");
        }
    }

    /**
     * Walks every child of wxPayTypeLlt and skips any that is not a RelativeLayout. Each row's
     * child at index 1 must be an ImageView, or the cast fails. For example, passing the WeChat
     * row id checks that row and unchecks the Alipay and transfer rows.
     */
    private void selectPayType(int resId, int position) {
        // Stored before the icons change, because submit reads it to pick the route.
        this.position = position;
        int childCount = wxPayTypeLlt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = wxPayTypeLlt.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                RelativeLayout wxPayType = (RelativeLayout) childAt;
                ImageView imageView = (ImageView) wxPayType.getChildAt(1);
                if (resId == wxPayType.getId()) {
                    imageView.setImageResource(R.mipmap.icon_pay_checked);
                } else {
                    imageView.setImageResource(R.mipmap.icon_pay_check);
                }
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_pay_type_alipay_rlt:
                //支付宝
                selectPayType(v.getId(), 0);
                break;
            case R.id.wx_pay_type_wxpay_rlt:
                // 微信
                selectPayType(v.getId(), 1);
                break;
            case R.id.wx_pay_type_unionpay_rlt:
                // 转账支付
                selectPayType(v.getId(), 2);
                break;
            case R.id.set_meal_contract_treaty:
                //续约合同
                loadContract();
                break;
            case R.id.wx_pay_title_right:
                wxPayInfoLlt.setVisibility(wxPayInfoLlt.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                // The arrow follows the new visibility: down when the block is now hidden, up when
                // it is shown.
                Utils.setDrawable(wxPayTitleRight, wxPayInfoLlt.getVisibility() == View.GONE ? R.mipmap.icon_order_down : R.mipmap.icon_order_up, 3);
                break;
            case R.id.set_meal_contract_check_rlt:
                // The icon is chosen from the old value before the flip. For example, false shows
                // the checked icon, then the flag becomes true and the submit button gets its
                // active background.
                contractCheck.setImageResource(isContractCheck ? R.mipmap.icon_pay_check : R.mipmap.icon_pay_checked);
                isContractCheck = !isContractCheck;
                wxPaySubmit.setBackgroundResource(isContractCheck ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
                break;
            case R.id.wx_pay_submit:
                //提交
                if (!isContractCheck) {
                    return;
                }
                if (null == setMealModel) {
                    return;
                }
                // Transfer payment opens its own page with the total price and order number
                // instead of going through batches pay.
                if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mDatas", setMealModel.getTotalPrice());
                    bundle.putString("mData2s", insertOrderModel.getOrderNo());
                    JumpUtils.setTitleWithDataSwitch(activity, "转账支付", FragSetMealUnionpay.class, bundle);
                } else {
                    // Without a bound phone the user goes to the auth-code page first; the
                    // BatchesPayBindPhone event later continues to batches pay.
                    if (setMealModel.isBindPhone()) {
                        jumpBatchesPayPage();
                    } else {
                        Bundle bundle = new Bundle();
                        JumpUtils.setTitleWithDataSwitch(activity, "", FragSetMealBatchesPayAuthCode.class, bundle);
                    }
                }
                break;
            case R.id.comm_title_back:
                activity.finish();
                break;
        }
    }

    /**
     * Wraps the arguments in a Bundle stored under the extra "mDatas". mType2s is "1" when
     * position is 0 and "2" for any other position.
     */
    private void jumpBatchesPayPage() {
        Bundle bundle = new Bundle();
        bundle.putString("mTypes", WXPayEntryActivity.PAY_TYPE_SETMEAL);
        bundle.putString("mType2s", position == 0 ? "1" : "2");
        bundle.putBoolean("mBooleans", false);
        bundle.putSerializable("mDatas", insertOrderModel);
        Intent intent = new Intent(getActivity(), SetMealBatchesPayActivity.class);
        intent.putExtra("mDatas", bundle);
        getActivity().startActivity(intent);
    }

    //续约合同
    private void loadContract() {
        if (null == setMealModel) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "imageSetMealUrl");
        bundle.putString("data", setMealModel.getPackageId());
        JumpUtils.setTitleWithDataSwitch(activity, "协议详情", BaseWebView.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CommEvent baseEvent) {
        // Sent after phone binding: goes straight on to batches pay, then fetches the pay info
        // again.
        if (TextUtils.equals(baseEvent.getType(), "BatchesPayBindPhone")) {
            jumpBatchesPayPage();
            //必须朝着下一个页面跳转
            loadDatas();
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // Request body carries the order number and a fixed type "0".
        ParamsUtil params = new ParamsUtil();
        params.put("orderNo", insertOrderModel.getOrderNo());
        params.put("type", "0");
        ApiServiceUtils.provideOrderService().getPayOrderInfo(params.getBody())
            .compose(RxSchedulers.<SetMealModel>io_main())
            .subscribe(new BaseAction<SetMealModel>(getActivity()) {
                @Override
                public void onSuccessedCall(SetMealModel setMealModel, String message) {
                    // The model is stored before any view update. Counts get units appended, so a
                    // package number of 5 shows "5款" and a cycle of 30 shows "30天".
                    FragSetMealPay.this.setMealModel = setMealModel;
                    wxPayTitle.setText(FragSetMealPay.this.setMealModel.getPackageName());
                    wxPayNumber.setText(FragSetMealPay.this.setMealModel.getPackageNum() + "款");
                    wxPayDate.setText(FragSetMealPay.this.setMealModel.getPackageCycle() + "天");
                    wxPayTotalPrice.setText(FragSetMealPay.this.setMealModel.getTotalPrice());
                    wxPayOldPrice.setText(FragSetMealPay.this.setMealModel.getOriginalPrice());

                    // The old-price row is hidden when there is no original price, or when it
                    // equals the total (for example "99" and "99").
                    if (TextUtils.isEmpty(FragSetMealPay.this.setMealModel.getOriginalPrice())
                        || TextUtils.equals(FragSetMealPay.this.setMealModel.getOriginalPrice(),
                        FragSetMealPay.this.setMealModel.getTotalPrice())) {
                        wxPayOldPriceLlt.setVisibility(View.GONE);
                    }
                    // With no availability map, every row stays enabled and the selection stays
                    // where it was.
                    if (setMealModel.getPayAbleMap() != null) {
                        // A disabled row receives no clicks, so onClick can't select it
                        // afterwards.
                        wxPayTypeAlipayRlt.setEnabled(setMealModel.getPayAbleMap().isAliPay());
                        wxPayTypeWxpayRlt.setEnabled(setMealModel.getPayAbleMap().isWeiXin());
                        wxPayTypeUnionpayRlt.setEnabled(setMealModel.getPayAbleMap().isEBANK());
                        // These checks run in order, so a later one overrides an earlier one. For
                        // example, if only the first option is off, the position becomes 1. If the
                        // first and second are both off, it ends at 2. If only the second is off,
                        // it stays at 0. Turning EBANK off only greys its row and never moves the
                        // selection.
                        if (!setMealModel.getPayAbleMap().isAliPay()) {
                            FragSetMealPay.this.position = 1;
                            selectPayType(wxPayTypeWxpayRlt.getId(), 1);
                            wxPayTypeAlipayRlt.setBackgroundColor(ContextCompat.getColor(FragSetMealPay.this.activity, R.color.color_input_hint));
                        }
                        if (!setMealModel.getPayAbleMap().isWeiXin()) {
                            if (!setMealModel.getPayAbleMap().isAliPay()) {
                                FragSetMealPay.this.position = 2;
                                selectPayType(wxPayTypeUnionpayRlt.getId(), 2);
                            }
                            wxPayTypeWxpayRlt.setBackgroundColor(ContextCompat.getColor(FragSetMealPay.this.activity, R.color.color_input_hint));
                        }
                        if (!setMealModel.getPayAbleMap().isEBANK()) {
                            wxPayTypeUnionpayRlt.setBackgroundColor(ContextCompat.getColor(FragSetMealPay.this.activity, R.color.color_input_hint));
                        }
                    }
                }
            }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent setMealBackEvent) {
        // Any SetMealBackEvent closes the host activity, whichever page posted it.
        getActivity().finish();
    }
}
