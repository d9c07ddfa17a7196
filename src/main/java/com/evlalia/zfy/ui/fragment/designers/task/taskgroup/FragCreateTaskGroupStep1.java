/*
 * Drives the first page of a multi-step create form: the user enters a name, a short introduction
 * and a team scale, picks category and style tags, picks a region and a detail address, and
 * uploads a logo. A TextViewContentCheckUtil over five text views decides, together with a
 * non-empty selects list, whether the next button is styled and clickable. The logo goes from the
 * media picker through an AddPhotosEvent to an asynchronous OSS upload. The PutObjectRequest event
 * from that upload writes the remote path into the inherited logo field. On the next button,
 * checkParams gates the parent FragCreateTaskGroup's nextStep, and fillRequest copies this page's
 * values into the shared request builder.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.CreateDesignGroupRequestModel;
import com.evlalia.zfy.model.ProficientListModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.TextViewContentCheckUtil;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.utils.stylepicker.StylePicker;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragCreateTaskGroupStep1 extends FragCreateTaskGroupStepBase {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_scale)
    EditText etScale;
    @BindView(R.id.fl_style)
    FlowLayout flStyle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Watches the five required text views; its callback is the one place where the next button's
     * enabled state is recomputed.
     */
    private TextViewContentCheckUtil checkUtil;

    /**
     * Created lazily on the first style click and then reused, so later clicks show the same
     * picker with the same selection callback.
     */
    private StylePicker stylePicker;

    /**
     * Categories chosen in the picker, each carrying its chosen child styles in getSelectChilds.
     * It stays null until the picker answers or saved data is restored, and the next button stays
     * disabled while it is null or empty.
     */
    private List<SpecialityListModel> selects;
    private SpecialityListModel selectCategory = new SpecialityListModel();
    /**
     * Only filled when restoring saved data: it collects the restored child styles under
     * selectCategory.
     */
    private List<SpecialityListModel> selectStyles = new ArrayList<>();
    private ArrayList<String> selectStyleCodes;
    /**
     * Area id of the picked county, or of the last entry in the restored district list;
     * fillRequest sends it as the district id.
     */
    private String region;


