/*
 * Drives the second page of the create form: real name, phone, an unchecked WeChat id, ID card
 * number, and photos of both sides of the ID card. Each photo pick is previewed at once, stored by
 * slot in imageMedias and uploaded. The OSS path lands in ossPaths only on success, and a failed
 * upload clears the slot and restores the placeholder. The next button is enabled only when the
 * three required text views pass the util and both slots hold an image. checkParams then validates
 * the phone, the ID length and the finished uploads before the parent moves on.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.CreateDesignGroupRequestModel;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.TextViewContentCheckUtil;
import com.evlalia.zfy.utils.imageupload.ImageSelector;
import com.evlalia.zfy.utils.imageupload.ImageUploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragCreateTaskGroupStep2 extends FragCreateTaskGroupStepBase {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.bt_next)
    Button btNext;

    private TextViewContentCheckUtil checkUtil;

    /**
     * Two fixed slots, index 0 for the front and 1 for the back. Arrays.asList gives a fixed-size
     * list, so set works but add or remove would throw. A null entry means nothing picked, or an
     * upload that failed.
     */
    private List<LocalMedia> imageMedias = Arrays.asList(null, null);
    /**
     * Remote path per slot; it is null while an upload is pending or after one failed, and
     * fillRequest sends it as the ID info list.
     */
    private List<String> ossPaths = Arrays.asList(null, null);

    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_step2;
    }

    @Override
    public void init(View parent) {
        super.init(parent);
        checkNextUsable();
        fillLastData(((FragCreateTaskGroup) getParentFragment()).getStatusModel());
    }

    private void checkNextUsable() {
        List<TextView> views = new ArrayList<>(3);
        views.add(etName);
        views.add(etPhone);
        views.add(etIdcard);
        checkUtil = new TextViewContentCheckUtil(views);
        // Forces the result to false when either image slot is empty, so restored text alone never
        // enables the button.
        checkUtil.setCallback(aBoolean -> {
            for (int i = 0; i < imageMedias.size(); i++) {
                if (imageMedias.get(i) == null)
                    aBoolean = false;
            }
            btNext.setBackgroundResource(aBoolean ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
            btNext.setClickable(aBoolean);
        });
        btNext.setBackgroundResource(R.drawable.shape_btn_unclickble);
        btNext.setClickable(false);
    }

    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card_front:
                // Picks one image; the preview shows the local path before the upload finishes.
                ImageSelector.selectImage(activity,1,localMedias -> {
                    GlideUtils.displayCommon(activity, localMedias.get(0).getPath(), ivCardFront);
                    onSelectedImage(0,localMedias.get(0));
                });
                break;
            case R.id.iv_card_back:
                ImageSelector.selectImage(activity,1,localMedias -> {
                    GlideUtils.displayCommon(activity, localMedias.get(0).getPath(), ivCardBack);
                    onSelectedImage(1,localMedias.get(0));
                });
                break;
            case R.id.bt_next:
                if (checkParams())
                    ((FragCreateTaskGroup) getParentFragment()).nextStep();
                break;
        }
    }

    /**
     * Clears the old remote path before uploading, so checkParams cannot accept a path that
     * belongs to a replaced photo. The callback compares the slot with the media it started with
     * by identity. If a newer pick has filled the same slot, this result is ignored whether it
     * succeeded or failed.
     */
    private void onSelectedImage(int index,LocalMedia media) {
        imageMedias.set(index, media);
        checkUtil.check();
        ossPaths.set(index, null);
        ImageUploader.uploadPapers(imageMedias.get(index), (success, ossPath) -> {
            if (imageMedias.get(index) != media) {
                // A newer pick replaced this media, so this result no longer applies.
            } else if (success) {
                ossPaths.set(index, ossPath);
            } else {
                imageMedias.set(index, null);
                checkUtil.check();
                if (index == 0)
                    ivCardFront.setImageResource(R.drawable.id_card_front);
                else
                    ivCardBack.setImageResource(R.drawable.id_card_back);
                ToastUtils.showShort("图片上传失败，请重试");
            }
        });
    }

    /**
     * Checks in order and stops at the first failure: phone format via PhoneUtils, then an ID
     * number of exactly 18 characters, then both upload paths present. A 17-character ID fails
     * before the uploads are looked at.
     */
    private boolean checkParams() {
        if (!PhoneUtils.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        } else if (etIdcard.getText().length() != 18) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        } else {
            for (int i = 0; i < ossPaths.size(); i++) {
                if (ossPaths.get(i) == null) {
                    ToastUtils.showShort("图片正在上传中");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    void fillRequest(CreateDesignGroupRequestModel.Builder builder) {
        builder.setDesignerRealName(etName.getText().toString())
                .setDesignerMobile(etPhone.getText().toString())
                .setWechat(etWechat.getText().toString())
                .setIdNo(etIdcard.getText().toString())
                .setIdInfoList(ossPaths);
    }

    /**
     * Restores only the text fields; images are not restored, so both must be picked again before
     * the button can enable.
     */
    void fillLastData(ApplyTaskGroupModel model) {
        if (model != null) {
            etName.setText(model.getDesignerRealName());
            etPhone.setText(model.getDesignerMobile());
            etWechat.setText(model.getWechat());
            etIdcard.setText(model.getIdNo());
        }
    }
}
