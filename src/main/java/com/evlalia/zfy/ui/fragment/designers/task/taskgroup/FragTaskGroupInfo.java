/*
 * Shows a studio group's profile and lets the user switch into an edit mode, change it, and save
 * it back to the server. loadDatas starts getInfo, which caches the server values in fields, fills
 * the views and, on the first load only, fetches the category list. setEdit flips the isShowEdit
 * flag that updateUI and onViewClicked read; leaving edit mode sends updateInfo, which then
 * reloads through getInfo. A new avatar reaches the logo field in two steps: a picked-photo event
 * starts an OSS upload, and a later PutObjectRequest event stores the uploaded URL. The action
 * button either dissolves the studio or applies to leave it, depending on whether the current user
 * is the leader.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.model.GroupUpdateInfo;
import com.evlalia.zfy.model.ProficientListModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.utils.stylepicker.StylePicker;
import com.evlalia.zfy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife from frag_task_group_info; the llt rows are the tap targets that
 * onViewClicked reacts to.
 */
public class FragTaskGroupInfo extends BaseFragment {

    @BindView(R.id.task_group_info_avatar)
    CircleImageView taskGroupInfoAvatar;
    @BindView(R.id.task_group_info_name)
    EditText taskGroupInfoName;
    @BindView(R.id.task_group_info_address)
    TextView taskGroupInfoAddress;
    @BindView(R.id.task_group_info_address_next)
    ImageView taskGroupInfoAddressNext;
    @BindView(R.id.task_group_info_address_detail)
    EditText taskGroupInfoAddressDetail;
    @BindView(R.id.task_group_info_sex)
    TextView taskGroupInfoSex;
    @BindView(R.id.task_group_info_sex_next)
    ImageView taskGroupInfoSexNext;
    @BindView(R.id.task_group_info_style)
    TextView taskGroupInfoStyle;
    @BindView(R.id.task_group_info_style1)
    TextView taskGroupInfoStyle1;
    @BindView(R.id.task_group_info_style2)
    TextView taskGroupInfoStyle2;
    @BindView(R.id.task_group_info_style_next)
    ImageView taskGroupInfoStyleNext;
    @BindView(R.id.task_group_info_des)
    EditText taskGroupInfoDes;
    @BindView(R.id.task_group_info_avatar_next)
    ImageView taskGroupInfoAvatarNext;
    @BindView(R.id.task_group_info_principal)
    EditText taskGroupInfoPrincipal;
    @BindView(R.id.task_group_info_principal_phone)
    EditText taskGroupInfoPrincipalPhone;
    @BindView(R.id.task_group_info_llt1)
    LinearLayout taskGroupInfoLlt1;
    @BindView(R.id.task_group_info_llt2)
    LinearLayout taskGroupInfoLlt2;
    @BindView(R.id.task_group_info_llt3)
    LinearLayout taskGroupInfoLlt3;
    @BindView(R.id.task_group_info_llt4)
    LinearLayout taskGroupInfoLlt4;
    @BindView(R.id.task_group_info_llt5)
    LinearLayout taskGroupInfoLlt5;
    @BindView(R.id.task_group_info_llt6)
    LinearLayout taskGroupInfoLlt6;
    @BindView(R.id.task_group_info_llt7)
    LinearLayout taskGroupInfoLlt7;
    @BindView(R.id.task_group_info_des_llt)
    LinearLayout taskGroupInfoDesLlt;
    @BindView(R.id.task_group_info_btn)
    Button taskGroupInfoBtn;

    /**
     * Built on the first tap of the style row and reused after that, so its callback stays the one
     * created then.
     */
    private StylePicker stylePicker;
    /**
     * Latest server response; it stays null until getInfo succeeds, and updateUI and the action
     * button check it before doing anything.
     */
    private GroupInfoModel groupInfoData;

