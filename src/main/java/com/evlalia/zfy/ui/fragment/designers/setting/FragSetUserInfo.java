/*
 * Lets a designer view and edit their profile: avatar, nickname, sex, region, work experience,
 * introduction and preferred styles. loadDatas starts four independent requests: the current
 * profile, the work-experience options, the style list and the avatar upload settings (skipped
 * when already cached). Each request fills shared fields on the main thread. Pickers and popups
 * opened from onViewClicked overwrite the same fields: sex, workEx, region, selectCategory,
 * selectStyles and headImageUrl. The avatar goes through two EventBus callbacks, one that starts
 * the upload and one that receives its result. The toolbar save button gathers every field into
 * one save request, then refreshes the stored account info, posts an update event and closes the
 * activity.
 */
package com.evlalia.zfy.ui.fragment.designers.setting;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.KeyboardUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.google.gson.Gson;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.DesignerInfoModel;
import com.evlalia.zfy.model.DesignerSaveModel;
import com.evlalia.zfy.model.ListItemModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.model.UserInfoUpdateModel;
import com.evlalia.zfy.model.WorkExperienceModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.utils.addresspicker.AddressPickerListener;
import com.evlalia.zfy.utils.popuppicker.CommonPopup;
import com.evlalia.zfy.utils.stylepicker.StylePicker;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师设置信息
 */
@Deprecated
public class FragSetUserInfo extends BaseFragment {
    /**
     * View fields are assigned by FragSetUserInfo_ViewBinding and set back to null on unbind, so
     * they are only usable while the view is bound.
     */
    ImageView userInfoAvatar;
    TextView userInfoPhone;
    EditText userInfoNicknameEdit;
    TextView userInfoSexTv;
    TextView userInfoAddressTv;
    TextView userInfoPositionTv;
    EditText userInfoIntroduceEdit;
    FlowLayout userInfoTagFlow;
    RelativeLayout userInfoTagRlt;
    /**
     * Display names for the experience picker, in the same order as workExperienceModelList, so a
     * picked index also locates its code.
     */
    private List<String> workList = new ArrayList<>();
    private SinglePicker singlePicker;
    private StylePicker stylePicker;
    private List<WorkExperienceModel> workExperienceModelList;
    private List<SpecialityListModel> specialityListModelList;
    /**
     * Avatar URL that save will send: the loaded one, or the last upload whose returned path
     * starts with "http"; starts empty.
     */
    private String headImageUrl = "";

    /**
     * Stored as 1 for "男" and 2 for "女", matching both the popup and getDetail; stays 0 when
     * neither was loaded nor picked.
     */
    private int sex;
    /**
     * Work-experience code and region id are sent on save exactly as held, null if never loaded or
     * picked.
     */
    private String workEx;
    private String region;
    /**
     * One category and its chosen styles; updateSpeciality shows them as tags and submitSave sends
     * their codes.
     */
    private SpecialityListModel selectCategory;
    private List<SpecialityListModel> selectStyles;
    /**
     * Whole result of the style picker, passed back to show() so the picker reopens with the
     * earlier choice.
     */
    private List<SpecialityListModel> selects;

    @Override
    public void init(View view) {
        super.init(view);
        initData();
    }

