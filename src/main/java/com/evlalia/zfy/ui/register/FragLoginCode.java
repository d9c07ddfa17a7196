/*
 * Second login step: reads the phone, captcha key and captcha answer that FragLogin put in the
 * arguments, runs a 60-second resend countdown, and logs in as soon as six code characters are
 * typed. A resend is allowed only after the countdown reaches zero and reuses the same key and
 * answer, with countdown and countdownSmsCode sharing the countdown field. A successful login
 * saves the account in DataManager, posts events, logs into chat and closes the activity.
 */
package com.evlalia.zfy.ui.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.KeyboardUtils;
import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.StringUtils;
import com.core.rsslib.utils.ToastUtils;
import com.github.gongw.VerifyCodeView;
import com.google.gson.Gson;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiCode;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.DrawerEvent;
import com.evlalia.zfy.model.MessageCodeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.FragUserRole;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FragLoginCode extends BaseFragment {
    VerifyCodeView loginCodeCodeView;
    TextView loginCodeCodeViewSend;
    TextView loginCodeCodeViewSendValue;

    private String mobile;
    private String codeKey;
    private String code;
    /**
     * Seconds until a resend is allowed; it starts at 60 because FragLogin has already sent a
     * code, is reset to 60 by onViewClicked, and is forced to 0 when a resend fails.
     */
    private int countdown = 60;
    @Override
    public int setFragmentId() {
        return R.layout.frag_login_code;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Starts ticking at once; it reads only the countdown field, so it does not need the
        // arguments read below.
        countdown();
        verifyCodeView();

        // Keys must match the bundle FragLogin builds; an absent key gives an empty string.
        mobile = IntentUtils.get(this, "mIds", "");
        codeKey = IntentUtils.get(this, "mId2s", "");
        code = IntentUtils.get(this, "mId3s", "");
        loginCodeCodeViewSend.setText(String.format(getString(R.string.login_code_send), PhoneUtils.formatPhone(mobile)));
        KeyboardUtils.toggleSoftInput(activity);
    }

    private void verifyCodeView() {
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white));
        loginCodeCodeView.setOnTextChangedListener(new VerifyCodeView.OnTextChangedListener() {

            @Override
            public void onTextChanged(String content) {
                // Login fires when the content reaches six characters, and again on each later
                // change while it stays at six or more.
                if (!TextUtils.isEmpty(content) && content.length() >= 6) {
                    loginSmsCode(content);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // The label is redrawn before the request so it shows the reset 60 seconds at once.
        countdownSmsCode();
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("mobile", mobile);
        paramsUtil.put("codeKey", codeKey);
        paramsUtil.put("code", code);
        paramsUtil.put("scope", "LOGIN_AUTHORIZATION_CODE");
        paramsUtil.put("userType", UserRoleUtils.getUserRole());
        ApiServiceUtils.provideUserService()
                .getSmsCode(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<MessageCodeModel>() {

                    @Override
                    public void onSuccessedCall(MessageCodeModel messageCodeModel, String message) {
                        // Both success paths start the ticking; onViewClicked has already reset
                        // the counter to 60.
                        countdown();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        countdown();
                    }

                    @Override
                    public void onFailedCall(String resultCode, String message, MessageCodeModel messageCodeModel) {
                        // A role error opens role selection, shows the server message and closes
                        // this activity; any other failure gets base handling and zero seconds, so
                        // the label offers a resend and a tap is accepted again.
                        if (TextUtils.equals(resultCode, ApiCode.CODE_ROLE_ERROR)) {
                            JumpUtils.setTitleToSwitch(getActivity(), null, FragUserRole.class);
                            ToastUtils.showLong(message);
                            getActivity().finish();
                        } else {
                            super.onFailedCall(resultCode, message, messageCodeModel);
                            countdown = 0;
                            countdownSmsCode();
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 登陆
     */
    private void loginSmsCode(String content) {
        // Login sends only phone, SMS code, client type and role; the captcha key and answer are
        // used only for sending codes.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("mobile", mobile);
        paramsUtil.put("smsCode", content);
        paramsUtil.put("clientType", "ANDROID");
        paramsUtil.put("userType", UserRoleUtils.getUserRole());
        ApiServiceUtils.provideUserService()
                .userLogin(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<AuthorizeSmsModel>(getActivity(), getString(R.string.app_dialog_loading_login)) {
                    @Override
                    public void onSuccessedCall(AuthorizeSmsModel authorizeSmsModel, String message) {
                        ToastUtils.showShort("登录成功");
                        // If the server returns no mobile, the phone typed in FragLogin is saved
                        // instead.
                        if (TextUtils.isEmpty(authorizeSmsModel.getMobile()))
                            authorizeSmsModel.setMobile(mobile);
                        DataManager.set("accountId", authorizeSmsModel.getUserId());
                        DataManager.set("accountPhone", authorizeSmsModel.getMobile());
                        DataManager.set("accountAccessToken", authorizeSmsModel.getAccessToken());
                        DataManager.set("accountType", DataManager.TYPE_SMSLOGIN);
                        // The whole response is also kept as JSON under "accountInfo", beside the
                        // single values above.
                        DataManager.set("accountInfo", new Gson().toJson(authorizeSmsModel));
                        DataManager.set("imId", authorizeSmsModel.getImId());
                        //登录成功广播
                        EventBus.getDefault().post(new DrawerEvent(DrawerEvent.closeDrawer));
                        // FragLogin's updateLoginStatus finishes its own activity on this
                        // logged-in event.
                        EventBus.getDefault().post(new LoginStatusEvent(true, authorizeSmsModel.getUserId(), authorizeSmsModel.getNickName(), authorizeSmsModel.getAvatar()));

                        ChatUtils.login();

                        getActivity().finish();
                    }

                }, new ThrowableAction());
    }

    /**
     * 倒计时
     */
    private void countdown() {
        // The toast shows on every start, including the first one from init.
        ToastUtils.showLong("验证码已发送，请注意查收！");
        // Ticks once a second on the main thread, dropping one second and redrawing each time; the
        // tick that reaches 0 clears mCompositeSubscription, which stops every subscription it
        // holds, not just this timer. From 60 that takes 60 ticks.
        mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (countdown > 0) {
                            countdown--;
                            countdownSmsCode();
                        }
                        if (countdown <= 0) {
                            mCompositeSubscription.clear();
                        }
                    }
                }));
    }

    /**
     * 刷新倒计时文字
     */
    private void countdownSmsCode() {

        // With 42 seconds left, "42s" goes into the template; at 0 or below the resend text is
        // used instead.
        String content = String.format(getString(R.string.login_code_send_value), countdown + "s");
        if (countdown <= 0)
            content = String.format(getString(R.string.login_code_send_value), "重新发送");

        // The range 0 to content.length() - 1 and a blue color are passed to StringUtils for this
        // view.
        StringUtils.stringBuilder(getContext(), loginCodeCodeViewSendValue,
                content, 0, content.length() - 1, R.color.color_body_blue2);
    }

    public void onViewClicked() {
        // Taps during the countdown do nothing.
        if (countdown > 0)
            return;

        countdown = 60;
        sendSmsCode();
    }
}
