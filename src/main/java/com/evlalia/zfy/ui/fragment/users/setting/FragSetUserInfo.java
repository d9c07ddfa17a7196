/*
 * Shows the user's profile and, when the opening intent's "mTypes" flag is true, lets the user
 * change nickname and avatar. init reads that flag into isAllowAlter. loadDatas relies on the
 * flag: it fetches the profile and, in edit mode, configures the OSS avatar bucket from the cached
 * token or a fetched one. A chosen photo arrives as an AddPhotosEvent that previews it and starts
 * the upload. The upload result arrives as a PutObjectRequest event that updates headImageUrl.
 * Saving from the toolbar posts nickname and headImageUrl, updates the stored login info and chat
 * user, posts the model on EventBus and finishes the activity.
 */
package com.evlalia.zfy.ui.fragment.users.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.google.gson.Gson;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.UserInfoModel;
import com.evlalia.zfy.model.UserInfoUpdateModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragMyDeliveryAddress;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragSetUserInfo extends BaseFragment {

    ImageView userInfoAvatar;
    EditText userInfoNickname;
    EditText userInfoPhone;
    ImageView userInfoAddressNext;

    /**
     * Avatar URL to save. It starts as the value loaded from the server and is replaced only by a
     * successful upload, so a failed upload keeps the old value.
     */
    private String headImageUrl = "";
    private String nickName = "";
    /**
     * Read once in initData; when false it also blocks the avatar and address clicks in onClick.
     */
    private boolean isAllowAlter;

    @Override
    public void init(View view) {
        super.init(view);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The flag defaults to false, so a caller that does not pass "mTypes" gets a read-only
        // screen.
        isAllowAlter = IntentUtils.get(FragSetUserInfo.this, "mTypes", Boolean.valueOf(false));
        if (!isAllowAlter) {
            userInfoNickname.setEnabled(false);
            userInfoAddressNext.setVisibility(View.GONE);
        } else {
            // In edit mode the toolbar's right text becomes the save action; in read-only mode it
            // is left untouched.
            activity.mRightTv.setText("保存");
            activity.mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitSave();
                }
            });
        }
        // The phone comes from the stored login info, not from the profile request, and stays
        // empty when no login info is stored.
        AuthorizeSmsModel mModel = LoginUtils.loginInfo();
        if (mModel != null) {
            userInfoPhone.setText(mModel.getMobile());
        }
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white));
    }


    /**
     * The merchant row works even in read-only mode, because only the avatar and address cases
     * check isAllowAlter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_info_avatar:
                if (!isAllowAlter) {
                    return;
                }
                //修改头像
                IntentUtils.openMediaStore(getActivity(), true);
                break;
            case R.id.user_info_address:
                if (!isAllowAlter) {
                    return;
                }
                //跳转收货地址
                JumpUtils.setTitleToSwitch(getActivity(), "地址", FragMyDeliveryAddress.class);
                break;
            case R.id.user_info_merchant_rlt:
                //商家信息设置
                JumpUtils.setTitleToSwitch(getActivity(), "商家信息设置", FragSetMerchant.class);
                break;
        }
    }

    /**
     * 提交保存
     */
    private void submitSave() {
        //开始请求接口
        UserInfoUpdateModel mModel = new UserInfoUpdateModel();
        // The nickname is taken from the field at save time. headImageUrl is still the loaded
        // value if no new avatar was uploaded.
        mModel.setNickName(userInfoNickname.getText().toString());
        mModel.setHeadImageUrl(headImageUrl);
        ParamsUtil mParams = new ParamsUtil(mModel);
        ApiServiceUtils.provideUserService()
                .update(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String msg) {
                        ToastUtils.showShort("保存成功");
                        // Updates the stored login info so the new avatar and nickname persist
                        // under "accountInfo" and reach the chat user. Any exception here is
                        // caught, so the toast, the EventBus post and finish still happen; both
                        // success callbacks do the same.
                        try {
                            AuthorizeSmsModel loginInfo = LoginUtils.loginInfo();
                            loginInfo.setAvatar(headImageUrl);
                            loginInfo.setNickName(userInfoNickname.getText().toString());
                            ChatUtils.setEaseUser(loginInfo.getAvatar(), loginInfo.getNickName());
                            DataManager.set("accountInfo", new Gson().toJson(loginInfo));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Posts the same UserInfoUpdateModel sent to the server, so subscribers
                        // receive the new nickname and avatar.
                        EventBus.getDefault().post(mModel);
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("保存成功");
                        try {
                            AuthorizeSmsModel loginInfo = LoginUtils.loginInfo();
                            loginInfo.setAvatar(headImageUrl);
                            loginInfo.setNickName(userInfoNickname.getText().toString());
                            ChatUtils.setEaseUser(loginInfo.getAvatar(), loginInfo.getNickName());
                            DataManager.set("accountInfo", new Gson().toJson(loginInfo));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(mModel);
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    /**
     * 处理选中的图片,显示本地头像并开始上传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Image results with other request codes are ignored. Only the first image in the list is
        // previewed and uploaded.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> imgList = event.getImgList();
            GlideUtils.displayCircle(getActivity(), imgList.get(0), userInfoAvatar);
            //开始上传
            LoadingUtils.show(getActivity(), "头像上传中···");
            OssUtils.asycUploadPhoto(imgList.get(0));
        }
    }

    /**
     * OSS上传回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest request) {
        // The loading dialog closes on every result. The upload counts as successful only when the
        // returned path starts with "http". Otherwise headImageUrl keeps its previous value and
        // the preview goes back to it.
        LoadingUtils.dismiss();
        String uploadFilePath = request.getUploadFilePath();
        if (!TextUtils.isEmpty(uploadFilePath) && uploadFilePath.startsWith("http")) {
            headImageUrl = request.getUploadFilePath();
        } else {
            ToastUtils.showLong("上传失败");
            GlideUtils.displayAvatar(getActivity(), headImageUrl, userInfoAvatar);
        }
    }


    @Override
    public void loadDatas() {
        super.loadDatas();
        //获取用户信息
        getUserInfo();
        // The OSS bucket is set up only when editing is allowed, which is the only case where an
        // upload can start.
        if (isAllowAlter) {
            setOssParams(OssUtils.getmOssTokenModel());
        }
    }


    /**
     * 获取OSS的信息
     */
    private void getOssParams() {
        ParamsUtil mParams = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel data, String msg) {
                        setOssParams(data);
                    }
                }, new ThrowableAction(false));
    }

    /**
     * A null token triggers getOssParams, whose success calls back here with the fetched token.
     * The bucket is configured only when both modelMap and its avatar entry are present; otherwise
     * nothing changes.
     */
    private void setOssParams(OssTokenModel ossTokenModel) {
        if (ossTokenModel == null) {
            getOssParams();
            return;
        }
        if (ossTokenModel.getModelMap() != null && ossTokenModel.getModelMap().getAvatar() != null) {
            OssTokenModel.ModelMapBean.AvatarBean model = ossTokenModel.getModelMap().getAvatar();
            OssUtils.setBucket("https://api.example/app/", model.getBucket(), model.getTargetDir(), model.getHost());
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        ParamsUtil mParams = new ParamsUtil();
        ApiServiceUtils.provideUserService()
                .getDetail(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<UserInfoModel>() {
                    // Fills the nickname and avatar views and seeds headImageUrl and nickName, so
                    // a save without a new upload resends the current avatar.
                    @Override
                    public void onSuccessedCall(UserInfoModel data, String msg) {
                        userInfoNickname.setText(data.getNickName());
                        GlideUtils.displayAvatar(getActivity(), data.getHeadImageUrl(), userInfoAvatar);
                        headImageUrl = data.getHeadImageUrl();
                        nickName = data.getNickName();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_user_info;
    }


}
