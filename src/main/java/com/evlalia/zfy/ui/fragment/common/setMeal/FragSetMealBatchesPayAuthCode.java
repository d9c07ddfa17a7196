/*
 * Verifies a phone number with an SMS code during batch payment. loadDatas asks the server to send
 * a code, then puts the number from the response into both the label and the phone field. The code
 * view's listener sends that phone together with the typed code to bindPhone. A successful bind
 * posts a CommEvent named "BatchesPayBindPhone" and finishes the host activity. If a code is
 * entered before the send request returns, the bind uses the field's initial value.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.github.gongw.VerifyCodeView;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SendVerificationCodeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

public class FragSetMealBatchesPayAuthCode extends BaseFragment {
    /**
     * Assigned by FragSetMealBatchesPayAuthCode_ViewBinding, which writes these fields directly,
     * so they are not private.
     */
    VerifyCodeView bindPhoneCodeCodeView;
    TextView  bindPhoneCodePhone;

    /**
     *  手机号
     */
    private String phone = "13800000000";

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_batches_pay_auth_code;
    }

    @Override
    public void init(View inflateView) {
        super.init(inflateView);

        activity.setBackImage(16, 16, R.mipmap.icon_download_close);

        bindPhoneCodeCodeView.setOnTextChangedListener(new VerifyCodeView.OnTextChangedListener() {
            @Override
            public void onTextChanged(String verCode) {
                // Runs on every text change; each change that leaves at least six characters sends
                // a bind request, while empty or shorter input sends nothing.
                if (!TextUtils.isEmpty(verCode)) {
                    if (verCode.length() >= 6) {
                        bindPhoneCodeCodeView(verCode);
                    }
                }
            }
        });
    }

    /**
     * 绑定手机号验证码
     */
    private void bindPhoneCodeCodeView(String verCode) {

        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("phone", phone);
        paramsUtil.put("verificationCode", verCode);


        ApiServiceUtils.provideDesignerService()
                .bindPhone(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SendVerificationCodeModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SendVerificationCodeModel data, String msg) {
                        // Posted before the host activity is finished.
                        EventBus.getDefault().post(new CommEvent("BatchesPayBindPhone"));

                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        // No fields are added, so the send request carries an empty parameter body.
        ParamsUtil paramsUtil = new ParamsUtil();


        ApiServiceUtils.provideDesignerService()
                .sendVerificationCode(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SendVerificationCodeModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SendVerificationCodeModel data, String msg) {
                        ToastUtils.showLong("验证码已发送，请注意查收！");

                        // Stored as well as shown so that the later bind request uses the number
                        // the server reports.
                        bindPhoneCodePhone.setText(data.getPhone());
                        phone = data.getPhone();
                    }
                }, new ThrowableAction());
    }
}