    /**
     * Group id from the server; the price row does nothing while it is empty.
     */
    private String groupId;
    /**
     * Cached copies of the server values; updateInfo sends logo, districtId, proficientType and
     * proficientStyleList from here, but reads the text fields straight from the views.
     */
    private String title = "",
            logo = "",
            districtId = "",
            provincesAddress = "",
            address = "",
            addressDetail = "",
            proficientType = "",
            proficientTypeValue = "",
            proficientStyleList = "",
            proficientStyleListValue = "",
            groupDescription = "",
            headName,
            headMobile;

    /**
     * Filled by getStyleList: sexList holds the top-level categories and styleList holds all of
     * their children in one flat list.
     */
    private List<CommIconModel> sexList = new ArrayList<>();
    private List<CommIconModel> styleList = new ArrayList<>();

    /**
     * True while editing; each setEdit call flips it.
     */
    private boolean isShowEdit = false;

    /**
     * Sent with every save; it is replaced from the server in getInfo and rebuilt from the
     * picker's choice in the style callback.
     */
    private List<ProficientListModel> proficientList = new ArrayList<>();
    /**
     * Passed to the style picker as the current choice; getInfo rebuilds it with codes only, and
     * the picker callback overwrites it.
     */
    private List<SpecialityListModel> selects;

    @Override
    public void init(View rootView) {
        super.init(rootView);
        // Uses the cached OSS token when there is one; setOssParams fetches a new one when it is
        // null.
        setOssParams(OssUtils.getmOssTokenModel());
    }

    /**
     * 修改编辑
     */
    protected void setEdit() {
        // Entering edit mode only refreshes the views; leaving it refreshes them and then saves,
        // so the "保存" label is what the user tapped to save.
        isShowEdit = !isShowEdit;
        if (isShowEdit) {
            updateUI();
        } else {
            updateUI();
            updateInfo();
        }
    }

