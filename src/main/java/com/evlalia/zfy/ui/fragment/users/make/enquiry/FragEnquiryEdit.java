/*
 * Collects a price enquiry for making a design draft and posts it to the co-manufacturing service.
 * The draft is either purchased or uploaded as a photo. The user builds a four-level product path
 * in a cascading tag picker, types a fabric name that is matched against server suggestions, and
 * enters a quantity for each size. Optional delivery days, remarks and a delivery address complete
 * the form. The chosen fabric, the size total and the fourth tag level feed a server price
 * calculation, whose result fills the price rows and is reused at submission. Nearly every input
 * change ends in isInputComplete, which recolours the submit button, while checkEditing decides
 * whether leaving asks for confirmation; image uploads and address deletions arrive through
 * EventBus subscriptions.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.StringUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.CalculateFabricPriceModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.DefaultAddressModel;
import com.evlalia.zfy.model.DeliveryAddressModel;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.model.PriceAddModel;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.QueryByKeywordModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.DoubleTVLeftAndRight;
import com.evlalia.zfy.views.DoubleTextShowView;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the activity's back handler through onBack and as the remark field's own text watcher,
 * which keeps the character counter current.
 */
@Deprecated
public class FragEnquiryEdit extends BaseFragment implements JumpActivity.FragmentBackListener, TextWatcher {

    /**
     * Request code under which both address screens return a DeliveryAddressModel to
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 118;
    /**
     * Request code under which the purchased-draft picker returns the chosen draft to
     * onActivityResult.
     */
    private static final int REQUEST_CODE_DESIGN = 119;

