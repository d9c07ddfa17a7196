/*
 * First login step: the user types a phone number and the answer to a server-issued image captcha,
 * then asks for an SMS code. updateCode fetches the captcha under a key from CodeUtil and keeps
 * that key in codeKey only once an image arrives. setListener validates the input and calls
 * sendSmsCode, which on success opens FragLoginCode with the phone, key and typed answer. The
 * agreement flag, the text watcher and updateAgreementUi together decide when the submit button is
 * styled as active. The fragment closes its activity when a logged-in LoginStatusEvent reaches
 * updateLoginStatus.
 */
package com.evlalia.zfy.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.KeyboardUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.Base64Model;
import com.evlalia.zfy.model.MessageCodeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.utils.CodeUtil;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.evlalia.zfy.wxapi.WXLogin;

public class FragLogin extends BaseFragment implements TextWatcher {

    /**
     * Static, so it is shared by every instance: set true in init and false in onDestroyView, it
     * tells other code whether this fragment's view currently exists.
     */
    public static boolean isInstance = false;
    /**
     * Request code for the agreement web page; onActivityResult re-checks the agreement only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUESTCODE = 77;
    TextView loginPhoneText;
    ImageView loginPhoneDel;
    EditText loginPhoneEdit;
    ImageView loginGraphCodeImage;
    TextView loginGraphCodeImageFailed;
    EditText loginGraphCodeEdit;
    Button loginSureBtn;
    ImageView loginAgreementImage;

    private boolean isAlter = false;

    TextView tvChangeRole;

    /**
     * Starts checked. Unchecking is immediate, but checking again happens only after the agreement
     * page returns OK, and submit is ignored while it is false.
     */
    private boolean isAgreement = true;
    /**
     * The SMS request sends this key together with the typed captcha. It is replaced on every
     * successful captcha refresh, so it always matches the image currently shown.
     */
    private String codeKey;
    @Override
    public int setFragmentId() {
        return R.layout.frag_login;
    }