    /**
     * Asks the server for an upload token and feeds the result back into setOssParams, which sets
     * the bucket.
     */
    private void getOssParams() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(util.getBody())
                .compose(RxSchedulers.<OssTokenModel>io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel response, String message) {
                        setOssParams(response);
                    }
                }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel ossTokenModel) {
        // A null token triggers a fetch instead of configuring the bucket.
        if (ossTokenModel == null) {
            getOssParams();
            return;
        }

        // The bucket is set only when both the model map and its resource exist; otherwise the
        // call does nothing.
        if (ossTokenModel.getModelMap() != null) {
            //oss同步信息
            if (ossTokenModel.getModelMap().getResource() != null) {
                OssTokenModel.ModelMapBean.ResourceBean resource = ossTokenModel.getModelMap().getResource();
                OssUtils.setBucket("https://api.studio.example/app/", resource.getBucket(), resource.getTargetDir(), resource.getHost());
            }
        }
    }

    protected void updateUI() {
        // The right-hand title text shows "保存" while editing and "编辑" otherwise.
        activity.mRightTv.setText(isShowEdit ? "保存" : "编辑");

        // The action button is shown only in edit mode, and only once the group data has loaded.
        if (groupInfoData != null) {
            taskGroupInfoBtn.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        }

        //显示右侧编辑按钮
        taskGroupInfoAvatarNext.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);

        taskGroupInfoAddressNext.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);
        taskGroupInfoSexNext.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);
        taskGroupInfoStyleNext.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);
        taskGroupInfoLlt4.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);

        // While editing, the raw region string is shown for the picker; otherwise the combined
        // text built in getInfo is shown, with the hyphens removed and the street address added.
        taskGroupInfoAddress.setText(isShowEdit ? provincesAddress : addressDetail);

        taskGroupInfoDesLlt.setBackgroundResource(isShowEdit ? R.drawable.btn_stroke_gray_white_normal_bg : 0);
        // Left padding is 10dp only in edit mode, where the box gets a border; top and right stay
        // at 10dp and bottom at 0.
        taskGroupInfoDes.setPadding(isShowEdit ? (int) ScreenUtils.dip2px(10) : 0, (int) ScreenUtils.dip2px(10), (int) ScreenUtils.dip2px(10), 0);
        taskGroupInfoDes.setMinHeight(isShowEdit ? (int) ScreenUtils.dip2px(100) : 0);
        taskGroupInfoDes.setMinimumHeight(isShowEdit ? (int) ScreenUtils.dip2px(100) : 0);

        // Each call asks for focus in edit mode, so the name field, set last, keeps the focus and
        // gets its cursor placed at the end.
        setEditTextEdit(taskGroupInfoDes, false);
        setEditTextEdit(taskGroupInfoAddressDetail, false);
        setEditTextEdit(taskGroupInfoPrincipal, false);
        setEditTextEdit(taskGroupInfoPrincipalPhone, false);
        setEditTextEdit(taskGroupInfoName, true);
    }

    /**
     * Turns the field into an input in edit mode and into read-only text otherwise; isName only
     * controls moving the cursor to the end of the text.
     */
    private void setEditTextEdit(EditText editText, boolean isName) {
        if (isShowEdit) {//编辑模式
            editText.setEnabled(true);
            editText.setFocusable(true);//设置输入框可聚集
            editText.setFocusableInTouchMode(true);//设置触摸聚焦
            editText.requestFocus();//请求焦点
            // The cursor is moved only when there is text, so an empty name is left alone.
            if (isName && !TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().toString().length());
            }
        } else {//显示模式
            editText.setEnabled(false);//禁用
            editText.setFocusable(false);
        }
    }

    @OnClick({R.id.task_group_info_llt2, R.id.task_group_info_llt3, R.id.task_group_info_llt6, R.id.task_group_info_btn, R.id.task_group_info_llt8})
    public void onViewClicked(View view) {
        // Outside edit mode, only the price row and the action button respond; the avatar, address
        // and style rows are ignored.
        if (!isShowEdit && view.getId() != R.id.task_group_info_llt8 && view.getId() != R.id.task_group_info_btn)
            return;
        switch (view.getId()) {
            case R.id.task_group_info_llt2:
                // The photo comes back through an AddPhotosEvent, handled in eventData.
                IntentUtils.openMediaStore(activity);
                break;
            case R.id.task_group_info_llt3:
                // Only the shown text and the district id change here; provincesAddress keeps its
                // old value until the next getInfo.
                AddressPicker.setOnAddressPickListener(getActivity(), (province, city, county, address) -> {
                    taskGroupInfoAddress.setText(address);
                    districtId = county.getAreaId();//区id
                });
                break;
            case R.id.task_group_info_llt6:
                if (stylePicker == null) {
                    // Rebuilds proficientList from the choice: one entry per chosen category,
                    // holding that category's tag code and the codes of its chosen children.
                    stylePicker = new StylePicker(getActivity(), selects -> {
                        this.selects = selects;

                        // A null choice keeps the earlier selects reference cleared to null but
                        // leaves the list and the labels as they were.
                        if (selects == null) return;
                        proficientList.clear();
                        taskGroupInfoStyle.setVisibility(View.GONE);
                        taskGroupInfoStyle1.setVisibility(View.GONE);
                        taskGroupInfoStyle2.setVisibility(View.GONE);
                        // Only the first three categories get a label. For a category "A" with
                        // children "x" and "y", the code list becomes [code(x), code(y)] and the
                        // label reads "A：x/y".
                        for (int i = 0; i < selects.size(); i++) {
                            SpecialityListModel specialityListModel = selects.get(i);
                            ProficientListModel proficientListModel = new ProficientListModel();
                            proficientListModel.setProficientType(specialityListModel.getCommodityTagCode());
                            List<String> codeList = new ArrayList<>();
                            String s = "";
                            for (SpecialityListModel item : specialityListModel.getSelectChilds()) {
                                codeList.add(item.getCommodityTagCode());
                                if (TextUtils.isEmpty(s)) {
                                    s = item.getName();
                                } else {
                                    s = s + "/" + item.getName();
                                }
                            }
                            proficientListModel.setProficientStyleList(codeList);

                            proficientList.add(proficientListModel);

                            // The first label is shown even when no children were chosen, which
                            // gives "A："; the second and third labels appear only when they have
                            // child names.
                            if (i == 0) {
                                taskGroupInfoStyle.setText(String.format("%s：%s", specialityListModel.getName(), s));
                                taskGroupInfoStyle.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                if (!TextUtils.isEmpty(s)) {
                                    taskGroupInfoStyle1.setText(String.format("%s：%s", specialityListModel.getName(), s));
                                    taskGroupInfoStyle1.setVisibility(View.VISIBLE);
                                }
                            } else if (i == 2) {
                                if (!TextUtils.isEmpty(s)) {
                                    taskGroupInfoStyle2.setText(String.format("%s：%s", specialityListModel.getName(), s));
                                    taskGroupInfoStyle2.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    });
                }
                // Opens with the current selects, which may still be null before getInfo has
                // filled it.
                stylePicker.show(selects);
                break;
            case R.id.task_group_info_btn:
                //解散或退出
                if (groupInfoData == null) return;
                // The leader gets the dissolve confirmation and anyone else gets the leave-request
                // confirmation; the same check sets the button text in getInfo.
                if (TextUtils.equals(LoginUtils.userId(), this.groupInfoData.getLeader())) {//创建者解散
                    CommonPopupWindow.setOnClickListener(getActivity(), "解散工作室", "确定要解散该工作室？", new CommonPopupWindow.OnPopupClickListener() {
                        @Override
                        public void popupOk(View item) {
                            deleteGroup();
                        }

                        @Override
                        public void popupCancel(View item) {

                        }
                    });
                } else {//退出
                    CommonPopupWindow.setOnClickListener(getActivity(), "申请退出", "确定要申请退出该工作室？", new CommonPopupWindow.OnPopupClickListener() {
                        @Override
                        public void popupOk(View item) {
                            quitStudioApply();
                        }

                        @Override
                        public void popupCancel(View item) {

                        }
                    });
                }
                break;
            case R.id.task_group_info_llt8:
                //品类单价
                if (TextUtils.isEmpty(groupId)) return;
                Bundle bundle = new Bundle();
                bundle.putString("mIds", groupId);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "品类单价", FragTeamMemberMoney.class, bundle);
                break;
        }
    }

    /**
     * 根据返回值重置选中
     */
    private void resetChecked(String ids, List<CommIconModel> list) {
        if (!TextUtils.isEmpty(ids)) {
            String[] split = ids.split(",");
            for (int i = 0; i < list.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < split.length; j++) {
                    if (TextUtils.equals(list.get(i).getCode(), split[j]))
                        flag = true;
                }
                list.get(i).setChecked(flag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only image-picker results are handled; only the first path is used, shown at once as a
        // local preview and then uploaded.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> photos = event.getImgList();
            GlideUtils.displayCircle(getActivity(), photos.get(0), taskGroupInfoAvatar);
            LoadingUtils.show(getActivity(), "上传中···");
            OssUtils.asycUploadPhoto(photos.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest event) {
        LoadingUtils.dismiss();
        String filePath = event.getUploadFilePath();
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("http")) {
            logo = event.getUploadFilePath();
        } else {
            // On failure the avatar goes back to the last saved logo, replacing the local preview.
            ToastUtils.showLong("上传失败");
            GlideUtils.displayAvatar(getActivity(), logo, taskGroupInfoAvatar);
        }
    }

    /**
     * 获取类目/品类
     */
    private void getStyleList() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getStyleList(util.getBody())
                .compose(RxSchedulers.<List<SpecialityListModel>>io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>() {
                    @Override
                    public void onSuccessedCall(List<SpecialityListModel> response, String message) {
                        sexList.clear();
                        styleList.clear();
                        // Top-level items go to sexList and their children, if any, go to
                        // styleList, one list across all categories.
                        for (SpecialityListModel item : response) {
                            sexList.add(new CommIconModel(item.getId(), item.getCode(), item.getName()));
                            List<SpecialityListModel> childs = item.getChilds();
                            if (childs != null) {
                                for (SpecialityListModel item1 : childs) {
                                    styleList.add(new CommIconModel(item1.getId(), item1.getCode(), item1.getName()));
                                }
                            }
                        }

                    }
                }, new ThrowableAction());
    }

    /**
     * 申请退出
     */
    private void quitStudioApply() {
        // Both success callbacks show the same toast, so the result is the same whether or not the
        // response carries data.
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .quitStudioApply(util.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object response, String message) {
                        ToastUtils.showShort("申请成功");
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("申请成功");
                    }
                }, new ThrowableAction());
    }


    /**
     * 删除工作室
     */
    private void deleteGroup() {
        // On success, by either path, it opens the studio list screen and finishes the current
        // activity.
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .deleteGroup(util.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object response, String message) {
                        ToastUtils.showShort("解散成功");
                        JumpUtils.setTitleToSwitch(getActivity(), "我的工作室", FragTaskGroup.class, true);
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("解散成功");
                        JumpUtils.setTitleToSwitch(getActivity(), "我的工作室", FragTaskGroup.class, true);
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    /**
     * 修改工作室
     */
    private void updateInfo() {
        // The loading shown here is dismissed in getInfo's onCompletedCall after the refresh that
        // follows a successful save.
        LoadingUtils.show(getActivity());
        GroupUpdateInfo info = new GroupUpdateInfo();
        // Text fields are read from the views at save time, so edits need no separate tracking.
        info.setTitle(taskGroupInfoName.getText().toString());
        info.setLogo(logo);
        info.setDistrictId(districtId);
        info.setAddress(taskGroupInfoAddressDetail.getText().toString());
        info.setProficientType(proficientType);
        info.setProficientStyleList(proficientStyleList);
        info.setGroupDescription(taskGroupInfoDes.getText().toString());
        info.setHeadName(taskGroupInfoPrincipal.getText().toString());
        info.setHeadMobile(taskGroupInfoPrincipalPhone.getText().toString());
        info.setProficientList(proficientList);

        ParamsUtil util = new ParamsUtil(info);
        ApiServiceUtils.provideDesignerService()
                .updateGroup(util.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object response, String message) {
                        ToastUtils.showShort("保存成功");
                        // getInfo(false) reloads the data without redrawing the avatar and without
                        // fetching the category list again.
                        getInfo(false);
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("保存成功");
                        getInfo(false);
                    }
                }, new ThrowableAction());
    }

    /**
     * isInit marks the first load: only then is the avatar drawn and the category list fetched
     * after completion.
     */
    private void getInfo(boolean isInit) {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getGroupInfo(util.getForm())
                .compose(RxSchedulers.<GroupInfoModel>io_main())
                .subscribe(new BaseAction<GroupInfoModel>(getActivity(), isInit) {
                    @Override
                    public void onSuccessedCall(GroupInfoModel model, String message) {
                        groupInfoData = model;
                        groupId = model.getId();
                        title = model.getTitle();
                        logo = model.getLogo();
                        districtId = model.getDistrictId();
                        provincesAddress = model.getProvincesAddress();
                        address = model.getAddress();
                        groupDescription = model.getGroupDescription();
                        headName = model.getHeadName();
                        headMobile = model.getHeadMobile();

                        GroupInfoModel.ProficientTypeObjBean proficientTypeObj = model.getProficientTypeObj();

                        // A non-leader's button is made visible here; updateUI later hides it
                        // again when not in edit mode.
                        if (TextUtils.equals(LoginUtils.userId(), model.getLeader())) {//创建者解散
                            taskGroupInfoBtn.setText("解散工作室");
                        } else {//退出
                            taskGroupInfoBtn.setText("申请退出");
                            taskGroupInfoBtn.setVisibility(View.VISIBLE);
                        }

                        // The type key and label are replaced only when the server sends a type
                        // object; otherwise the earlier values stay.
                        if (proficientTypeObj != null) {
                            proficientType = "";
                            proficientTypeValue = "";
                            proficientType = proficientTypeObj.getKey();
                            proficientTypeValue = proficientTypeObj.getValue();
                        }
                        //擅长风格
                        List<GroupInfoModel.ProficientStyleObjsBean> proficientStyleObjs = model.getProficientStyleObjs();
                        if (proficientStyleObjs != null) {
                            proficientStyleList = "";
                            proficientStyleListValue = "";
                            // Keys are joined with "," and labels with "、", and the last separator
                            // is then removed. For example, keys a and b give "a,b".
                            for (GroupInfoModel.ProficientStyleObjsBean item : proficientStyleObjs) {
                                proficientStyleList = proficientStyleList + item.getKey() + ",";
                                proficientStyleListValue = proficientStyleListValue + item.getValue() + "、";
                            }

                            if (!TextUtils.isEmpty(proficientStyleList)) {
                                proficientStyleList = proficientStyleList.substring(0, proficientStyleList.length() - 1);
                                proficientStyleListValue = proficientStyleListValue.substring(0, proficientStyleListValue.length() - 1);
                            }
                        }

                        //设置值
                        if (!TextUtils.isEmpty(provincesAddress)) {
                            String s = provincesAddress.replaceAll("-", "");
                            addressDetail = s + address;
                        } else {
                            addressDetail = address;
                        }

                        // The picker's preselection is rebuilt with tag codes only, with no names,
                        // and proficientList gets its own copy of the server list so later picker
                        // changes do not touch the model.
                        if (model.getProficientList() != null) {
                            selects = new ArrayList<>();
                            proficientList = new ArrayList<>(model.getProficientList());
                            for (int i = 0; i < model.getProficientList().size(); i++) {
                                ProficientListModel proficientListModel = model.getProficientList().get(i);
                                SpecialityListModel specialityListModel = new SpecialityListModel();
                                specialityListModel.setCommodityTagCode(proficientListModel.getProficientType());
                                if (proficientListModel.getProficientStyleList() != null) {
                                    List<SpecialityListModel> selectChilds = new ArrayList<>();
                                    for (int j = 0; j < proficientListModel.getProficientStyleList().size(); j++) {
                                        String item = proficientListModel.getProficientStyleList().get(j);
                                        SpecialityListModel childs = new SpecialityListModel();
                                        childs.setCommodityTagCode(item);
                                        selectChilds.add(childs);
                                    }
                                    specialityListModel.setSelectChilds(selectChilds);
                                }

                                selects.add(specialityListModel);
                            }
                        }

                        Utils.setProficientListStr(model.getProficientListStr(), taskGroupInfoStyle, taskGroupInfoStyle1, taskGroupInfoStyle2);

                        taskGroupInfoName.setText(title);
                        taskGroupInfoAddress.setText(addressDetail);
                        taskGroupInfoAddressDetail.setText(address);
                        taskGroupInfoSex.setText(proficientTypeValue);
                        taskGroupInfoDes.setText(groupDescription);
                        taskGroupInfoPrincipal.setText(headName);
                        taskGroupInfoPrincipalPhone.setText(headMobile);
                        // The avatar is drawn only on the first load, so a post-save reload does
                        // not replace the image already on screen.
                        if (isInit)
                            GlideUtils.displayAvatar(getActivity(), logo, taskGroupInfoAvatar);
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        // The loading indicator is dismissed here, whatever the outcome, and only
                        // the first load fetches the category list.
                        super.onCompletedCall(code);
                        LoadingUtils.dismiss();
                        if (isInit)
                            getStyleList();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        getInfo(true);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group_info;
    }
}