    @BindView(R.id.enquiry_edit_btn)
    Button enquiryEditBtn;
    @BindView(R.id.scroll_parent)
    ScrollView scrollParent;
    @BindView(R.id.enquiry_edit_add)
    ImageView enquiryEditAdd;
    @BindView(R.id.enquiry_edit_delete)
    ImageView enquiryEditDelete;
    @BindView(R.id.enquiry_edit_category_recycler)
    RecyclerView enquiryEditCategoryRecycler;
    @BindView(R.id.enquiry_edit_address_next)
    TextView enquiryEditAddressNext;
    @BindView(R.id.enquiry_edit_addressInfo)
    RelativeLayout enquiryEditAddressInfo;
    @BindView(R.id.enquiry_edit_price)
    DoubleTVLeftAndRight enquiryEditPrice;
    @BindView(R.id.enquiry_edit_total_price)
    DoubleTVLeftAndRight enquiryEditTotalPrice;
    @BindView(R.id.enquiry_edit_estimate_days)
    DoubleTVLeftAndRight enquiryEditEstimateDays;
    @BindView(R.id.enquiry_edit_estimate_total_price)
    DoubleTVLeftAndRight enquiryEditEstimateTotalPrice;
    @BindView(R.id.enquiry_edit_count)
    DoubleTextShowView enquiryEditCount;
    @BindView(R.id.enquiry_edit_recycler)
    RecyclerView enquiryEditRecycler;
    @BindView(R.id.enquiry_edit_fabric_type)
    EditText enquiryEditFabricType;
    @BindView(R.id.enquiry_edit_delivery_days)
    EditText enquiryEditDeliveryDays;
    @BindView(R.id.enquiry_edit_remark)
    EditText enquiryEditRemark;
    @BindView(R.id.enquiry_edit_name)
    TextView enquiryEditName;
    @BindView(R.id.enquiry_edit_phone)
    TextView enquiryEditPhone;
    @BindView(R.id.enquiry_edit_address)
    TextView enquiryEditAddress;
    @BindView(R.id.enquiry_edit_remark_count)
    TextView enquiryEditRemarkCount;
    @BindView(R.id.enquiry_edit_update)
    TextView enquiryEditUpdate;
    @BindView(R.id.enquiry_edit_keyword_recycler)
    RecyclerView enquiryEditKeywordRecycler;
    /**
     * Result of the last checkEditing call made by onBack; it is cleared when the user chooses to
     * leave.
     */
    private boolean isEditing;
    /**
     * Adapter for the cascading category rows held in mDataList.
     */
    private RecyclerAdapter<ProductSkuTreeModel> mAdapter;
    /**
     * Rows of the category picker; entry i carries a title and the options offered for level i.
     */
    private List<ProductSkuTreeModel> mDataList = new ArrayList<>();
    /**
     * Selected option per level: index 0 is the type, 1 the category, 2 the sub-category and 3 the
     * quality, as mapped in submitInfo. A full selection has four entries.
     */
    private List<ProductSkuTreeModel> mTagList = new ArrayList<>();
    private String mPidCategory = "";
    /**
     * URL of the design draft image sent with the enquiry; it is empty until a draft is preset,
     * picked or uploaded.
     */
    private String mImageUrl = "";
    private RecyclerAdapter<CommIconModel> mAdapterSize;
    private RecyclerAdapter<QueryByKeywordModel> mAdapterKeyword;
    private String mFabricType = "";
    /**
     * Suggestion picked from the keyword list; its id is the fabric id used for pricing and
     * submission.
     */
    private QueryByKeywordModel mByKeywordModel;
    /**
     * Last successful price calculation. It is null after a no-data or failed response, and then
     * submitInfo sends no fabric or price details.
     */
    private CalculateFabricPriceModel mFabricPriceModel;
    /**
     * Id and number of a purchased draft; both stay empty for an uploaded photo.
     */
    private String mDesignDraftId = "";
    private String mDesignDraftNo = "";
    /**
     * Id of the address shown in the address panel. Empty means none, which makes the address
     * click open the new-address screen.
     */
    private String mDeliveryAddressId = "";
    /**
     * True only while a suggestion click writes its name into the fabric field, so that the
     * field's watcher does not start a new search for that name.
     */
    private boolean isItemClick;
    /**
     * Blocks a second submission until the current one fails or its confirmation countdown ends.
     */
    private boolean isClick;
    /**
     * Whether an address has been shown and whether a draft image is attached. Both feed
     * checkEditing, and isInputComplete requires the image flag.
     */
    private boolean isEditingAddress, isEditingImage;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_edit;
    }

    /**
     * Reads the launch extras, presets a draft when one is passed, then builds the three lists and
     * registers listeners. The adapters are created here, before loadDatas fills them.
     */
    @Override
    public void init(View view) {
        super.init(view);

        String ids = IntentUtils.get(this, "mIds", "");
        String ids2 = IntentUtils.get(this, "mId2s", "");
        String datas = IntentUtils.get(this, "mDatas", "");

        // A non-empty mId2s means the caller supplies a draft: its id, number and image URL come
        // from mIds, mId2s and mDatas.
        if (!TextUtils.isEmpty(ids2)) {
            isEditingImage = true;
            mDesignDraftId = ids;
            mDesignDraftNo = ids2;
            mImageUrl = datas;

            // The add button is disabled, so this preset draft cannot be replaced from this
            // screen.
            enquiryEditAdd.setEnabled(false);
            enquiryEditAdd.setClickable(false);
            GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
            isInputComplete();
        }

        initPopup();
        initRecycler();
        initSizeRecycler();

        // Registers this fragment so that the activity's back action reaches onBack.
        activity.setOnFragmentBackListener(this);
        enquiryEditRemark.addTextChangedListener(this);
        enquiryEditFabricType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each typed change searches for suggestions and rechecks completeness. Changes
                // made by a suggestion click are skipped, because isItemClick is set around that
                // setText.
                if (!isItemClick) {
                    queryByKeyword(s.toString());
                    isInputComplete();
                }
            }
        });
    }

    /**
     * Starts the address and category requests, makes sure the upload settings are in place and
     * fills the size list.
     */
    @Override
    public void loadDatas() {
        super.loadDatas();

        getDefaultAddress();
        getProductSkuTree();
        // Uses the cached upload token when one exists; setOssParams fetches a new one when it is
        // null.
        setOssParams(OssUtils.getmOssTokenModel());

        // Six size rows, XS through XXL. The quantities typed into them drive totalCount and the
        // sku map in submitInfo.
        List<CommIconModel> modelList = new ArrayList<>();
        modelList.add(new CommIconModel("1", "1", "XS"));
        modelList.add(new CommIconModel("2", "2", "S"));
        modelList.add(new CommIconModel("3", "3", "M"));
        modelList.add(new CommIconModel("4", "4", "L"));
        modelList.add(new CommIconModel("5", "5", "XL"));
        modelList.add(new CommIconModel("6", "6", "XXL"));
        mAdapterSize.setDatas(modelList);
    }

    /**
     * Handles the image, delete, submit and address buttons.
     */
    @OnClick({R.id.enquiry_edit_add, R.id.enquiry_edit_delete, R.id.enquiry_edit_btn, R.id.enquiry_edit_addressAdd, R.id.enquiry_edit_addressInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enquiry_edit_add:
                // 添加图片
                choosePopup();
                break;
            case R.id.enquiry_edit_delete:
                // 删除图片
                mImageUrl = "";
                isEditingImage = false;
                enquiryEditDelete.setVisibility(View.GONE);
                enquiryEditAdd.setImageResource(R.mipmap.icon_enquiry_edit_add);
                isInputComplete();
                break;
            case R.id.enquiry_edit_addressAdd:
            case R.id.enquiry_edit_addressInfo:
                // 新建、编辑交付地址
                if (TextUtils.isEmpty(mDeliveryAddressId)) {
                    JumpUtils.setTitleToSwitch(getActivity(), "新建交付地址", FragEditDeliveryAddress.class, REQUEST_CODE_ADDRESS);
                } else {
                    JumpUtils.setTitleToSwitch(getActivity(), "我的交付地址", FragMyDeliveryAddress.class, REQUEST_CODE_ADDRESS);
                }
                break;
            case R.id.enquiry_edit_btn:
                // 立即询价
                if (isInputComplete()) {
                    // The toast names the first missing level: one selected tag means the category
                    // is missing, two the sub-category and three the quality.
                    if (mTagList.size() < 4) {
                        if (mTagList.size() == 1) {
                            ToastUtils.showShort("请选择品类");
                        } else if (mTagList.size() == 2) {
                            ToastUtils.showShort("请选择二级品类");
                        } else if (mTagList.size() == 3) {
                            ToastUtils.showShort("请选择品质");
                        }
                    } else {
                        // A price of "0", left by a failed or empty calculation, fails this test
                        // just as an empty price does.
                        if (!TextUtils.isEmpty(enquiryEditPrice.getContent()) && !(Double.parseDouble(enquiryEditPrice.getContent()) <= 0)) {
                            submitInfo();
                        } else {
                            // While suggestions are still listed, the user is told to pick one;
                            // with none listed, the user is told that the typed fabric matched
                            // nothing.
                            if (mAdapterKeyword.getDatas().size() != 0) {
                                ToastUtils.showShort("请从下拉选项中选择匹配的面料类型");
                            } else {
                                ToastUtils.showShort("输入的面料类型不匹配，请重新输入");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests the upload root from the designer service and hands the result to setOssParams.
     */
    @SuppressLint("CheckResult")
    private void getOssParams() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel result, String message) {
                        setOssParams(result);
                    }
                }, new ThrowableAction(false));
    }

    /**
     * Configures the upload bucket from the manuscript-preview settings. A null token triggers
     * getOssParams, which calls back into this method with the server's answer. A token without a
     * model map, or without its avatar entry, is ignored.
     */
    private void setOssParams(OssTokenModel result) {
        if (result == null) {
            getOssParams();
            return;
        }
        if (result.getModelMap() == null)
            return;
        if (result.getModelMap().getAvatar() == null)
            return;

        // Only the manuscript-preview entry supplies the bucket, target directory and host; the
        // avatar entry merely has to be present.
        OssTokenModel.ModelMapBean.ManuscriptpreviewBean mPreview = result.getModelMap().getManuscriptpreview();
        OssUtils.setBucket("https://api.example/app/", mPreview.getBucket(), mPreview.getTargetDir(), mPreview.getHost());
    }

    /**
     * 获取产品-Sku树
     */
    @SuppressLint("CheckResult")
    private void getProductSkuTree() {
        // A non-empty tree restarts the picker from its top row. setDataList with pos -1 clears
        // every row and selection, then adds the root row titled for type selection. An empty tree
        // leaves the picker as it was.
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getProductSkuTree(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<ProductSkuTreeModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<ProductSkuTreeModel> result, String message) {
                        if (!result.isEmpty()) {
                            mDataList.clear();
                            setDataList(-1, null, result);
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 获取默认交付地址
     */
    @SuppressLint("CheckResult")
    private void getDefaultAddress() {
        // The default address fills the address panel, with area and detail joined without a
        // separator. Because addressInfo also sets isEditingAddress, a loaded default address
        // alone makes onBack ask for confirmation.
        ParamsUtil params = new ParamsUtil();
        params.put("userId", LoginUtils.userId());
        ApiServiceUtils.getApi(CoManufacturingService.class).getDefalultAddress(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DefaultAddressModel>(false) {
                    @Override
                    public void onSuccessedCall(DefaultAddressModel result, String message) {
                        mDeliveryAddressId = result.getId();
                        addressInfo(result.getConsigneeName(), result.getConsigneeMobile(), result.getAddress() + result.getDetailedAddress());
                    }
                }, new ThrowableAction(false));
    }

    /**
     * 判断是否存在已购买的设计稿
     */
    @SuppressLint("CheckResult")
    private void getProductCountByCustomerId() {
        // The reply is read through its string form, so only a value that prints as true, in any
        // letter case, opens the purchased-draft picker. Any other value asks the user to buy a
        // draft first.
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getProductCountByCustomerId(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object result, String message) {
                        if (Boolean.parseBoolean(result.toString())) {
                            JumpUtils.setTitleToSwitch(getActivity(), "选择已购稿件", FragEnquiryDesign.class, REQUEST_CODE_DESIGN);
                        } else {
                            ToastUtils.showShort("请先购买设计稿");
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 搜索面料
     *
     * @param keyword 面料名称
     */
    @SuppressLint("CheckResult")
    private void queryByKeyword(final String keyword) {
        // An empty keyword clears the suggestions without sending a request.
        if (TextUtils.isEmpty(keyword)) {
            mAdapterKeyword.clearData();
            return;
        }
        ParamsUtil params = new ParamsUtil();
        params.put("keyword", keyword);
        ApiServiceUtils.getApi(CoManufacturingService.class).queryByKeyword(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<QueryByKeywordModel>>() {
                    @Override
                    public void onSuccessedCall(List<QueryByKeywordModel> result, String message) {
                        if (!result.isEmpty()) {
                            mAdapterKeyword.setDatas(result);
                        } else {
                            mAdapterKeyword.clearData();
                        }
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);

                        // If the field was emptied while this request was running, the suggestions
                        // just set are cleared, so no stale list stays under an empty field.
                        if (TextUtils.isEmpty(enquiryEditFabricType.getText().toString())) {
                            mAdapterKeyword.clearData();
                        }
                    }
                }, new ThrowableAction(false));
    }

    /**
     * 面料费用计算
     *
     * @param isShowDialog 是否显示加载对话框
     */
    @SuppressLint("CheckResult")
    private void calculateFabricPrice(final boolean isShowDialog) {
        // Prices the picked fabric for the current size total and quality. Nothing is requested
        // until a suggestion has been picked.
        String amount = enquiryEditCount.getContent();
        String fabricId = "";
        if (mByKeywordModel != null) {
            fabricId = mByKeywordModel.getId();
        }
        String skuTreeId = "";
        // Only the fourth tag, the quality, supplies the sku id; with fewer than four tags it is
        // sent empty.
        for (int i = 0; i < mTagList.size(); i++) {
            if (i == 3) {
                skuTreeId = mTagList.get(i).getId();
            }
        }
        if (TextUtils.isEmpty(fabricId))
            return;
        ParamsUtil params = new ParamsUtil();
        params.put("id", fabricId);
        params.put("total", amount);
        params.put("skuId", skuTreeId);
        // Every reply ends in setFabricInfo. Success shows the server's figures, while no data or
        // failure shows "0" in all four rows and drops the cached result. The "0" still counts as
        // a shown price, so later size or quality changes keep recalculating.
        ApiServiceUtils.getApi(CoManufacturingService.class).calculateFabricPrice(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<CalculateFabricPriceModel>(getActivity(), isShowDialog) {
                    @Override
                    public void onSuccessedCall(CalculateFabricPriceModel result, String message) {
                        mFabricPriceModel = result;
                        setFabricInfo(result.getPrice(), result.getTotal(), result.getInqueryDays(), result.getTotalAmount());
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);

                        mFabricPriceModel = null;
                        setFabricInfo("0", "0", "0", "0");
                    }

                    @Override
                    public void onFailedCall(String code, String msg, CalculateFabricPriceModel result) {
                        super.onFailedCall(code, msg, result);

                        mFabricPriceModel = null;
                        setFabricInfo("0", "0", "0", "0");
                    }
                }, new ThrowableAction());
    }

    /**
     * Writes price, total, estimated days and total amount into their rows, then rechecks
     * completeness, since the price affects it.
     */
    private void setFabricInfo(String price, String total, String inqueryDays, String totalAmount) {
        enquiryEditPrice.setContent(price);
        enquiryEditTotalPrice.setContent(total);
        enquiryEditEstimateDays.setContent(inqueryDays);
        enquiryEditEstimateTotalPrice.setContent(totalAmount);
        isInputComplete();
    }

    /**
     * Builds a PriceAddModel from the selected tags, the cached price result, the size quantities,
     * the draft and the address, then posts it.
     */
    private void submitInfo() {
        if (isClick)
            return;
        isClick = true;

        PriceAddModel priceAddModel = new PriceAddModel();
        PriceAddModel.InqueryPriceDetailVOBean inqueryPriceDetailVO = new PriceAddModel.InqueryPriceDetailVOBean();
        // Tag index 0 to 3 maps to type, category, sub-category and quality, in that order.
        for (int i = 0; i < mTagList.size(); i++) {
            ProductSkuTreeModel skuTreeModel = mTagList.get(i);
            if (i == 0) {
                inqueryPriceDetailVO.setType(skuTreeModel.getId());
                inqueryPriceDetailVO.setTypeName(skuTreeModel.getName());
            } else if (i == 1) {
                inqueryPriceDetailVO.setCategory(skuTreeModel.getId());
                inqueryPriceDetailVO.setCategoryName(skuTreeModel.getName());
            } else if (i == 2) {
                inqueryPriceDetailVO.setSubCategory(skuTreeModel.getId());
                inqueryPriceDetailVO.setSubCategoryName(skuTreeModel.getName());
            } else if (i == 3) {
                inqueryPriceDetailVO.setQuality(skuTreeModel.getId());
                inqueryPriceDetailVO.setQualityName(skuTreeModel.getName());
            }
        }
        // Fabric and price details come only from a successful calculation; the fabric id and name
        // come from the picked suggestion.
        if (mFabricPriceModel != null) {
            inqueryPriceDetailVO.setAmount(mFabricPriceModel.getTotal());
            inqueryPriceDetailVO.setFabricType(mByKeywordModel.getId());
            inqueryPriceDetailVO.setFabricTypeName(mByKeywordModel.getName());
            inqueryPriceDetailVO.setInqueryDays(mFabricPriceModel.getInqueryDays());
            inqueryPriceDetailVO.setPrice(mFabricPriceModel.getPrice());
            inqueryPriceDetailVO.setServiceCharge(mFabricPriceModel.getServiceCharge());
            inqueryPriceDetailVO.setTaxation(mFabricPriceModel.getTaxation());
            inqueryPriceDetailVO.setTotalAmount(mFabricPriceModel.getTotalAmount());
        }
        Map<String, String> map = new HashMap<>();
        // Only sizes with a positive quantity enter the sku map. For example, S = 2 and M = 3 with
        // the other rows empty give the entries S:"2" and M:"3", in no fixed order.
        for (int i = 0; i < mAdapterSize.getDatas().size(); i++) {
            CommIconModel model = mAdapterSize.getDatas().get(i);
            if (!TextUtils.isEmpty(model.getValue()) && Integer.parseInt(model.getValue()) > 0) {
                map.put(model.getName(), model.getValue());
            }
        }
        inqueryPriceDetailVO.setSkuTotal(enquiryEditCount.getContent());
        JSONObject jsonObject = new JSONObject(map);
        inqueryPriceDetailVO.setSku(jsonObject.toString());

        PriceAddModel.DesignDraftBean designDraftBean = new PriceAddModel.DesignDraftBean();
        designDraftBean.setDesignDraftId(mDesignDraftId);
        designDraftBean.setDesignDraftNo(mDesignDraftNo);
        designDraftBean.setDesignDraftUrl(mImageUrl);
        priceAddModel.setDesignDraft(designDraftBean);

        // The address id is sent only while the address panel is shown; after the shown address is
        // deleted, the panel stays hidden until a new one loads.
        if (enquiryEditAddressInfo.getVisibility() == View.VISIBLE) {
            priceAddModel.setDeliveryAddressId(mDeliveryAddressId);
        }
        // The raw text of the delivery-days field is sent as the expected delivery date.
        priceAddModel.setExpectedDeliveryDate(enquiryEditDeliveryDays.getText().toString());
        priceAddModel.setRemarks(enquiryEditRemark.getText().toString());
        priceAddModel.setInqueryPriceDetailVO(inqueryPriceDetailVO);

        ParamsUtil params = new ParamsUtil(priceAddModel);
        ApiServiceUtils.getApi(CoManufacturingService.class).priceAdd(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object result, String message) {
                        // On success the guard is released only when the countdown toast ends and
                        // the activity finishes, so the button stays blocked in the meantime.
                        ToastUtils.showToastCountdown(getActivity(), "您的询价单已提交，我们会尽快为您报价", 3000, () -> {
                            getActivity().finish();
                            isClick = false;
                        });
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);

                        ToastUtils.showToastCountdown(getActivity(), "您的询价单已提交，我们会尽快为您报价", 3000, () -> {
                            getActivity().finish();
                            isClick = false;
                        });
                    }

                    // A failure or a network error releases the guard at once, so the user can try
                    // again.
                    @Override
                    public void onFailedCall(String code, String msg, Object result) {
                        super.onFailedCall(code, msg, result);
                        isClick = false;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClick = false;
                    }
                });
    }

    /**
     * Sets up the fabric suggestion list and what happens when a suggestion is picked.
     */
    private void initPopup() {
        enquiryEditKeywordRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapterKeyword = new RecyclerAdapter<QueryByKeywordModel>(getActivity(), R.layout.item_enquiry_keyword_list) {
            @Override
            public void bindDatas(MyViewHolder holder, QueryByKeywordModel item, int pos) {
                String name = item.getName();
                TextView textView = holder.setText(R.id.item_enquiry_keyword_name, name);

                // The typed text is coloured where it first occurs in each suggestion; for
                // example, keyword "silk" in "raw silk" marks characters 4 to 8. A suggestion
                // without the keyword stays plain.
                String keyword = enquiryEditFabricType.getText().toString();
                int indexColor = name.indexOf(keyword);
                if (indexColor >= 0) {
                    StringUtils.stringBuilder(getActivity(), textView, name, indexColor, indexColor + keyword.length(), R.color.color_black2);
                }
            }
        };
        enquiryEditKeywordRecycler.setAdapter(mAdapterKeyword);

        // Picking a suggestion stores it, writes its name with the cursor at the end, prices it
        // and hides the list. isItemClick is set around these steps because setText fires the
        // field's watcher synchronously.
        mAdapterKeyword.setOnItemClickListener((view, position) -> {
            isItemClick = true;

            enquiryEditFabricType.clearFocus();
            QueryByKeywordModel keywordModel = mAdapterKeyword.getItem(position);
            mByKeywordModel = keywordModel;
            enquiryEditFabricType.setText(keywordModel.getName());
            enquiryEditFabricType.setSelection(keywordModel.getName().length());
            calculateFabricPrice(true);
            mAdapterKeyword.clearData();

            isItemClick = false;
        });
    }

    /**
     * Builds the cascading category picker. Each row shows one level's options as tags in a
     * FlowLayout; a tag click either opens the next level or, on the last level, records the
     * quality.
     */
    private void initRecycler() {
        // The row list is never scrolled by itself; all rows are laid out in place.
        enquiryEditCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new RecyclerAdapter<ProductSkuTreeModel>(getActivity(), R.layout.item_design_tags_category) {
            @Override
            public void bindDatas(MyViewHolder holder, ProductSkuTreeModel item, int pos) {
                View view = holder.getView(R.id.item_design_tags_category_line);
                TextView textView = holder.getView(R.id.item_design_tags_category_title);
                FlowLayout flowLayout = holder.getView(R.id.item_design_tags_category_flow);

                textView.setText(item.getTitle());
                textView.setVisibility(!TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE : View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Row 2 gets a thin 1dp divider inset 15dp on each side, while the other rows get
                // a 10dp full-width gap. The same row index gives its tags a 10dp top margin, and
                // setDataList gives row 2 no title.
                params.height = (int) (pos == 2 ? ScreenUtils.dip2px(1) : ScreenUtils.dip2px(10));
                params.setMargins(pos == 2 ? (int) ScreenUtils.dip2px(15) : 0, 0, pos == 2 ? (int) ScreenUtils.dip2px(15) : 0, 0);
                view.setLayoutParams(params);

                List<ProductSkuTreeModel> list = item.getChilds();
                if (list != null && !list.isEmpty()) {
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (flowLayout != null) {
                        flowLayout.removeAllViews();
                    }
                    params1.topMargin = pos == 2 ? (int) ScreenUtils.dip2px(10) : 0;
                    params1.bottomMargin = (int) ScreenUtils.dip2px(10);
                    params1.rightMargin = (int) ScreenUtils.dip2px(10);
                    for (int i = 0; i < list.size(); i++) {
                        ProductSkuTreeModel model = list.get(i);
                        boolean isSelect = false;
                        // A tag is drawn as selected when its id appears anywhere in mTagList.
                        for (int i1 = 0; i1 < mTagList.size(); i1++) {
                            ProductSkuTreeModel tagModel = mTagList.get(i1);
                            if (tagModel.getId().equals(model.getId())) {
                                isSelect = true;
                                break;
                            }
                        }
                        TextView tagTextView = new TextView(FragEnquiryEdit.this.getContext());
                        tagTextView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                        tagTextView.setSingleLine();
                        tagTextView.setGravity(Gravity.CENTER);
                        tagTextView.setText(model.getName());
                        tagTextView.setBackgroundResource(isSelect ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
                        tagTextView.setTextColor(ContextCompat.getColor(FragEnquiryEdit.this.getContext(), R.color.color_body_one));
                        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        tagTextView.setLayoutParams(params1);
                        tagTextView.setOnClickListener(v -> {
                            // On rows 0 to 2, a tag with children opens the next level through
                            // setDataList; a childless tag on those rows changes no selection.
                            if (pos + 1 < 4) {
                                if (model.getChilds() != null && !model.getChilds().isEmpty()) {
                                    setDataList(pos, model, model.getChilds());
                                }
                            } else {
                                // On row 3 the new quality replaces any earlier one: tags from
                                // index 3 on are dropped before it is added, which leaves four
                                // tags. The price is recalculated only when a price is already
                                // shown.
                                for (int i2 = mTagList.size() - 1; i2 >= 0; i2--) {
                                    if (i2 >= pos) {
                                        mTagList.remove(i2);
                                    }
                                }
                                mTagList.add(model);
                                mAdapter.notifyDataSetChanged();

                                if (!TextUtils.isEmpty(enquiryEditPrice.getContent())) {
                                    calculateFabricPrice(false);
                                }
                            }
                            isInputComplete();
                        });
                        flowLayout.addView(tagTextView, params1);
                    }
                }
            }
        };
        enquiryEditCategoryRecycler.setAdapter(mAdapter);
    }

    /**
     * Opens the level after pos with the given options. Rows past pos are removed, selections from
     * pos on are dropped, model becomes the selection at pos, and a new row follows. For example,
     * pos 1 keeps rows 0 and 1, keeps only the row-0 tag, adds the clicked tag at index 1 and
     * appends an untitled row 2. With pos -1 and no model, everything is cleared and only the root
     * row remains.
     */
    private void setDataList(int pos, ProductSkuTreeModel model, List<ProductSkuTreeModel> list) {
        String title = "";
        int position = pos + 1;
        // Position 2 matches no branch, so row 2 gets an empty title and its title view is hidden
        // when bound.
        if (position == 0) {
            title = "选择类别";
        } else if (position == 1) {
            title = "选择品类";
        } else if (position == 3) {
            title = "选择品质";
        }
        ProductSkuTreeModel treeModel = new ProductSkuTreeModel();
        treeModel.setTitle(title);
        treeModel.setChilds(list);
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            if (i >= position) {
                mDataList.remove(i);
            }
        }
        for (int i = mTagList.size() - 1; i >= 0; i--) {
            if (i >= pos) {
                mTagList.remove(i);
            }
        }
        if (model != null)
            mTagList.add(model);
        mDataList.add(treeModel);
        mAdapter.setDatas(mDataList);
    }

    /**
     * Shows a bottom popup offering a photo from the device or a purchased draft. The second
     * choice first asks the server whether a purchased draft exists.
     */
    private void choosePopup() {
        View view = View.inflate(getActivity(), R.layout.dialog_common_bottom, null);
        View viewParent = view.findViewById(R.id.dialog_parent);
        view.findViewById(R.id.dialog_common_one).setOnClickListener(v -> {
            IntentUtils.openMediaStore(getActivity(), 1);
            CommonPopupWindow.dismiss();
        });
        view.findViewById(R.id.dialog_common_two).setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
            getProductCountByCustomerId();
        });
        view.findViewById(R.id.dialog_common_close).setOnClickListener(v -> CommonPopupWindow.dismiss());
        CommonPopupWindow.popupW(view, viewParent, Gravity.BOTTOM, true);
    }

    /**
     * Binds each size row to an editable quantity. Every change is written back to the row's
     * CommIconModel, which is where totalCount and submitInfo read the values.
     */
    private void initSizeRecycler() {
        enquiryEditRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterSize = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_enquiry_edit_size) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel item, int pos) {
                holder.setText(R.id.item_enquiry_edit_name, item.getName());
                holder.setText(R.id.item_enquiry_edit_value, item.getValue()).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setValue(s.toString());
                        View view = holder.getView(R.id.item_enquiry_edit_name);
                        // A row's size label is highlighted only while its quantity is above zero.
                        view.setBackgroundResource(!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 0 ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
                        totalCount();
                    }
                });
            }
        };
        enquiryEditRecycler.setAdapter(mAdapterSize);
    }

    /**
     * Sums every non-empty quantity; for example, 2 and 3 with the other rows empty give 5. The
     * sum is shown as the count, and if a price is already shown it is recalculated for the new
     * total.
     */
    private void totalCount() {
        int count = 0;
        for (int i = 0; i < mAdapterSize.getDatas().size(); i++) {
            CommIconModel model = mAdapterSize.getDatas().get(i);
            if (!TextUtils.isEmpty(model.getValue())) {
                count += Integer.parseInt(model.getValue());
            }
        }
        enquiryEditCount.setContent(String.valueOf(count));

        if (!TextUtils.isEmpty(enquiryEditPrice.getContent())) {
            calculateFabricPrice(false);
        }
        isInputComplete();
    }

    /**
     * Swaps the empty-address prompt for the filled address panel, and marks the address as set
     * for checkEditing.
     */
    private void addressInfo(String name, String phone, String address) {
        isEditingAddress = true;
        enquiryEditAddressNext.setVisibility(View.GONE);
        enquiryEditAddressInfo.setVisibility(View.VISIBLE);
        enquiryEditName.setText(name);
        enquiryEditPhone.setText(phone);
        enquiryEditAddress.setText(address);
    }

    /**
     * True when any input is present: an image, a shown address, a positive size total, fabric
     * text, delivery days, remarks or a chosen tag. isEditingAddress is never reset here, so once
     * an address has been shown, leaving always asks for confirmation.
     */
    private boolean checkEditing() {
        return isEditingImage || (isEditingAddress || (!TextUtils.isEmpty(enquiryEditCount.getContent()) && Integer.parseInt(enquiryEditCount.getContent()) > 0)) ||
                (!TextUtils.isEmpty(enquiryEditFabricType.getText().toString())) ||
                (!TextUtils.isEmpty(enquiryEditDeliveryDays.getText().toString()) || (!TextUtils.isEmpty(enquiryEditRemark.getText().toString()))) ||
                !mTagList.isEmpty();
    }

    /**
     * Requires an image, at least one tag, a positive size total, and either fabric text or a
     * positive price. The result only recolours the submit button, which stays clickable; the
     * submit handler then applies its own stricter checks.
     */
    private boolean isInputComplete() {
        boolean isComplete = true;
        if (!(isEditingImage && !mTagList.isEmpty()
                && !TextUtils.isEmpty(enquiryEditCount.getContent()) && Integer.parseInt(enquiryEditCount.getContent()) > 0
                && (!TextUtils.isEmpty(enquiryEditFabricType.getText().toString()) || (!TextUtils.isEmpty(enquiryEditPrice.getContent()) && Double.parseDouble(enquiryEditPrice.getContent()) > 0))))
            isComplete = false;
        enquiryEditBtn.setBackgroundResource(isComplete ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
        return isComplete;
    }

    /**
     * Only OK results that carry data are used. An address result replaces the shown address and
     * its id. A draft result stores the draft's id, number and front image and shows the delete
     * button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                DeliveryAddressModel model = (DeliveryAddressModel) data.getSerializableExtra("mDatas");
                mDeliveryAddressId = model.getId();
                addressInfo(model.getConsigneeName(), model.getConsigneeMobile(), model.getAddress() + model.getDetailedAddress());
            } else if (requestCode == REQUEST_CODE_DESIGN) {
                isEditingImage = true;
                GetCustomerProductsModel.BatchesBean.ProductDetailsBean material = ((GetCustomerProductsModel.BatchesBean.ProductDetailsBean) data.getSerializableExtra("mDatas"));
                mDesignDraftId = material.getId();
                mDesignDraftNo = material.getNo();
                mImageUrl = material.getFrontImage();

                enquiryEditDelete.setVisibility(View.VISIBLE);
                GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
                isInputComplete();
            }
        }
    }

    /**
     * For the image request code, shows the first picked image, opens a loading dialog and starts
     * uploading that file. The upload outcome is handled in eventRequestData as a
     * PutObjectRequest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            // The image flag is set before the upload finishes, so the form already counts as
            // having an image during the upload.
            isEditingImage = true;

            enquiryEditDelete.setVisibility(View.VISIBLE);
            ArrayList<String> list = event.getImgList();
            GlideUtils.displayCircle(getActivity(), list.get(0), enquiryEditAdd);
            LoadingUtils.show(getActivity(), "设计稿上传中···");
            OssUtils.asycUploadPhoto(list.get(0));
            isInputComplete();
        }
    }

    /**
     * Closes the loading dialog and treats an upload path that begins with http as success. Double
     * slashes not right after a colon are collapsed, so "a//b" becomes "a/b" while the "//" after
     * "https:" is kept. On failure the image area falls back to the previous draft URL if there is
     * one, otherwise to the empty placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest request) {
        LoadingUtils.dismiss();

        String url = request.getUploadFilePath();
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            mImageUrl = request.getUploadFilePath();
            mImageUrl = mImageUrl.replaceAll("(?<!:)//", "/");
        } else {
            ToastUtils.showLong("上传失败");
            if (TextUtils.isEmpty(mImageUrl)) {
                isEditingImage = false;
                enquiryEditDelete.setVisibility(View.GONE);
                enquiryEditAdd.setImageResource(R.mipmap.icon_enquiry_edit_add);
            } else {
                GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
            }
        }
    }

    /**
     * When the shown address is deleted elsewhere, the panel is replaced by the new-address
     * prompt. The id is cleared, so the next click creates an address, and the default address is
     * requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommEvent event) {
        if (TextUtils.equals(event.getType(), "deleteAddress") && TextUtils.equals(mDeliveryAddressId, String.valueOf(event.getObject()))) {
            enquiryEditAddressNext.setText("新建交付地址");
            enquiryEditAddressNext.setVisibility(View.VISIBLE);
            enquiryEditAddressInfo.setVisibility(View.GONE);

            mDeliveryAddressId = "";
            getDefaultAddress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ToastUtils.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the remark length against 100; for example, 37 characters display as "37/100". The
     * counter only reports the length and does not cut the text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int count = !TextUtils.isEmpty(s.toString()) ? s.toString().length() : 0;
        enquiryEditRemarkCount.setText(String.format("%s/100", count));
    }

    /**
     * Leaves at once when nothing has been entered, otherwise shows a dialog. In that dialog,
     * popupCancel clears the flag and finishes the activity, while popupOk only dismisses the
     * dialog.
     */
    @Override
    public void onBack() {
        isEditing = checkEditing();
        if (isEditing) {
            CommonPopupWindow.setOnClickListener(getActivity(), "提示", "您正在填写询价表单，是否退出询价？若退出后，再次询价需要重新填写", "取消", "确认", new CommonPopupWindow.OnPopupClickListener() {
                @Override
                public void popupOk(View view) {
                    CommonPopupWindow.dismiss();
                }

                @Override
                public void popupCancel(View view) {
                    isEditing = false;
                    getActivity().finish();
                }
            });
        } else {
            getActivity().finish();
        }
    }
}