    private void initData() {
        // The placeholder row stays visible until updateSpeciality has styles to show.
        userInfoTagRlt.setVisibility(View.VISIBLE);
        AuthorizeSmsModel authorizeSmsModel = LoginUtils.loginInfo();
        userInfoPhone.setText(authorizeSmsModel.getMobile());
        // The save button is the host activity's toolbar text, so saving works only while this
        // fragment owns that toolbar.
        activity.mRightTv.setText("保存");
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        activity.mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSave();
            }
        });
    }

    /**
     * 单行滚动选择器
     */
    private void singlePicker() {
        // Built over workList, so it must run after the names are added; getWorkExperience calls
        // it once the list arrives.
        singlePicker = new SinglePicker<>(getActivity(), workList);
        singlePicker.setDividerRatio(0);
        singlePicker.setUseWeight(true);
        singlePicker.setTextSize(18);
        singlePicker.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                userInfoPositionTv.setText(item.toString());
                // The picked index points into workExperienceModelList because workList was filled
                // in the same order. Picking the third name stores the third model's code.
                workEx = workExperienceModelList.get(index).getCode();
            }
        });

    }

    /**
     * Rebuilds the tag chips from selectStyles and swaps the flow layout and placeholder row: with
     * no styles the placeholder shows, otherwise the chips do.
     */
    private void updateSpeciality() {
        userInfoTagFlow.setVisibility(selectStyles.size() == 0 ? View.GONE : View.VISIBLE);
        userInfoTagRlt.setVisibility(selectStyles.size() == 0 ? View.VISIBLE : View.GONE);
        // One params object with 10dp bottom and right margins is shared by every chip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (userInfoTagFlow != null) {
            // Old chips are cleared first so repeated calls do not stack duplicates.
            userInfoTagFlow.removeAllViews();
        }
        layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
        layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);
        for (int i = 0; i < selectStyles.size(); i++) {
            SpecialityListModel specialityListModel = selectStyles.get(i);
            TextView tv = new TextView(getContext());
            tv.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            tv.setGravity(Gravity.CENTER);
            // Each chip reads category, middle dot, style; a category "A" with style "B" shows
            // "A·B".
            tv.setText(String.format("%s·%s", new Object[]{selectCategory.getName(), specialityListModel.getName()}));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.tag_bg);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setLayoutParams(layoutParams);
            userInfoTagFlow.addView(tv, layoutParams);
        }
        // Tapping the chips reopens the style picker, as tapping the placeholder row does.
        userInfoTagFlow.setOnClickListener(v -> selectStyle());
    }

    /**
     * Called by the binding class for the five clickable views; the keyboard is hidden first so it
     * does not cover the popup or picker.
     */
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(getActivity());
        switch (view.getId()) {
            case R.id.user_info_avatar:
                IntentUtils.openMediaStore(getActivity(), true);
                break;
            case R.id.user_info_sex_rlt:
                //选择性别
                CommonPopup.popup(getActivity(), "性别选择", "女", "男", (position, value) -> {
                    // Position 0 is the first option "女" and maps to 2, position 1 "男" maps to 1,
                    // the same codes getDetail reads.
                    sex = position == 0 ? 2 : 1;
                    userInfoSexTv.setText(value);
                });
                break;
            case R.id.user_info_address_rlt:
                //选择地区
                AddressPicker.setOnAddressPickListener(getActivity(), true, new AddressPickerListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county, String item) {
                        userInfoAddressTv.setText(item);
                        // Only the city's area id is kept as region; the county and the province
                        // are shown in the text but not stored.
                        region = city.getAreaId();
                    }
                });
                break;
            case R.id.user_info_position_rlt:
                //选择经验
                if (singlePicker != null) {
                    singlePicker.show();
                }
                break;
            case R.id.user_info_tag_rlt:
                //擅长风格
                selectStyle();
                break;
        }
    }

    /**
     * 选择风格
     */
    private void selectStyle() {
        // The picker is created lazily once and then reused. Its callback stores the choice in
        // selects, which is passed back to show() every time, and the first category with chosen
        // styles becomes the speciality that is shown and saved.
        if (stylePicker == null) {
            stylePicker = new StylePicker(getActivity(), selects -> {
                FragSetUserInfo.this.selects = selects;
                // Only the first category with non-empty child selections is used; if none has
                // any, the shown tags and saved speciality stay as they were.
                for (SpecialityListModel category : selects) {
                    if (category.getSelectChilds() != null && !category.getSelectChilds().isEmpty()) {
                        selectCategory = category;
                        selectStyles = category.getSelectChilds();
                        updateSpeciality();
                        break;
                    }
                }
            });
        }
        stylePicker.show(selects);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only image-pick results for REQUEST_IMAGE are handled, and only the first image; the
        // preview is shown at once, before the upload finishes.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> list = event.getImgList();
            GlideUtils.displayCircle(getActivity(), list.get(0), userInfoAvatar);
            LoadingUtils.show(getActivity(), "头像上传中···");
            // The upload result comes back as a PutObjectRequest event and is handled in
            // eventRequestData, which also closes this loading dialog.
            OssUtils.asycUploadPhoto(list.get(0));
        }
    }

    /**
     * 上传头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest object) {
        // A missing path, or one not starting with "http", counts as a failure: the preview goes
        // back to the previous headImageUrl and that URL is kept.
        LoadingUtils.dismiss();
        String filePath = object.getUploadFilePath();
        if (TextUtils.isEmpty(filePath) || !filePath.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            GlideUtils.displayAvatar(getActivity(), headImageUrl, userInfoAvatar);
        } else {
            headImageUrl = object.getUploadFilePath();
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        getDetail();
        getWorkExperience();
        getStyleList();
        // The upload settings are fetched only when OssUtils has none cached; otherwise the cached
        // ones are applied again.
        if (OssUtils.getmOssTokenModel() == null) {
            getOssParams();
        } else {
            setOssParams(OssUtils.getmOssTokenModel());
        }
    }

    /**
     * Both the action and the error handler take false, and the request has no parameters; on
     * success the avatar bucket is configured.
     */
    private void getOssParams() {
        ParamsUtil optionsParams = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(optionsParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                               @Override
                               public void onSuccessedCall(OssTokenModel data, String message) {
                                   setOssParams(data);
                               }
                           }
                        , new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel data) {
        // Only the avatar entry is applied; if it is absent the upload settings stay as they were.
        if (data.getModelMap() != null && data.getModelMap().getAvatar() != null) {
            OssTokenModel.ModelMapBean.AvatarBean userCover = data.getModelMap().getAvatar();
            OssUtils.setBucket("https://api.app-server.example/app/", userCover.getBucket(), userCover.getTargetDir(), userCover.getHost());
        }
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        ParamsUtil optionsParams = new ParamsUtil();
        optionsParams.put("userId", LoginUtils.userId());
        ApiServiceUtils.provideDesignerService()
                .getDetail(optionsParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerInfoModel data, String message) {
                        // A response with an empty userId counts as no profile, and every field
                        // keeps its current value.
                        if (!TextUtils.isEmpty(data.getUserId())) {
                            // The placeholder row is shown and the chips hidden first;
                            // updateSpeciality below swaps them back if styles exist.
                            userInfoTagRlt.setVisibility(View.VISIBLE);
                            userInfoTagFlow.setVisibility(View.GONE);
                            userInfoNicknameEdit.setText(data.getName());
                            userInfoIntroduceEdit.setText(data.getIntroduce());
                            // Any sex value other than 1 or 2 shows as blank text but is still
                            // copied into the sex field.
                            userInfoSexTv.setText(data.getSex() == 1 ? "男" : data.getSex() == 2 ? "女" : "");
                            GlideUtils.displayAvatar(FragSetUserInfo.this.getActivity(), data.getHeadImageUrl(), userInfoAvatar);
                            headImageUrl = data.getHeadImageUrl();
                            sex = data.getSex();

                            ListItemModel proficientTypeInfo = data.getProficientTypeInfo();
                            List<ListItemModel> proficientStyleInfoList = data.getProficientStyleInfoList();
                            // The category and style list are only restored when both are present,
                            // rebuilt from each item's code and name.
                            if (proficientTypeInfo != null && proficientStyleInfoList != null) {
                                selectCategory = new SpecialityListModel(proficientTypeInfo.getCode(), proficientTypeInfo.getItemName());
                                selectStyles = new ArrayList<>(proficientStyleInfoList.size());
                                for (int i = 0; i < proficientStyleInfoList.size(); i++) {
                                    selectStyles.add(new SpecialityListModel(proficientStyleInfoList.get(i).getCode(), proficientStyleInfoList.get(i).getItemName()));
                                }
                                updateSpeciality();
                            }
                            if (data.getWorkEx() != null) {
                                workEx = data.getWorkEx().getCode();
                                userInfoPositionTv.setText(data.getWorkEx().getItemName());
                            }
                            if (data.getRegion() != null) {
                                // Region is set here from the item id as a string, while the
                                // address picker sets it from the city area id.
                                region = String.valueOf(data.getRegion().getItemId());
                                userInfoAddressTv.setText(data.getRegion().getItemName());
                            }
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 获取工作经验
     */
    private void getWorkExperience() {
        ParamsUtil optionsParams = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getWorkExperience(optionsParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<WorkExperienceModel>>(getActivity()) {
                               @Override
                               public void onSuccessedCall(List<WorkExperienceModel> data, String message) {
                                   // Names are appended to workList, so it stays aligned with this
                                   // list only while this is the first load.
                                   workExperienceModelList = data;
                                   for (int i = 0; i < data.size(); i++) {
                                       workList.add(data.get(i).getName());
                                   }
                                   singlePicker();
                               }
                           }
                        , new ThrowableAction());
    }

    /**
     * 获取风格列表
     */
    private void getStyleList() {
        ParamsUtil optionsParams = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getStyleList(optionsParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>(getActivity()) {
                               @Override
                               public void onSuccessedCall(List<SpecialityListModel> data, String message) {
                                   specialityListModelList = data;
                               }
                           }
                        , new ThrowableAction());
    }

    /**
     * 提交保存
     */
    private void submitSave() {
        DesignerSaveModel saveModel = new DesignerSaveModel();
        // Speciality is sent only when a category and its style list both exist; otherwise those
        // fields are left unset.
        if (selectCategory != null && selectStyles != null) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < selectStyles.size(); i++) {
                strings.add(selectStyles.get(i).getCode());
            }
            saveModel.setProficientType(selectCategory.getCode());
            saveModel.setSpecialityList(strings);
        }
        saveModel.setHeadImageUrl(headImageUrl);
        // Nickname and introduction are read from the edit boxes at save time, so unsaved typing
        // is included.
        saveModel.setIntroduce(userInfoIntroduceEdit.getText().toString());
        saveModel.setNickName(userInfoNicknameEdit.getText().toString());
        saveModel.setRegion(region);
        saveModel.setSex(sex);
        saveModel.setWorkEx(workEx);
        ParamsUtil optionsParams = new ParamsUtil(saveModel);
        ApiServiceUtils.provideDesignerService()
                .save(optionsParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        ToastUtils.showShort("保存成功");
                        // The stored account info gets the new avatar and nickname so other
                        // screens can read them; any failure here is only printed and saving still
                        // completes.
                        try {
                            AuthorizeSmsModel authorizeSmsModel = LoginUtils.loginInfo();
                            authorizeSmsModel.setAvatar(headImageUrl);
                            authorizeSmsModel.setNickName(userInfoNicknameEdit.getText().toString());
                            DataManager.set("accountInfo", new Gson().toJson(authorizeSmsModel));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The update event is posted before finish() so listeners can refresh
                        // while this screen closes.
                        EventBus.getDefault().post(new UserInfoUpdateModel());
                        FragSetUserInfo.this.getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("保存成功");
                        try {
                            AuthorizeSmsModel authorizeSmsModel = LoginUtils.loginInfo();
                            authorizeSmsModel.setAvatar(headImageUrl);
                            authorizeSmsModel.setNickName(userInfoNicknameEdit.getText().toString());
                            DataManager.set("accountInfo", new Gson().toJson(authorizeSmsModel));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new UserInfoUpdateModel());
                        FragSetUserInfo.this.getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_user_info_designer;
    }
}