//    传入服务器端 了列表数据
    private List<ProficientListModel> proficientList = new ArrayList<>();
    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_step1;
    }

    @Override
    public void init(View parent) {
        super.init(parent);

        //监听Enter键点击事件
        etIntroduce.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                    if (activity.getWindow().getAttributes().softInputMode !=
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                        //隐藏键盘
                        imm.hideSoftInputFromWindow(etIntroduce.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
        etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remaining characters against a budget of 60, recomputed on every edit;
                // for example, 45 typed characters show 15.
                tvCount.setText(String.valueOf(60 - s.length()));
            }
        });
        checkNextUsable();
        // Requires the parent fragment to be a FragCreateTaskGroup, otherwise this cast throws
        // ClassCastException. A null status model leaves the form empty.
        fillLastData(((FragCreateTaskGroup) getParentFragment()).getStatusModel());


        // Reuses the OSS token already cached in OssUtils; when none is cached, setOssParams falls
        // back to fetching one from the server.
        setOssParams(OssUtils.getmOssTokenModel());

    }

    /**
     * Requests upload settings from the server on the IO scheduler and delivers the result on the
     * main thread back into setOssParams; errors go to a ThrowableAction built with false.
     */
    private void getOssParams() {
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(paramsUtil.getBody())
                .compose(RxSchedulers.<OssTokenModel>io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel model, String msg) {
                        setOssParams(model);
                    }
                }, new ThrowableAction(false));
    }

    /**
     * 初始化OSS参数
     */
    private void setOssParams(OssTokenModel data) {
        // A null model triggers a server fetch instead. A model whose map or resource is missing
        // leaves OssUtils unchanged; otherwise the resource's bucket, target directory and host go
        // to OssUtils.setBucket.
        if(data == null)
        {
            getOssParams();
            return;
        }
        if (data.getModelMap() != null) {
            if (data.getModelMap().getResource() != null) {
                OssTokenModel.ModelMapBean.ResourceBean resource = data.getModelMap().getResource();
                OssUtils.setBucket("https://api.service.example/app/", resource.getBucket(), resource.getTargetDir(), resource.getHost());
            }
        }
    }

    /**
     * Builds the enable rule for the next button: the util's flag must be true and at least one
     * category must be selected. The button starts disabled here, before any check has run.
     */
    private void checkNextUsable() {
        List<TextView> views = new ArrayList<>(5);
        views.add(etName);
        views.add(etIntroduce);
        views.add(etScale);
        views.add(tvAddress);
        views.add(etAddressDetail);
        checkUtil = new TextViewContentCheckUtil(views);
        checkUtil.setCallback(aBoolean -> {
            boolean canClick = aBoolean && selects != null && selects.size() > 0;
            btNext.setBackgroundResource(canClick ? R.drawable.login_btn_select : R.drawable.shape_btn_unclickble);
            btNext.setClickable(canClick);
        });
        btNext.setBackgroundResource(R.drawable.shape_btn_unclickble);
        btNext.setClickable(false);
    }

    /**
     * Handles every click bound to this fragment; the three style views share one branch and the
     * two address views share another.
     */
    @OnClick({R.id.tv_style, R.id.iv_style, R.id.fl_style, R.id.iv_address, R.id.tv_address, R.id.bt_next,R.id.iv_logo_llt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_logo_llt:
                // Opens the media picker; the chosen image comes back later as an AddPhotosEvent,
                // handled in eventData.
                IntentUtils.openMediaStore(getActivity());
                break;
            case R.id.fl_style:
            case R.id.tv_style:
            case R.id.iv_style:
                // The callback stores the selection, rechecks the button state, then rebuilds
                // proficientList from scratch. Each category yields one entry holding its tag code
                // and its children's tag codes, so a category with two chosen styles gives one
                // entry with a two-element style list.
                if (stylePicker == null)
                    stylePicker = new StylePicker(getActivity(), styles -> {
                        selects = styles;
                        checkUtil.check();
                        //保存特长styles
                        if(styles!=null)
                        {
                            proficientList.clear();
                            for (SpecialityListModel styleModel : styles) {
                                ProficientListModel proficientListModel = new ProficientListModel();
                                //大分类
                                proficientListModel.setProficientType(styleModel.getCommodityTagCode());
                                List<String> stylesArray = new ArrayList<>();
                                for (SpecialityListModel styleInfo : styleModel.getSelectChilds()) {
                                    stylesArray.add(styleInfo.getCommodityTagCode());
                                }
                                proficientListModel.setProficientStyleList(stylesArray);
                                proficientList.add(proficientListModel);
                            }
                        }
                        updateSpeciality();
                    });
                // Shows the picker with the current selection, which is still null if nothing was
                // chosen or restored.
                stylePicker.show(selects);
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                // The displayed address is the picker's full address string, while region keeps
                // only the county's area id.
                AddressPicker.setOnAddressPickListener(getActivity(), (province, city, county, address) -> {
                    tvAddress.setText(address);
                    region = county.getAreaId();
                });
                break;
            case R.id.bt_next:
                // checkParams adds a scale rule on top of the enable rule before the parent moves
                // to the next step.
                if (checkParams())
                    ((FragCreateTaskGroup) getParentFragment()).nextStep();
                break;
        }
    }

    private boolean checkParams() {
        // Rejects a scale below 3 with a toast: 2 is refused, 3 passes.
        if(Integer.parseInt(etScale.getText().toString())<3)
        {
            ToastUtils.showShort("工作室规模不得低于3人");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the tag row from selects. The flow layout shows when at least one category is
     * selected, otherwise the placeholder text shows instead. Each tag reads category name, a
     * middle dot, then style name, so a category with three styles adds three tags. All tags share
     * one LayoutParams instance with a 22dp height and 4dp margins.
     */
    private void updateSpeciality() {
        flStyle.setVisibility(selects.size() == 0 ? View.GONE : View.VISIBLE);
        tvStyle.setVisibility(selects.size() == 0 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) ScreenUtils.dip2px(22f));
        if (flStyle != null)
            flStyle.removeAllViews();
        int margin = (int) ScreenUtils.dip2px(4);
        layoutParams.setMargins(margin, margin, margin, margin);
        for (int i = 0; i < selects.size(); i++) {
            String first = selects.get(i).getName();
            List<SpecialityListModel> styles = selects.get(i).getSelectChilds();
            for (int j = 0; j < styles.size(); j++) {
                SpecialityListModel style = styles.get(j);
                TextView textView = new TextView(getContext());
                textView.setPadding((int) ScreenUtils.dip2px(10f), 0, (int) ScreenUtils.dip2px(10f), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setText(String.format("%s·%s", first, style.getName()));
                textView.setSingleLine();
                textView.setBackgroundResource(R.drawable.tag_bg);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setLayoutParams(layoutParams);
                flStyle.addView(textView, layoutParams);
            }
        }
    }


    /**
     * Called by the parent when it assembles the request. logo holds whatever the last successful
     * upload stored; region and proficientList come from the pickers or from restored data.
     */
    @Override
    void fillRequest(CreateDesignGroupRequestModel.Builder builder) {
        builder.setTitle(etName.getText().toString())
                .setLogo(logo)
                .setBriefIntro(etIntroduce.getText().toString())
                .setScale(Integer.parseInt(etScale.getText().toString()))
                .setDistrictId(region)
                .setProficientList(proficientList)
                .setAddress(etAddressDetail.getText().toString());
    }

    /**
     * Restores a previously saved application into the form; a null model leaves every field
     * untouched.
     */
    private void fillLastData(ApplyTaskGroupModel model) {
        if (model != null) {
            etName.setText(model.getTitle());
            etIntroduce.setText(model.getBriefIntro());
            etScale.setText(String.valueOf(model.getScale()));
            fetchLastStyle(model.getMainTypeInfo(), model.getMainStyleInfoList());
            fetchLastLocation(model.getFullDistrictList(), model.getAddress());

        }
    }

    /**
     * Rebuilds the picker state from saved data as a single category holding every saved style. It
     * then appends one matching proficientList entry with the styles' codes and redraws the tags.
     * Nothing happens unless both the type and the style list are present.
     */
    private void fetchLastStyle(ApplyTaskGroupModel.TypeInfo mainTypeInfo, List<ApplyTaskGroupModel.TypeInfo> mainStyleInfoList) {
        if (mainTypeInfo != null && mainStyleInfoList != null) {
            selectCategory = new SpecialityListModel(mainTypeInfo.getKey(), mainTypeInfo.getValue());
            if (selectStyles == null)
                selectStyles = new ArrayList<>();
            for (int i = 0; i < mainStyleInfoList.size(); i++)
                selectStyles.add(new SpecialityListModel(mainStyleInfoList.get(i).getKey(), mainStyleInfoList.get(i).getValue()));
            selectCategory.setSelectChilds(selectStyles);
            selects = new ArrayList<>();
            selects.add(selectCategory);
            ProficientListModel proficientListModel = new ProficientListModel();
            proficientListModel.setProficientType(mainTypeInfo.getKey());
            proficientListModel.setProficientStyleList(new ArrayList<>());
            for (SpecialityListModel style : selectStyles)
                proficientListModel.getProficientStyleList().add(style.getCode());
            proficientList.add(proficientListModel);
            updateSpeciality();
        }
    }

    /**
     * Joins district names with slashes and takes the last district's id as region: names A, B and
     * C build /A/B/C, and dropping the leading slash gives A/B/C. The size check keeps
     * deleteCharAt from running on an empty builder.
     */
    private void fetchLastLocation(List<ApplyTaskGroupModel.FullDistrictListBean> fullDistrictList, String address) {
        if (fullDistrictList != null && fullDistrictList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < fullDistrictList.size(); i++) {
                builder.append("/");
                builder.append(fullDistrictList.get(i).getName());
            }
            builder.deleteCharAt(0);
            tvAddress.setText(builder.toString());
            region = fullDistrictList.get(fullDistrictList.size() - 1).getId();
            etAddressDetail.setText(address);
        }
    }

    /**
     * Runs on the main thread. Only events carrying the image request code start an upload, which
     * uses the first path in the list; a loading dialog stays up until the upload result event
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> imgList = event.getImgList();
            LoadingUtils.show(getActivity(), "图标上传中···");
            OssUtils.asycUploadPhoto(imgList.get(0));
        }
    }
    /**
     * Dismisses the loading dialog on every result. The logo is stored and displayed only when the
     * upload file path is non-empty and starts with http; otherwise a failure toast appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest request) {
        LoadingUtils.dismiss();
        String str = request.getUploadFilePath();
        if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
            this.logo = request.getUploadFilePath();
            GlideUtils.displayCommon(getActivity(), logo, ivLogo);
        } else {
            ToastUtils.showLong("上传失败");
        }
    }

}