    @Override
    public void init(View view) {
        super.init(view);

        isInstance = true;
        // One watcher serves both fields, so afterTextChanged re-reads both lengths whichever
        // field changed.
        loginPhoneEdit.addTextChangedListener(this);
        loginGraphCodeEdit.addTextChangedListener(this);
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white));

        // The label offers the other role: "USER" gets the switch-to-designer text, and any other
        // value, null included, gets the switch-to-merchant text; calling equals on the literal
        // keeps a null role from throwing.
        tvChangeRole.setText("USER".equals(UserRoleUtils.getUserRole()) ?"切换为设计师": "切换为商户");

        // The first fetch passes true, so success also opens the keyboard on the phone field and
        // failure shows the retry placeholder.
        updateCode(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInstance = false;
    }

    /**
     * 控件的Click事件处理方法
     *
     * @param v
     */
    public void setListener(View v) {
        // Created for every click, but only the unchecked-agreement branch fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.login_agreement_llt:
                // A checked box is unchecked on the spot; an unchecked one opens the agreement
                // page instead, and the box is ticked later in onActivityResult.
                if (isAgreement) {
                    isAgreement = false;
                    updateAgreementUi();
                } else {
                    bundle.putString("type", "imageTreatyUrl");
                    bundle.putString("mTypes", "login");
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "", BaseWebView.class, bundle, REQUESTCODE);
                }
                break;
            case R.id.login_phone_del:
                loginPhoneEdit.setText("");
                loginPhoneEdit.setEnabled(true);
                break;
            // Tapping the failure placeholder or the image both reload the captcha; false skips
            // the keyboard and focus step and leaves the placeholder hidden if this reload fails.
            case R.id.login_graphCode_image_failed:
            case R.id.login_graphCode_image:
                updateCode(false);
                break;
            case R.id.login_sure_btn:
                // These cases return silently with no toast, matching the gray button that
                // afterTextChanged shows for them.
                if (!isAgreement || TextUtils.isEmpty(loginPhoneEdit.getText().toString()) || TextUtils.isEmpty(loginGraphCodeEdit.getText().toString())) {
                    return;
                }

                if (!PhoneUtils.isPhone(loginPhoneEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }

                // The captcha answer needs at least four characters: "abc" shows a toast and stops
                // here, while "abcd" goes on to sendSmsCode.
                if (loginGraphCodeEdit.getText().length() < 4) {
                    ToastUtils.showShort("请输入正确的图形验证码");
                    return;
                }

                sendSmsCode();
                break;
            case R.id.login_weChat_image:
                // The loading dialog is shown first; WXLogin is built with the activity and not
                // kept in a field.
                LoadingUtils.show(getActivity(), "微信登陆中...");
                new WXLogin(getActivity());
                break;
            case R.id.tv_change_role:
                LoginUtils.changeRole(getActivity());
                break;
        }
    }


    /**
     * 发送手机验证码
     */
    private void sendSmsCode() {
        // The key and typed answer sent here must belong to the same image, which holds because
        // codeKey changes only when a new image is shown.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("mobile", loginPhoneEdit.getText().toString());
        paramsUtil.put("codeKey", codeKey);
        paramsUtil.put("code", loginGraphCodeEdit.getText().toString());
        paramsUtil.put("scope", "LOGIN_AUTHORIZATION_CODE");
        paramsUtil.put("userType", UserRoleUtils.getUserRole());
        // Both success callbacks open FragLoginCode with the phone, key and answer under "mIds",
        // "mId2s" and "mId3s"; FragLoginCode reads these same keys to resend codes.
        ApiServiceUtils.provideUserService()
                .getSmsCode(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<MessageCodeModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(MessageCodeModel messageCodeModel, String message) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mIds", loginPhoneEdit.getText().toString());
                        bundle.putString("mId2s", codeKey);
                        bundle.putString("mId3s", loginGraphCodeEdit.getText().toString());
                        JumpUtils.setTitleWithDataSwitch(getActivity(), "", FragLoginCode.class, bundle);
                    }

                    // A success with no data is handled exactly like a success with data.
                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        Bundle bundle = new Bundle();
                        bundle.putString("mIds", loginPhoneEdit.getText().toString());
                        bundle.putString("mId2s", codeKey);
                        bundle.putString("mId3s", loginGraphCodeEdit.getText().toString());
                        JumpUtils.setTitleWithDataSwitch(getActivity(), "", FragLoginCode.class, bundle);
                    }

                    @Override
                    public void onFailedCall(String resultCode, String message, MessageCodeModel messageCodeModel) {
                        super.onFailedCall(resultCode, message, messageCodeModel);
                        // For this one result code the user is sent back to the captcha field with
                        // the cursor after the typed text; any other failure gets only the base
                        // handling.
                        if (TextUtils.equals(resultCode, "002002003")) {
                            KeyboardUtils.toggleSoftInput(activity);
                            loginGraphCodeEdit.requestFocus();
                            loginGraphCodeEdit.setSelection(loginGraphCodeEdit.getText().length());
                        }
                    }
                }, new ThrowableAction());
    }

    private void updateAgreementUi() {
        // The button is active only when the agreement is checked and both fields are non-empty,
        // the same test afterTextChanged makes with lengths.
        loginAgreementImage.setImageResource(isAgreement ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
        loginSureBtn.setBackgroundResource(isAgreement && !TextUtils.isEmpty(loginPhoneEdit.getText().toString()) && !TextUtils.isEmpty(loginGraphCodeEdit.getText().toString()) ?
                R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }

    /**
     * 获取图形验证码
     */
    private void updateCode(boolean b) {
        // The key is made before the request and captured; codeKey takes it only on success, so a
        // failed refresh keeps the previous key matching the image still on screen.
        final String key = CodeUtil.getInstence().getKey();
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("codeKey", key);
        ApiServiceUtils.provideUserService()
                .getKaptcha(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Base64Model>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Base64Model base64Model, String message) {
                        codeKey = key;
                        // The old answer can't match the new image, so the field is cleared.
                        loginGraphCodeEdit.setText("");
                        loginGraphCodeImageFailed.setVisibility(View.GONE);
                        // The server sends the image as Base64; if the bytes are not a picture
                        // BitmapFactory gives null and the ImageView is left with no image.
                        byte[] bis = Base64.decode(base64Model.getImage(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                        loginGraphCodeImage.setImageBitmap(bitmap);
                        if (b) {
                            KeyboardUtils.toggleSoftInput(activity);
                            loginPhoneEdit.requestFocus();
                        }
                    }

                    @Override
                    public void onFailedCall(String resultCode, String message, Base64Model base64Model) {
                        super.onFailedCall(resultCode, message, base64Model);
                        // The placeholder appears only on the first load; a failed manual refresh
                        // leaves the earlier image and its key in place.
                        if (b) {
                            loginGraphCodeImageFailed.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (b) {
                            loginGraphCodeImageFailed.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match before the agreement is ticked.
        if (Activity.RESULT_OK == resultCode && REQUESTCODE == requestCode) {
            isAgreement = true;
            updateAgreementUi();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Focus follows whichever field is still incomplete, with 11 characters counting as a full
        // phone and 4 as a full captcha: an 11-digit phone with an empty captcha moves focus to
        // the captcha, a 7-digit phone with a 4-character captcha moves it back to the phone, and
        // both complete hides the keyboard.
        if (loginPhoneEdit.getText().length() >= 11 && loginGraphCodeEdit.getText().length() < 4) {
            loginGraphCodeEdit.requestFocus();
        } else if (loginPhoneEdit.getText().length() < 11 && loginGraphCodeEdit.getText().length() >= 4) {
            loginPhoneEdit.requestFocus();
        } else if (loginPhoneEdit.getText().length() >= 11 && loginGraphCodeEdit.getText().length() >= 4) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        // Only non-empty is tested here; the 11- and 4-character rules are enforced when the
        // button is pressed.
        loginSureBtn.setBackgroundResource((isAgreement && loginPhoneEdit.getText().length() > 0 && loginGraphCodeEdit.getText().length() > 0) ?
                R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // FragLoginCode posts this event after a successful SMS login, so this screen's activity
        // closes as well.
        if (event.isLogin()) {
            getActivity().finish();
        }
    }
}
