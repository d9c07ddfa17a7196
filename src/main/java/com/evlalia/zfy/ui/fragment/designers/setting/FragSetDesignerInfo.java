/*
 * Lets a designer view and edit their profile: nickname, real name, sex, region, work experience,
 * specialty tags and introduction. loadDatas starts two independent requests. getDetail fills the
 * form and the sex, region, workEx, selects and proficientList fields, while getWorkExperience
 * builds the option list behind the experience picker. onClick opens a picker for each row; each
 * picker writes the shown text and the matching code field, and most of them re-run
 * checkSaveButton. submitSave reads those fields, sends them, and on success updates the cached
 * account nickname, posts UserInfoUpdateModel and closes the activity.
 */
package com.evlalia.zfy.ui.fragment.designers.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.DataManager;
import com.core.rsslib.utils.ToastUtils;
import com.google.gson.Gson;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DesignerInfoModel;
import com.evlalia.zfy.model.DesignerSaveModel;
import com.evlalia.zfy.model.ProficientListModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.model.UserInfoUpdateModel;
import com.evlalia.zfy.model.WorkExperienceModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.utils.addresspicker.AddressPickerListener;
import com.evlalia.zfy.utils.popuppicker.CommonPopup;
import com.evlalia.zfy.utils.popuppicker.PopupListener;
import com.evlalia.zfy.utils.stylepicker.OnSelectStyleListener;
import com.evlalia.zfy.utils.stylepicker.StylePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragSetDesignerInfo extends BaseFragment {

    /**
     * These view fields are package-private and assigned by FragSetDesignerInfo_ViewBinding, so
     * they are null until binding runs and again after unbind.
     */
    EditText etNickname;
    EditText etRealName;

    TextView tvSex;
    ImageView ivArrowSex;
    TextView tvAddress;
    ImageView ivArrowAddress;
    TextView tvExperience;
    ImageView ivArrowExperience;
    TextView tvSpecialty;
    TextView tvSpecialty1;
    TextView tvSpecialty2;
    ImageView ivArrowSpecialty;
    TextView etBriefIntroduction;


    Button btSave;
    /**
     * Option names for the experience picker, kept in the same order as workExperienceModelList so
     * that a picked index points at the matching code.
     */
    private List<String> workList = new ArrayList<>();
    private SinglePicker singlePicker;
    private SpecialityListModel selectCategory = new SpecialityListModel();
    private List<SpecialityListModel> selectStyles = new ArrayList<>();
    private List<ProficientListModel> proficientList = new ArrayList<>();
    private List<WorkExperienceModel> workExperienceModelList;

    /**
     * Mirrors the last checkSaveButton result; a tap on the save button is ignored while it is
     * false.
     */
    private boolean canSave = false;
    /**
     * workEx holds the experience code and region holds the area id sent on save; both stay null
     * until the detail reply or a picker sets them.
     */
    private String workEx;
    private String region;
    /**
     * 1 is shown as 男 and 2 as 女; the default 0 leaves the sex row blank.
     */
    private int sex;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_designer_info;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Re-checks the save state on every nickname edit, because a non-empty nickname is one of
        // the save conditions.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        // The two requests run in parallel and their replies may arrive in either order; the
        // experience picker is built only when its option list arrives.
        getDetail();
        getWorkExperience();
    }

    private void getDetail() {
        ParamsUtil params = new ParamsUtil();
        params.put("userId",LoginUtils.userId());
        ApiServiceUtils.provideDesignerService().getDetail(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerInfoModel result, String message) {
                        // A reply without a userId leaves the form untouched, and the save state
                        // is not re-checked.
                        if (!TextUtils.isEmpty(result.getUserId())) {
                            etNickname.setText(result.getName());
                            etRealName.setText(result.getRealName());
                            // A confirmed real name locks the field; otherwise it stays editable.
                            etRealName.setEnabled(!result.isRealName());
                            etBriefIntroduction.setText(result.getIntroduce());
                            // Codes other than 1 and 2 leave the sex row blank, but they are still
                            // kept in sex and sent back on save.
                            tvSex.setText(result.getSex() == 1 ? "男" : result.getSex() == 2 ? "女" : "");
                            sex = result.getSex();
                            // Rebuilds selects from tag codes only, so the style picker opens
                            // preselected. The names shown come from getProficientListStr instead.
                            // proficientList, which save sends, is seeded here and refilled from
                            // the picker's result.
                            if (result.getProficientList() != null){//大小
                                selects = new ArrayList<>();
                                proficientList = new ArrayList<>(result.getProficientList());
                                for (int i = 0; i < result.getProficientList().size(); i++) {
                                    ProficientListModel listModel = result.getProficientList().get(i);
                                    SpecialityListModel parents = new SpecialityListModel();
                                    parents.setCommodityTagCode(listModel.getProficientType());
                                    if (listModel.getProficientStyleList() != null){//小
                                        List<SpecialityListModel> childs = new ArrayList<>();
                                        for (int x = 0; x < listModel.getProficientStyleList().size(); x++) {
                                            String childTag = listModel.getProficientStyleList().get(x);
                                            SpecialityListModel listModelChild = new SpecialityListModel();
                                            listModelChild.setCommodityTagCode(childTag);
                                            childs.add(listModelChild);
                                        }

                                        parents.setSelectChilds(childs);
                                    }
                                    selects.add(parents);
                                }
                                //选择展示
                                Utils.setProficientListStr(result.getProficientListStr(),tvSpecialty,tvSpecialty1,tvSpecialty2);
                            }

                            if (result.getWorkEx() != null){
                                // Only the code is sent on save; the item name is just displayed.
                                workEx = result.getWorkEx().getCode();
                                tvExperience.setText(result.getWorkEx().getItemName());
                            }

                            if (result.getRegion() != null){
                                // Region is kept as the item id in text form here, while the
                                // address picker stores the city's area id in the same field.
                                region = String.valueOf(result.getRegion().getItemId());
                                tvAddress.setText(result.getRegion().getItemName());

                            }
                            // Runs after every field is filled, so a complete profile enables save
                            // straight away.
                            checkSaveButton();
                        }

                    }
                }, new ThrowableAction());

    }
    private void getWorkExperience() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getWorkExperience(params.getBody())
                .compose(RxSchedulers.<List<WorkExperienceModel>>io_main())
                .subscribe(new BaseAction<List<WorkExperienceModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<WorkExperienceModel> result, String message) {
                        // The reply list is kept so that picker indexes can be mapped back to
                        // codes; workList receives the names in the same order.
                        workExperienceModelList = result;
                        for (int i = 0; i < result.size(); i++) {
                            WorkExperienceModel model = result.get(i);
                            workList.add(model.getName());
                        }
                        // Built only after the names arrive; until then a tap on the experience
                        // row does nothing because singlePicker is null.
                        singlePicker();
                    }
                }, new ThrowableAction());

    }

    private void singlePicker() {

        singlePicker = new SinglePicker<>(getActivity(), workList);
        singlePicker.setDividerRatio(0);//线比率
        singlePicker.setUseWeight(true);
        singlePicker.setTextSize(18);
        singlePicker.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_title_black));
        singlePicker.setOnItemPickListener(
                new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        tvExperience.setText(item.toString());
                        // index is a position in workList, which lines up with
                        // workExperienceModelList, e.g. picking the third name stores the third
                        // model's code.
                        workEx = workExperienceModelList.get(index).getCode();
                    }
                });

    }

    /**
     * Reached through the view binding's click listeners; the arrow, label and value views of one
     * row share one case.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_sex:
            case R.id.tv_desc_sex:{
                CommonPopup.popup(getActivity(), "性别选择", "女", "男", new PopupListener() {
                            @Override
                            public void onConfirm(int position, String value) {
                                // The popup lists 女 first, so position 0 stores 2 and position 1
                                // stores 1, matching the codes getDetail reads. Sex is not a save
                                // condition, so the button state is not re-checked here.
                                sex = position == 0 ? 2 : 1;
                                tvSex.setText(value);
                            }

                        });
            } break;


            case R.id.iv_arrow_address:
            case R.id.tv_desc_address:
                AddressPicker.setOnAddressPickListener(getActivity(), true, new AddressPickerListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county, String provinceCityName) {
                        tvAddress.setText(provinceCityName);
                        // Only the city's area id is kept, so the province and county chosen
                        // appear in the text but are not sent.
                        region = city.getAreaId();
                        checkSaveButton();
                    }
                });
                break;
            case R.id.iv_arrow_experience:
            case R.id.tv_desc_experience:
                // Ignored until getWorkExperience has built the picker.
                if (singlePicker != null) singlePicker.show();
                break;

            case R.id.tv_specialty:
            case R.id.iv_arrow_specialty:
            case R.id.tv_desc_specialty:
                // The picker and its listener are created once and reused for every later open.
                if (stylePicker == null) {
                    stylePicker = new StylePicker(getActivity(), new OnSelectStyleListener() {
                        @Override
                        public void onSelectStyle(List<SpecialityListModel> users) {
                            // Stored so that the next show call opens with the last choice
                            // preselected.
                            selects = users;
                            if (users != null) {
                                // The display lines are cleared and hidden first, so categories
                                // removed in the picker do not stay on screen.
                                proficientList.clear();
                                tvSpecialty.setText("");
                                tvSpecialty1.setText("");
                                tvSpecialty2.setText("");
                                tvSpecialty.setVisibility(View.GONE);
                                tvSpecialty1.setVisibility(View.GONE);
                                tvSpecialty2.setVisibility(View.GONE);

                                // Each picked category becomes one ProficientListModel holding its
                                // child tag codes, and the child names are joined with "/". For
                                // example, a category "A" with children "x" and "y" gives the line
                                // "A：x/y" and a style list of the two codes.
                                for (int i = 0; i < users.size(); i++) {
                                    SpecialityListModel parents = users.get(i);

                                    ProficientListModel p = new ProficientListModel();
                                    p.setProficientType(parents.getCommodityTagCode());
                                    List<String> childStrs = new ArrayList<>();
                                    String childNames = "";
                                    for (SpecialityListModel child : parents.getSelectChilds()) {
                                        childStrs.add(child.getCommodityTagCode());
                                        childNames = TextUtils.isEmpty(childNames) ? child.getName() : childNames + "/" + child.getName();
                                    }
                                    p.setProficientStyleList(childStrs);
                                    proficientList.add(p);
                                    //展示
                                    if (i == 0) {
                                        tvSpecialty.setText(String.format("%s：%s",parents.getName(),childNames));
                                        tvSpecialty.setVisibility(View.VISIBLE);
                                    } else if (i == 1 && !TextUtils.isEmpty(childNames)) {
                                        tvSpecialty1.setText(String.format("%s：%s",parents.getName(),childNames));
                                        tvSpecialty1.setVisibility(View.VISIBLE);
                                    } else if (i == 2 && !TextUtils.isEmpty(childNames)) {
                                        tvSpecialty2.setText(String.format("%s：%s",parents.getName(),childNames));
                                        tvSpecialty2.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Runs even when the picker returns null, so the button reflects
                            // whichever lines are still visible.
                            checkSaveButton();
                        }
                    });
                }
                // selects is null until getDetail or an earlier pick sets it.
                stylePicker.show(selects);

                break;

            case R.id.bt_save:
                // canSave comes from the last checkSaveButton call, so a tap while any save
                // condition is unmet does nothing.
                if (canSave)
                    submitSave();
                break;
        }
    }

    private void submitSave() {
        DesignerSaveModel saveModel = new DesignerSaveModel();
        if (selectCategory != null && selectStyles != null) {
            List<String> styles = new ArrayList<>();
            for (int i = 0; i < selectStyles.size(); i++) {
                styles.add(selectStyles.get(i).getCode());
            }
            saveModel.setProficientType(selectCategory.getCode());
            saveModel.setSpecialityList(styles);
        }
        saveModel.setIntroduce(etBriefIntroduction.getText().toString());
        saveModel.setNickName(etNickname.getText().toString());
        saveModel.setRealName(etRealName.getText().toString());
        saveModel.setRegion(region);
        saveModel.setSex(sex);
        saveModel.setWorkEx(workEx);
        // proficientList holds either the list seeded by getDetail or the one rebuilt by the style
        // picker, whichever came last.
        saveModel.setProficientList(proficientList);
        // The whole model is handed to ParamsUtil to build the request body.
        ParamsUtil params = new ParamsUtil(saveModel);
        ApiServiceUtils.provideDesignerService().save(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object result, String message) {
                        ToastUtils.showShort("保存成功");
                        // Only the cached nickname is updated; the try keeps a failure here from
                        // stopping the update event and the finish call below.
                        try {
                            AuthorizeSmsModel user = LoginUtils.loginInfo();
                            user.setNickName(etNickname.getText().toString());
                            DataManager.set("accountInfo", new Gson().toJson(user));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Tells listeners that the profile changed before the screen closes.
                        EventBus.getDefault().post(new UserInfoUpdateModel());
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("保存成功");
                        try {
                            AuthorizeSmsModel user = LoginUtils.loginInfo();
                            user.setNickName(etNickname.getText().toString());
                            DataManager.set("accountInfo", new Gson().toJson(user));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new UserInfoUpdateModel());
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    private void checkSaveButton() {
        // Save needs a nickname, a shown address and at least one non-empty specialty line; real
        // name, sex, experience and introduction are not checked.
        if (!TextUtils.isEmpty(etNickname.getText()) && !TextUtils.isEmpty(tvAddress.getText()) &&
                (!TextUtils.isEmpty(tvSpecialty.getText()) || !TextUtils.isEmpty(tvSpecialty1.getText())
                        || !TextUtils.isEmpty(tvSpecialty2.getText())))
            canSave = true;
        else canSave = false;
        // Only the background changes; the button stays clickable, and onClick checks canSave
        // instead.
        btSave.setBackgroundResource(canSave ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
    }

    /**
     * The specialty selection handed to the style picker to preselect its choices; both getDetail
     * and each pick replace it.
     */
    private List<SpecialityListModel> selects;
    private StylePicker stylePicker;
}
