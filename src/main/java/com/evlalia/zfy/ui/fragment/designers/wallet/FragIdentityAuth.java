/*
 * Collects a name, ID number, ID validity dates, an address and optionally an SMS code, and
 * submits them as an identity authentication request. The next button is enabled only while every
 * watched field has content. loadDatas fetches the wallet account and, if a phone is already
 * bound, hides the SMS row and registers the check again without the code field. Start and end
 * dates are chosen in a popup whose confirm button checks each date against the other one already
 * committed, and identity checks the years again before sending. After success a
 * WithdrawAccountChangeEvent is posted and, depending on the argument flags, the user is forwarded
 * to bank card binding or the studio info form, or simply returned with RESULT_OK.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.WithdrawAccountChangeEvent;
import com.evlalia.zfy.model.IdentityAuthModel;
import com.evlalia.zfy.model.SendVerificationCodeModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragCreateTaskGroup;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.TextViewContentCheckUtil;
import com.evlalia.zfy.views.EditTextDelete;
import com.evlalia.zfy.views.SmsRequestView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class FragIdentityAuth extends BaseFragment {
    /**
     * These views must be set before init runs, since init and checkNextUsable dereference them.
     */
    protected EditText etName;
    protected EditText etIdcard;
    TextView etStartDate;
    TextView etEndDate;
    EditTextDelete etAddress;
    LinearLayout lltSmsCode;
    protected EditText etSmsCode;
    protected SmsRequestView srv;
    protected Button btNext;
    /**
     * 是否发送短信成功
     */
    private boolean isSendSms;
    /**
     * 是否继续绑定
     */
    private boolean continueBindBank = true;
    /**
     * Argument flags read in init: mBooleans sets continueBindBank, mBoolean2s sets continueApply
     * and mBoolean3s sets continueGroup. continueBindBank starts true, but init overwrites it with
     * false when arguments exist without that key.
     */
    private boolean continueApply = false;
    /**
     * Passed to FragBindBankCard as mBoolean3s, which that fragment forwards as its group flag.
     */
    private boolean continueGroup = false;
    private String type;
    /**
     * Account from argument mDatas, handed on to FragBindBankCard as mData3s.
     */
    private WalletAccount walletAccount;
    /**
     * The logged-in user's mobile number, sent as the phone field of the identity request.
     */
    private String mobile;

    @Override
    public int setFragmentId() {
        return R.layout.frag_identity_auth;
    }


    @Override
    public void init(View view) {
        super.init(view);
        if (getArguments() != null) {
            walletAccount = IntentUtils.get(this, "mDatas", new WalletAccount());
            type = IntentUtils.get(this, "mTypes", "");
            continueBindBank = getArguments().getBoolean("mBooleans", false);
            continueApply = getArguments().getBoolean("mBoolean2s", false);
            continueGroup = getArguments().getBoolean("mBoolean3s", false);
        }

        // Read on every init, whether or not arguments exist; it comes from the stored login info,
        // not from any field on this screen.
        mobile = LoginUtils.loginInfo().getMobile();
        // All six inputs, including the SMS code, gate the next button until loadDatas learns that
        // the phone is already bound.
        List<TextView> Viewslist = new ArrayList<>(3);
        Viewslist.add(etName);
        Viewslist.add(etIdcard);
        Viewslist.add(etStartDate);
        Viewslist.add(etEndDate);
        Viewslist.add(etAddress);
        Viewslist.add(etSmsCode);
        checkNextUsable(Viewslist);
        /* 设置发送验证码按钮的回调 */
        srv.setOnSendSmsListener(this::sendSmsCode);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // Fetches the account with an empty body; only a bound phone changes the screen, and any
        // other result leaves the SMS row and the six-field check as init set them.
        ApiServiceUtils.provideDesignerService()
                .getWalletAccount(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<WalletAccount>(getActivity()) {
                    @Override
                    public void onSuccessedCall(WalletAccount body, String msg) {
                        if (body.isBindPhone()) {
                            lltSmsCode.setVisibility(View.GONE);
                            // A new checker is created over the five remaining fields; the button
                            // is reset to disabled and re-enables once those five have content.
                            List<TextView> Viewslist = new ArrayList<>(3);
                            Viewslist.add(etName);
                            Viewslist.add(etIdcard);
                            Viewslist.add(etStartDate);
                            Viewslist.add(etEndDate);
                            Viewslist.add(etAddress);
                            checkNextUsable(Viewslist);
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * Shared by init and loadDatas: resets btNext to disabled and lets TextViewContentCheckUtil
     * toggle its background and clickability as the listed fields fill or empty.
     */
    private void checkNextUsable(List<TextView> Viewslist) {

        new TextViewContentCheckUtil(Viewslist).setCallback(flag -> {
            btNext.setBackgroundResource(flag ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
            btNext.setClickable(flag);
        });
        btNext.setBackgroundResource(R.drawable.shape_btn_unclickble);
        btNext.setClickable(false);
    }


    /**
     * Handles the next button and the two date fields; the date fields are TextViews that open a
     * picker instead of taking typed input.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                identity();
                break;
            case R.id.et_startDate:
                popupCalendar(true);
                break;
            case R.id.et_endDate:
                popupCalendar(false);
                break;
        }
    }

    /**
     * 验证日期有效性并提交实名认证
     */
    private void identity() {
        // Dates arrive in the year-month-day text written by popupCalendar, so the text before the
        // first hyphen is the year.
        String startDate = etStartDate.getText().toString();
        String endDate = etEndDate.getText().toString();
        int startIndex = startDate.indexOf("-");
        int finalIndex = endDate.indexOf("-");

        // Rejects text with no hyphen or a leading hyphen, so the year substring taken below is
        // never empty.
        if (startIndex == -1 || finalIndex == -1 || startDate.startsWith("-") || endDate.startsWith("-")) {
            ToastUtils.showShort("请输入正确的日期格式");
            return;
        }
        //取开始日期和结束日期的年份
        String startYear = startDate.substring(0, startIndex);
        String finalYear = endDate.substring(0, finalIndex);
        // Only years are compared here: the start year must be at least 1900 and the end year
        // strictly greater. Start 1899 fails, start 1900 with end 1900 fails even when the end
        // month is later, and start 1900 with end 1901 passes.
        if (Integer.parseInt(startYear) < 1900 || Integer.parseInt(finalYear) <= Integer.parseInt(startYear)) {
            ToastUtils.showShort("请输入正确的日期");
            return;
        }

        // The SMS code field is always sent, even when its row is hidden for a bound phone; it
        // then carries whatever text the field holds.
        ParamsUtil util = new ParamsUtil();
        util.put("phone", mobile);
        util.put("realName", etName.getText().toString());
        util.put("identityNo", etIdcard.getText().toString());
        util.put("identityBeginDate", etStartDate.getText().toString());
        util.put("identityEndDate", etEndDate.getText().toString());
        util.put("address", etAddress.getText().toString());
        util.put("verificationCode", etSmsCode.getText().toString());
        ApiServiceUtils.provideDesignerService().identityAuth(util.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<IdentityAuthModel>(getActivity()) {
            @Override
            public void onSuccessedCall(IdentityAuthModel body, String msg) {
                // Posted before navigation, so account listeners are told on every success.
                EventBus.getDefault().post(new WithdrawAccountChangeEvent(WithdrawAccountChangeEvent.CHANGE_TYPE_IDENTITY_AUTH));
                // continueBindBank is checked before continueApply, so when both are set only the
                // bank card screen opens.
                if (continueBindBank) {
                    Bundle bundle = new Bundle();
                    // Hands the just-verified name and ID to FragBindBankCard and sets its
                    // mBoolean2s to true, so that screen opens in bind-and-withdraw mode.
                    bundle.putString("mDatas", etName.getText().toString());
                    bundle.putString("mData2s", etIdcard.getText().toString());
                    bundle.putSerializable("mData3s", walletAccount);
                    bundle.putBoolean("mBoolean2s", true);
                    bundle.putBoolean("mBoolean3s", continueGroup);
                    // Every branch finishes this activity with RESULT_OK, so the caller sees
                    // success even when another screen was opened.
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragBindBankCard.class, bundle);
                    FragIdentityAuth.this.activity.setResult(Activity.RESULT_OK);
                    FragIdentityAuth.this.activity.finish();
                } else if (continueApply) {
                    JumpUtils.setTitleToSwitch(getActivity(), "工作室信息", FragCreateTaskGroup.class);
                    FragIdentityAuth.this.activity.setResult(Activity.RESULT_OK);
                    FragIdentityAuth.this.activity.finish();
                } else {
                    FragIdentityAuth.this.activity.setResult(Activity.RESULT_OK);
                    FragIdentityAuth.this.activity.finish();
                }
            }
        }, new ThrowableAction());
    }

    /**
     * ----------------------------------------------------------------------------------------------------------------
     * 日期pickerDialog
     */
    private int yearTemp;
    /**
     * Working date shown in the picker, with a 1-based month; the picker listener updates it, and
     * it is copied to the start or end fields only on confirm.
     */
    private int monthTemp;
    private int dayTemp;

    /**
     * Committed dates; a year of 0 means that side has not been chosen yet, which makes the picker
     * open on today and skips the cross-check against that side.
     */
    private int yearStart = 0;
    private int yearEnd = 0;
    private int monthStart = 1;
    private int monthEnd = 1;
    private int dayStart = 1;
    private int dayEnd = 1;

    /**
     * 设置日期PopupWindow
     */
    private void popupCalendar(boolean start /*是否为开始日期（否则为结束日期）*/) {

        //获取已选的日期，未选择时取当前日期
        yearTemp = start ? yearStart : yearEnd;
        monthTemp = start ? monthStart : monthEnd;
        dayTemp = start ? dayStart : dayEnd;
        // Only the year marks a date as chosen: when it is 0, all three values are replaced with
        // today, converting Calendar's 0-based month to 1-based.
        if (yearTemp == 0) {
            Calendar calendar = Calendar.getInstance();
            yearTemp = calendar.get(Calendar.YEAR);
            monthTemp = calendar.get(Calendar.MONTH) + 1;
            dayTemp = calendar.get(Calendar.DAY_OF_MONTH);
        }
        //初始化popupWindow布局
        @SuppressLint("InflateParams")
        View pickDataView = View.inflate(getActivity(), R.layout.dialog_date, null);
        View parentView = pickDataView.findViewById(R.id.dialog_parent);
        View closeView = pickDataView.findViewById(R.id.dialog_common_close);
        DatePicker datePicker = pickDataView.findViewById(R.id.dialog_date_datePicker);
        Button confirm = pickDataView.findViewById(R.id.dialog_common_confirm);
        TextView title = pickDataView.findViewById(R.id.dialog_common_title);
        title.setText(start ? "证件开始日期" : "证件截止日期");

        // DatePicker months are 0-based while the stored month is 1-based, so the month is shifted
        // by one in both directions.
        datePicker.init(yearTemp, monthTemp - 1, dayTemp, (view, year, monthOfYear, dayOfMonth) -> {
            yearTemp = year;
            monthTemp = monthOfYear + 1;
            dayTemp = dayOfMonth;
        });

        //设置popupWindow中的点击事件
        parentView.setOnClickListener(v -> {
            // 消费点击事件
        });
        // Closing discards the working date and leaves the committed fields unchanged.
        closeView.setOnClickListener(v -> CommonPopupWindow.dismiss());
        confirm.setOnClickListener(v -> {
            if (start) {
                // A start later than the committed end is rejected and the popup stays open; for
                // example, with an end of year Y, month 6, day 10, a start of Y-6-11 is refused
                // while Y-6-10 is accepted.
                if ((yearEnd != 0 && yearTemp > yearEnd) || (yearTemp == yearEnd && monthTemp > monthEnd) || (yearTemp == yearEnd && monthTemp == monthEnd && dayTemp > dayEnd)) {
                    ToastUtils.showShort("证件开始日期不能大于证件截止日期");
                    return;
                }
                yearStart = yearTemp;
                monthStart = monthTemp;
                dayStart = dayTemp;
                // No zero padding is used, so year Y, month 3, day 7 becomes Y-3-7; identity
                // relies on the first hyphen to split off the year.
                String s = String.format("%d-%d-%d", yearStart, monthStart, dayStart);
                etStartDate.setText(s);
            } else {
                // Mirror check for the end date: it may equal the committed start but not precede
                // it.
                if ((yearStart != 0 && yearTemp < yearStart) || (yearTemp == yearStart && monthTemp < monthStart) || (yearTemp == yearStart && monthTemp == monthStart && dayTemp < dayStart)) {
                    ToastUtils.showShort("证件截止日期不能小于证件开始日期");
                    return;
                }
                yearEnd = yearTemp;
                monthEnd = monthTemp;
                dayEnd = dayTemp;
                String s = String.format("%d-%d-%d", yearEnd, monthEnd, dayEnd);
                etEndDate.setText(s);
            }
            // Reached only after a date is committed; a rejected date returns earlier and leaves
            // the popup open for another choice.
            CommonPopupWindow.dismiss();
        });

        //显示PopupWindow
        CommonPopupWindow.popupW(pickDataView, parentView, Gravity.BOTTOM, true);
    }

    /**
     * ---------------------------------------------------------------------------------------------------------------
     * 验证码：获取手机验证码
     */
    public void sendSmsCode() {
        // Sends an empty body, so the recipient is not set here. srv.sendSmsComplete is told the
        // outcome in both callbacks: true on success, and false on failure after the base failure
        // handling runs.
        ApiServiceUtils.provideDesignerService().sendVerificationCode(new ParamsUtil().getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<SendVerificationCodeModel>() {
            @Override
            public void onSuccessedCall(SendVerificationCodeModel body, String msg) {
                isSendSms = true;
                ToastUtils.showShort("短信发送成功，请注意查收。");
                srv.sendSmsComplete(true);
            }

            @Override
            public void onFailedCall(String code, String msg, SendVerificationCodeModel body) {
                super.onFailedCall(code, msg, body);
                srv.sendSmsComplete(false);
            }
        }, new ThrowableAction());
    }

}
