/*
 * Second step of an enquiry form: it collects style number, category and quality, quantity,
 * delivery date, fabric or knit details, a size table, test requirements and craft data, checks
 * them, and posts one PriceAddModel through priceAdd. init reads the product path chosen earlier
 * into mTagList and picks fabric mode or knit (needle) mode from it. Row taps either open bottom
 * popups built by popupAttributeView and popupDateView, or open child screens whose results come
 * back through onActivityResult into the m...Model fields. The submit button validates in a fixed
 * order before submitInfo flattens everything into request beans, and isClick keeps a second
 * submission from starting while one is pending.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.EnquirySizeModel;
import com.evlalia.zfy.model.FabricOrKnitModel;
import com.evlalia.zfy.model.PriceAddModel;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.QueryByKeywordModel;
import com.evlalia.zfy.model.TechnologyType3Model;
import com.evlalia.zfy.model.TechnologyType4Model;
import com.evlalia.zfy.model.TechnologyTypeDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.DoubleTVLeftAndRight;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 询价单
 */
public class FragEnquiryEditStep2 extends BaseFragment {

    /**
     * Form rows: typed values are read with getContentEditText and display labels are set with
     * setContent. Several rows are click targets handled in onViewClicked, and the submit checks
     * read some labels to see whether a step was completed.
     */
    @BindView(R.id.enquiry_edit_step2_category)
    DoubleTVLeftAndRight enquiryEditStep2Category;
    @BindView(R.id.enquiry_edit_step2_No)
    DoubleTVLeftAndRight enquiryEditStep2No;
    @BindView(R.id.enquiry_edit_step2_quality)
    DoubleTVLeftAndRight enquiryEditStep2Quality;
    @BindView(R.id.enquiry_edit_step2_count)
    DoubleTVLeftAndRight enquiryEditStep2Count;
    @BindView(R.id.enquiry_edit_step2_date)
    DoubleTVLeftAndRight enquiryEditStep2Date;
    @BindView(R.id.enquiry_edit_step2_fabricOrKnit)
    DoubleTVLeftAndRight enquiryEditStep2FabricOrKnit;
    @BindView(R.id.enquiry_edit_step2_fabricOrKnit_list)
    DoubleTVLeftAndRight enquiryEditStep2FabricOrKnitList;
    @BindView(R.id.enquiry_edit_step2_fabric)
    DoubleTVLeftAndRight enquiryEditStep2Fabric;
    @BindView(R.id.enquiry_edit_step2_count_color)
    DoubleTVLeftAndRight enquiryEditStep2CountColor;
    @BindView(R.id.enquiry_edit_step2_size_list)
    DoubleTVLeftAndRight enquiryEditStep2SizeList;
    @BindView(R.id.enquiry_edit_step2_dosing)
    DoubleTVLeftAndRight enquiryEditStep2Dosing;
    @BindView(R.id.enquiry_edit_step2_price)
    DoubleTVLeftAndRight enquiryEditStep2Price;
    @BindView(R.id.enquiry_edit_step2_require)
    DoubleTVLeftAndRight enquiryEditStep2Require;
    @BindView(R.id.enquiry_edit_step2_scope)
    DoubleTVLeftAndRight enquiryEditStep2Scope;
    @BindView(R.id.enquiry_edit_step2_des)
    EditText enquiryEditStep2Des;
    @BindView(R.id.enquiry_edit_step2_btn)
    Button enquiryEditStep2Btn;
    @BindView(R.id.scroll_parent)
    ScrollView scrollParent;

    private List<ProductSkuTreeModel> mDataList = new ArrayList<>();
    /**
     * Selected product path. In the request, index 0 becomes type, 1 category, 2 subCategory and 3
     * quality. Entry 1's children are the category options. The submit checks use the list size to
     * tell which level is still missing.
     */
    private List<ProductSkuTreeModel> mTagList = new ArrayList<>();
    /**
     * Cached option tree for the fabric structure popup. queryByKeyword fills its children on
     * first open and they are reused afterwards; their checked flags remember the last confirmed
     * pick, so the popup reopens with it highlighted.
     */
    private ProductSkuTreeModel modelKeyword = new ProductSkuTreeModel();//面料组织
    /**
     * Same caching as modelKeyword, for the needle type popup used in knit mode and filled by
     * queryByNeedle.
     */
    private ProductSkuTreeModel modelNeedle = new ProductSkuTreeModel();//针类
    /**
     * These three values come from the arguments in init and pass unchanged into the
     * DesignDraftBean of the request.
     */
    private String mImageUrl = "";//设计草图
    private String mDesignDraftId = "";//设计草图ID
    private String mDesignDraftNo = "";//系统编号

    /**
     * Switches labels, validation and payload between fabric mode (structure id, fabric list,
     * weight and unit) and knit mode (needle code, yarn list); set only in init.
     */
    private boolean isFabric = false;
    /**
     * Request codes given to JumpUtils so onActivityResult can tell which child screen returned.
     * Each screen receives its previous result under "mDatas" and returns the edited value under
     * the same key.
     */
    private static final int REQUEST_FABRIC_OR_KNIT = 130;//面料列表or毛料列表
    private static final int REQUEST_SIZE = 131;//尺寸表
    private static final int REQUEST_TEST = 132;//测试要求
    private static final int REQUEST_TECHNOLOGY = 133;//工艺配料

    /**
     * Each stays null until its child screen returns RESULT_OK with data. While null, submitInfo
     * leaves that section out of the request.
     */
    private FabricOrKnitModel mFabricOrKnitModel;//面料或毛料列表
    private EnquirySizeModel mSizeModel;//尺寸表
    private String mTestRequire;//测试要求
    private ProductSkuTreeModel mSkuTreeModel;//工艺配料和工艺说明

    /**
     * Confirmed delivery date with a 1-based month. initDate replaces these starting values in
     * init, and afterwards only the date popup's confirm button changes them.
     */
    private int year = 2020;
    private int month = 1;
    private int day = 1;
    /**
     * Working copy that the DatePicker listener edits, so closing the popup without confirming
     * leaves the confirmed date untouched.
     */
    private int yearTemp;
    private int monthTemp;
    private int dayTemp;

    /**
     * True while a submission is pending, so further taps on submit return at once. It is cleared
     * on failure, on error, or when the success countdown ends.
     */
    private boolean isClick;

    /**
     * Last confirmed pick from the structure or needle popup. Fabric mode validates and sends the
     * id and name; knit mode validates and sends the code as the needle value.
     */
    private String fabricOrKnitCode = "";
    private String fabricOrKnitId = "";
    private String fabricOrKnitName = "";
    /**
     * Id of the chosen weight unit. unitClick offers ids "0" and "1", so this default matches the
     * first option and a unit is sent even if the user never opens the picker.
     */
    private String fabricUnit = "0";


    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_edit_step2;
    }


    @Override
    public void init(View view) {
        super.init(view);
        // Arguments from the previous step: the chosen product node, whose children become
        // mTagList, and the design draft image, id and number.
        ProductSkuTreeModel mode1 = (ProductSkuTreeModel) IntentUtils.get(this,"mDatas",null);
        mImageUrl = IntentUtils.get(this,"mData2s","");
        mDesignDraftId = IntentUtils.get(this,"mData3s","");
        mDesignDraftNo = IntentUtils.get(this,"mData4s","");

        // Two placeholders so that setDataList, which keeps only entries below index position + 1,
        // always has a prefix to trim back to.
        mDataList.add(new ProductSkuTreeModel());
        mDataList.add(new ProductSkuTreeModel());
        mTagList.addAll(mode1.getChilds());
        // The code of the second path entry decides the mode. Any value other than "1", including
        // null, turns on fabric mode, relabels the structure and list rows, and shows the weight
        // row; both its text and its arrow open the unit picker.
        if(mTagList.size()>1 && !TextUtils.equals(mTagList.get(1).getCode(),"1")){
            isFabric = true;
            enquiryEditStep2FabricOrKnit.setExplain("*面料组织");
            enquiryEditStep2FabricOrKnitList.setExplain("*面料列表");
            enquiryEditStep2FabricOrKnit.setDivider(false);
            enquiryEditStep2Fabric.setVisibility(View.VISIBLE);
            enquiryEditStep2Fabric.getTextView().setOnClickListener(v -> unitClick());
            enquiryEditStep2Fabric.getImageView().setOnClickListener(v -> unitClick());
        }
        // Sets tomorrow as the date the picker opens on. The date row stays empty until the user
        // confirms, which the submit check relies on.
        initDate();
    }

    /**
     * Dispatches row taps. Attribute rows open a popup in place, list rows open a child screen
     * seeded with the previous result, and the button runs validation and then submitInfo.
     */
    @OnClick({R.id.enquiry_edit_step2_category, R.id.enquiry_edit_step2_quality,
            R.id.enquiry_edit_step2_date,R.id.enquiry_edit_step2_fabricOrKnit_list,R.id.enquiry_edit_step2_size_list,
            R.id.enquiry_edit_step2_require,R.id.enquiry_edit_step2_dosing,R.id.enquiry_edit_step2_btn,
            R.id.enquiry_edit_step2_fabricOrKnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enquiry_edit_step2_category:
                // Category options are the children of path entry 1. Confirming one replaces every
                // path entry from index 2 on.
                if (mTagList.size() >= 2) {
                    popupAttributeView(mTagList.get(1), "category", 1);
                }
                break;
            case R.id.enquiry_edit_step2_quality:
                // Quality options are the children of the chosen category at index 2, so a
                // category has to be picked first.
                if (mTagList.size() < 3) {
                    ToastUtils.showShort("请选择品类");
                    break;
                }
                popupAttributeView(mTagList.get(2), "quality", 1);
                break;

            case R.id.enquiry_edit_step2_date:
                popupDateView();
                break;
            case R.id.enquiry_edit_step2_fabricOrKnit_list:
                // The previous result, null on first use, is passed back so the child screen can
                // show earlier edits. The title follows the mode, and one list screen serves both
                // the fabric and the yarn list.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("mDatas", mFabricOrKnitModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(),isFabric?"面料列表":"毛料列表", FragEnquiryFabricOrKnitList.class, mBundle, REQUEST_FABRIC_OR_KNIT);
                break;
            case R.id.enquiry_edit_step2_size_list:
                Bundle mBundle2 = new Bundle();
                mBundle2.putSerializable("mDatas", mSizeModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(),"尺寸表", FragEnquirySize.class, mBundle2, REQUEST_SIZE);
                break;
            case R.id.enquiry_edit_step2_require:
                Bundle mBundle3 = new Bundle();
                // The test requirement travels as a plain string rather than a serializable model.
                mBundle3.putString("mDatas", mTestRequire);
                JumpUtils.setTitleWithDataSwitch(getActivity(),"测试要求", FragEnquiryTestRequire.class, mBundle3, REQUEST_TEST);
                break;
            case R.id.enquiry_edit_step2_dosing:
                Bundle mBundle4 = new Bundle();
                mBundle4.putSerializable("mDatas", mSkuTreeModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(),"工艺配料",FragEnquiryTechnology.class,mBundle4,REQUEST_TECHNOLOGY);
                break;
            case R.id.enquiry_edit_step2_btn:
                // Checks run in form order and stop at the first failure with one message.
                // mTagList size 2 means no category was picked; size 3 means a category was picked
                // but no quality.
                if(TextUtils.isEmpty(enquiryEditStep2No.getContentEditText())){
                    ToastUtils.showShort("请输入款号");
                    break;
                }
                if(mTagList.size()==2){
                    ToastUtils.showShort("请选择品类");
                    break;
                }
                if(mTagList.size()==3){
                    ToastUtils.showShort("请选择品质");
                    break;
                }
                // The minimum order is 50 pieces. Non-numeric text or values beyond int range count
                // as below it, so only plain whole numbers pass this check.
                if(TextUtils.isEmpty(enquiryEditStep2Count.getContentEditText())||isCountBelowMin(enquiryEditStep2Count.getContentEditText())){
                    ToastUtils.showShort("请输入50件起数量");
                    break;
                }
                // The date row is filled only by the picker's confirm button, so this forces an
                // explicit confirm even though year, month and day already hold tomorrow.
                if(TextUtils.isEmpty(enquiryEditStep2Date.getContent())){
                    ToastUtils.showShort("请选择交货日期");
                    break;
                }
                // Fabric mode requires the structure id and knit mode the needle code. Both then
                // need a colour count and a filled list row, and that row is set only when the
                // list screen returned an edited model.
                if(isFabric){
                    if(TextUtils.isEmpty(fabricOrKnitId)){
                        ToastUtils.showShort("请选择面料组织");
                        break;
                    }
                    if(TextUtils.isEmpty(enquiryEditStep2CountColor.getContentEditText())){
                        ToastUtils.showShort("请输入色系数");
                        break;
                    }
                    if(TextUtils.isEmpty(enquiryEditStep2FabricOrKnitList.getContent())){
                        ToastUtils.showShort("请填写面料列表");
                        break;
                    }
                }else{
                    if(TextUtils.isEmpty(fabricOrKnitCode)){
                        ToastUtils.showShort("请选择针类");
                        break;
                    }
                    if(TextUtils.isEmpty(enquiryEditStep2CountColor.getContentEditText())){
                        ToastUtils.showShort("请输入色系数");
                        break;
                    }
                    if(TextUtils.isEmpty(enquiryEditStep2FabricOrKnitList.getContent())){
                        ToastUtils.showShort("请填写毛料列表");
                        break;
                    }
                }
                // The size row has text only when the size screen returned an edited model. Price,
                // size range, test requirement, crafts and remarks stay optional.
                if(TextUtils.isEmpty(enquiryEditStep2SizeList.getContent())){
                    ToastUtils.showShort("请填写尺寸表");
                    break;
                }
                submitInfo();
                break;
            case R.id.enquiry_edit_step2_fabricOrKnit:
                // Options are fetched once. When the cached model has no children, the query
                // callback fills them and opens the popup itself.
                if (isFabric) {
                    modelKeyword.setName("面料组织");
                    if (modelKeyword.getChilds() == null || modelKeyword.getChilds().isEmpty()) {
                        queryByKeyword(modelKeyword);
                    } else {
                        popupAttributeView(modelKeyword, "fabricOrKnit", 1);
                    }
                }else {
                    modelNeedle.setName("针类");
                    if (modelNeedle.getChilds() == null || modelNeedle.getChilds().isEmpty()) {
                        queryByNeedle(modelNeedle);
                    } else {
                        popupAttributeView(modelNeedle, "fabricOrKnit", 1);
                    }
                }
                break;
        }
    }

    /**
     * Builds a fresh two-option tree on every tap, with ids "0" and "1" that become fabricUnit on
     * confirm. Because the nodes are new each time, checked flags set on confirm do not carry over
     * to the next opening.
     */
    private void unitClick(){
        ProductSkuTreeModel fabric = new ProductSkuTreeModel();
        List<ProductSkuTreeModel> fabricList = new ArrayList<>();
        fabric.setName("面料克重");
        for (int i = 0; i < 2; i++) {
            ProductSkuTreeModel fabric1 = new ProductSkuTreeModel();
            fabric1.setName(i == 0 ? "克" : "安克");
            fabric1.setId(i + "");
            fabricList.add(fabric1);
        }
        fabric.setChilds(fabricList);
        popupAttributeView(fabric, "fabric", 1);
    }

    /**
     * Returns true for any parsed value below 50, such as "49" or "-3". It also returns true for
     * text that Integer.parseInt rejects, such as "50.0" or " 50". "50" and "1000" return false.
     */
    private boolean isCountBelowMin(String text) {
        try {
            return Integer.parseInt(text) < 50;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void submitInfo() {
        // Stops a second tap from building and sending another request while one is pending.
        if(isClick)return;
        isClick = true;
        PriceAddModel model = new PriceAddModel();
        PriceAddModel.InqueryPriceDetailVOBean detailBean = new PriceAddModel.InqueryPriceDetailVOBean();
        PriceAddModel.DesignDraftBean draftBean = new PriceAddModel.DesignDraftBean();
        List<PriceAddModel.InquiryCraftsMixVOBean> InquiryCraftsMixVOs = new ArrayList<>();
        draftBean.setDesignDraftId(mDesignDraftId);
        draftBean.setDesignDraftNo(mDesignDraftNo);
        draftBean.setDesignDraftUrl(mImageUrl);
        detailBean.setStyleNo(enquiryEditStep2No.getContentEditText());

        // Entries past index 3 are ignored. Each mapped entry sends both its id and its name.
        for (int i = 0; i < mTagList.size(); i++) {
            ProductSkuTreeModel mProductSkuTreeModel = mTagList.get(i);
            if (i == 0) {
                detailBean.setType(mProductSkuTreeModel.getId());
                detailBean.setTypeName(mProductSkuTreeModel.getName());
            }else if (i == 1) {
                detailBean.setCategory(mProductSkuTreeModel.getId());
                detailBean.setCategoryName(mProductSkuTreeModel.getName());
            } else if (i == 2) {
                detailBean.setSubCategory(mProductSkuTreeModel.getId());
                detailBean.setSubCategoryName(mProductSkuTreeModel.getName());
            } else if (i == 3) {
                detailBean.setQuality(mProductSkuTreeModel.getId());
                detailBean.setQualityName(mProductSkuTreeModel.getName());
            }
        }
        detailBean.setSkuTotal(enquiryEditStep2Count.getContentEditText());
        // Sent as year-month-day without zero padding; for example, month 3 and day 7 end in
        // "-3-7" rather than "-03-07".
        model.setExpectedDate(year + "-" + month + "-" + day);
        // Fabric mode sends the structure id and name, the typed weight and its unit id. Knit mode
        // sends only the needle code.
        if(isFabric){
            detailBean.setFabricType(fabricOrKnitId);
            detailBean.setFabricTypeName(fabricOrKnitName);
            detailBean.setFabricSize(enquiryEditStep2Fabric.getContentEditText());
            detailBean.setFabricUnit(fabricUnit);
        }else{
            detailBean.setNeedle(fabricOrKnitCode);
        }
        // Each list row's amount is the product of its two number fields; for example, number "3"
        // and number2 "4" give num "12". Both fields have to parse as int.
        if(mFabricOrKnitModel!=null){
            List<PriceAddModel.WollensListBean> wollensList = new ArrayList<>();
            for (FabricOrKnitModel model1:mFabricOrKnitModel.getList()) {
                PriceAddModel.WollensListBean bean = new PriceAddModel.WollensListBean();
                bean.setName(model1.getName());
                bean.setPart(model1.getPart());
                bean.setComponents(model1.getElement());
                bean.setNum(String.valueOf(Integer.parseInt(model1.getNumber())*Integer.parseInt(model1.getNumber2())));
                bean.setUnit(model1.getUnit());
                bean.setRemark(model1.getDes());
                wollensList.add(bean);
            }
            detailBean.setWollensList(wollensList);
        }
        detailBean.setColorCount(enquiryEditStep2CountColor.getContentEditText());

        // One bean per measured part, holding its per-size values in getSizeList order and a unit
        // of "inch" or "cm" taken from the part's flag.
        if(mSizeModel!=null){
            List<PriceAddModel.SizeListBean> sizeList = new ArrayList<>();
            for (EnquirySizeModel sizeModel:mSizeModel.getList()) {
                PriceAddModel.SizeListBean bean = new PriceAddModel.SizeListBean();
                bean.setPart(sizeModel.getPart());
                bean.setDegree(sizeModel.getDegrees());
                bean.setTol(sizeModel.getTol());
                List<EnquirySizeModel> tempList = sizeModel.getSizeList();
                List<String> s = new ArrayList<>();
                for (EnquirySizeModel tempModel:tempList) {
                    s.add(tempModel.getNumber());
                }
                bean.setSizes(s);
                bean.setUnit(sizeModel.isInch()?"inch":"cm");
                sizeList.add(bean);
            }
            detailBean.setSizeList(sizeList);
        }
        detailBean.setTotalAmount(enquiryEditStep2Price.getContentEditText());
        detailBean.setSizeRange(enquiryEditStep2Scope.getContentEditText());
        detailBean.setTestRequire(mTestRequire);

        // Every selected craft gets a bean, but its details are filled only when isEdit is set.
        // Page types "0" to "3" use different detail models, and any other type sends an empty
        // detail list.
        if (mSkuTreeModel != null) {
            List<ProductSkuTreeModel> list = mSkuTreeModel.getSelects();
            for (ProductSkuTreeModel craftsMixModel : list) {
                PriceAddModel.InquiryCraftsMixVOBean mInquiryCraftsMixVOBean = new PriceAddModel.InquiryCraftsMixVOBean();
                mInquiryCraftsMixVOBean.setCraftsMixId(craftsMixModel.getId());
                mInquiryCraftsMixVOBean.setCraftsMixName(craftsMixModel.getName());
                mInquiryCraftsMixVOBean.setPageType(craftsMixModel.getPageType());
                List<PriceAddModel.InquiryCraftsMixVOBean.DetailsBean> DetailsBeans = new ArrayList<>();
                // Page type 0 merges both detail lists, add-1 entries first and then add-2, into
                // one details array and sends the code as productCode.
                if(TextUtils.equals(craftsMixModel.getPageType(),"0") && craftsMixModel.isEdit()){
                    List<TechnologyTypeDetailModel> mDetailModelList = craftsMixModel.getTypeAdd1Details();
                    if(mDetailModelList!=null){
                        for (TechnologyTypeDetailModel typeAdd1DetailsModel:mDetailModelList) {
                            PriceAddModel.InquiryCraftsMixVOBean.DetailsBean mBean = new PriceAddModel.InquiryCraftsMixVOBean.DetailsBean();
                            mBean.setName(typeAdd1DetailsModel.getName());
                            mBean.setNum(typeAdd1DetailsModel.getNumber());
                            mBean.setRuleSize(typeAdd1DetailsModel.getSize());
                            mBean.setProductCode(typeAdd1DetailsModel.getCode());
                            mBean.setSupplier(typeAdd1DetailsModel.getSupplier());
                            mBean.setRemark(typeAdd1DetailsModel.getDes());
                            mBean.setTitle(typeAdd1DetailsModel.getTitle());
                            if(typeAdd1DetailsModel.getList()!=null){
                                for (int j = typeAdd1DetailsModel.getList().size() - 1; j >= 0; j--) {
                                    if (TextUtils.equals(typeAdd1DetailsModel.getList().get(j), "http://add")) {
                                        typeAdd1DetailsModel.getList().remove(j);
                                        break;
                                    }
                                }
                                mBean.setImages(new ArrayList<>(typeAdd1DetailsModel.getList()));
                            }
                            DetailsBeans.add(mBean);
                        }
                    }
                    List<TechnologyTypeDetailModel> mDetailModelList2 = craftsMixModel.getTypeAdd2Details();
                    if(mDetailModelList2!=null){
                        for (TechnologyTypeDetailModel typeAdd1DetailsModel:mDetailModelList2) {
                            PriceAddModel.InquiryCraftsMixVOBean.DetailsBean mBean = new PriceAddModel.InquiryCraftsMixVOBean.DetailsBean();
                            mBean.setName(typeAdd1DetailsModel.getName());
                            mBean.setNum(typeAdd1DetailsModel.getNumber());
                            mBean.setRuleSize(typeAdd1DetailsModel.getSize());
                            mBean.setProductCode(typeAdd1DetailsModel.getCode());
                            mBean.setSupplier(typeAdd1DetailsModel.getSupplier());
                            mBean.setRemark(typeAdd1DetailsModel.getDes());
                            mBean.setTitle(typeAdd1DetailsModel.getTitle());
                            if(typeAdd1DetailsModel.getList()!=null){
                                for (int j = typeAdd1DetailsModel.getList().size() - 1; j >= 0; j--) {
                                    if (TextUtils.equals(typeAdd1DetailsModel.getList().get(j), "http://add")) {
                                        typeAdd1DetailsModel.getList().remove(j);
                                        break;
                                    }
                                }
                                mBean.setImages(new ArrayList<>(typeAdd1DetailsModel.getList()));
                            }
                            DetailsBeans.add(mBean);
                        }
                    }
                }else if(TextUtils.equals(craftsMixModel.getPageType(),"1") && craftsMixModel.isEdit()){
                    List<TechnologyTypeDetailModel> mDetailModelList3 = craftsMixModel.getTypeAdd3Details();
                    if(mDetailModelList3!=null){
                        for (TechnologyTypeDetailModel typeAdd1DetailsModel:mDetailModelList3) {
                            PriceAddModel.InquiryCraftsMixVOBean.DetailsBean mBean = new PriceAddModel.InquiryCraftsMixVOBean.DetailsBean();
                            mBean.setName(typeAdd1DetailsModel.getName());
                            mBean.setNum(typeAdd1DetailsModel.getNumber());
                            mBean.setRuleSize(typeAdd1DetailsModel.getSize());
                            mBean.setQualityRequire(typeAdd1DetailsModel.getCode());
                            mBean.setSupplier(typeAdd1DetailsModel.getSupplier());
                            mBean.setRemark(typeAdd1DetailsModel.getDes());
                            if(typeAdd1DetailsModel.getList()!=null){
                                for (int j = typeAdd1DetailsModel.getList().size() - 1; j >= 0; j--) {
                                    if (TextUtils.equals(typeAdd1DetailsModel.getList().get(j), "http://add")) {
                                        typeAdd1DetailsModel.getList().remove(j);
                                        break;
                                    }
                                }
                                mBean.setImages(new ArrayList<>(typeAdd1DetailsModel.getList()));
                            }
                            DetailsBeans.add(mBean);
                        }
                    }
                }else if(TextUtils.equals(craftsMixModel.getPageType(),"2") && craftsMixModel.isEdit()){
                    TechnologyType3Model model3 = craftsMixModel.getType3Detail();
                    PriceAddModel.InquiryCraftsMixVOBean.DetailsBean mBean = new PriceAddModel.InquiryCraftsMixVOBean.DetailsBean();
                    mBean.setRemark(model3.getDes());
                    if(model3.getList()!=null){
                        for (int j = model3.getList().size() - 1; j >= 0; j--) {
                            if (TextUtils.equals(model3.getList().get(j), "http://add")) {
                                model3.getList().remove(j);
                                break;
                            }
                        }
                        mBean.setImages(new ArrayList<>(model3.getList()));
                    }
                    DetailsBeans.add(mBean);
                }else if(TextUtils.equals(craftsMixModel.getPageType(),"3") && craftsMixModel.isEdit()){
                    TechnologyType4Model model4 = craftsMixModel.getType4Detail();
                    PriceAddModel.InquiryCraftsMixVOBean.DetailsBean mBean = new PriceAddModel.InquiryCraftsMixVOBean.DetailsBean();
                    mBean.setRule(model4.getSpecification());
                    mBean.setQualityRequire(model4.getRequire());
                    mBean.setRemark(model4.getDesFront());
                    mBean.setSideRemark(model4.getDesBack());
                    if(model4.getListFront()!=null){
                        for (int j = model4.getListFront().size() - 1; j >= 0; j--) {
                            if (TextUtils.equals(model4.getListFront().get(j), "http://add")) {
                                model4.getListFront().remove(j);
                                break;
                            }
                        }
                        mBean.setImages(new ArrayList<>(model4.getListFront()));
                    }
                    if(model4.getListBack()!=null){
                        for (int j = model4.getListBack().size() - 1; j >= 0; j--) {
                            if (TextUtils.equals(model4.getListBack().get(j), "http://add")) {
                                model4.getListBack().remove(j);
                                break;
                            }
                        }
                        mBean.setSideImages(new ArrayList<>(model4.getListBack()));
                    }
                    DetailsBeans.add(mBean);
                }
                mInquiryCraftsMixVOBean.setDetails(DetailsBeans);
                InquiryCraftsMixVOs.add(mInquiryCraftsMixVOBean);
            }
        }
        // The finished model is wrapped in ParamsUtil, and its body is posted through priceAdd on
        // the co-manufacturing service.
        model.setRemarks(enquiryEditStep2Des.getText().toString());
        model.setDesignDraft(draftBean);
        model.setInqueryPriceDetailVO(detailBean);
        model.setInquiryCraftsMixVO(InquiryCraftsMixVOs);
        ParamsUtil util = new ParamsUtil(model);
        ApiServiceUtils.getApi(CoManufacturingService.class).priceAdd(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {

                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        // On success a toast with a 3000 ms countdown is shown. Only when it ends
                        // is RESULT_OK set and the activity finished, so the calling screen is
                        // told the enquiry went through.
                        ToastUtils.showToastCountdown(getActivity(), "您的询价单已提交，我们会尽快为您报价", 3000, () -> {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                            isClick = false;
                        });
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showToastCountdown(getActivity(), "您的询价单已提交，我们会尽快为您报价", 3000, () -> {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                            isClick = false;
                        });
                    }

                    @Override
                    public void onFailedCall(String errorCode, String message, Object data) {
                        // Failures and errors clear the guard so the user can submit again, after
                        // the base handling has run.
                        super.onFailedCall(errorCode, message, data);
                        isClick = false;
                    }
                }, new ThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClick = false;
                    }
                });
    }

    /**
     * Adds one day in milliseconds to the current time. Date.getYear counts years from 1900 and
     * getMonth is 0-based, hence the +1900 and +1.
     */
    private void initDate() {
        long reTime = System.currentTimeMillis();
        reTime += 24 * 60 * 60 * 1000;
        Date date = new Date(reTime);
        year = date.getYear() + 1900;
        month = date.getMonth() + 1;
        day = date.getDate();
    }

    /**
     * Copies the confirmed date into the temp fields first, so edits from an earlier popup that
     * was closed without confirming do not carry into this one.
     */
    private void popupDateView() {
        yearTemp = year;
        monthTemp = month;
        dayTemp = day;
        long reTime = System.currentTimeMillis();
        reTime += 24 * 60 * 60 * 1000;
        View contentView = View.inflate(getActivity(), R.layout.dialog_date, null);
        View parentView = contentView.findViewById(R.id.dialog_parent);
        View closeView = contentView.findViewById(R.id.dialog_common_close);
        DatePicker datePicker = contentView.findViewById(R.id.dialog_date_datePicker);
        Button mButton = contentView.findViewById(R.id.dialog_common_confirm);
        TextView titleView = contentView.findViewById(R.id.dialog_common_title);
        titleView.setText("交货日期选择");
        // The earliest selectable date is tomorrow, the same offset initDate uses.
        datePicker.setMinDate(reTime);
        // DatePicker months are 0-based, so month - 1 goes in and the listener adds 1 back. The
        // listener's parameters hide the fields of the same names, so it writes only to the temp
        // fields.
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                yearTemp = year;
                monthTemp = month + 1;
                dayTemp = dayOfMonth;
            }
        });
        parentView.setOnClickListener(v -> {

        });
        closeView.setOnClickListener(v -> CommonPopupWindow.dismiss());
        // Only confirm commits the temp date and fills the row, shown as year/month/day without
        // padding. Closing leaves both unchanged.
        mButton.setOnClickListener(v -> {
            year = yearTemp;
            month = monthTemp;
            day = dayTemp;
            enquiryEditStep2Date.setContent(String.format("%d/%d/%d", year, month, day));
            CommonPopupWindow.dismiss();
        });
        CommonPopupWindow.popupW(contentView, parentView, Gravity.BOTTOM, true);

    }

    /**
     * Bottom popup that shows parentModel's children as tags. state names the target row:
     * "category" and "quality" also rebuild the path through setDataList, while "fabricOrKnit" and
     * "fabric" set the remembered pick fields. A check of 1 or less means single choice, and every
     * caller here passes 1.
     */
    private void popupAttributeView(ProductSkuTreeModel parentModel, String state, int check) {
        View contentView;
        contentView = View.inflate(getContext(), R.layout.dialog_attribute, null);
        View popupView = contentView.findViewById(R.id.dialog_parent);
        View scrollView = contentView.findViewById(R.id.dialog_flow_scroll);
        View closeView = contentView.findViewById(R.id.dialog_common_close);
        FlowLayout mFlowLayout = contentView.findViewById(R.id.dialog_flow);
        Button mButton = contentView.findViewById(R.id.dialog_common_confirm);
        TextView titleView = contentView.findViewById(R.id.dialog_common_title);

        scrollView.setVisibility(View.VISIBLE);
        // The title is the parent's name followed by the word for selection, which is why
        // onViewClicked and unitClick set the names before opening.
        titleView.setText(String.format("%s选择", parentModel.getName()));
        // value is the live selection list that the tag click handlers change, so when confirm
        // runs it holds what the user toggled.
        List<ProductSkuTreeModel> value = flowLayoutValue(mFlowLayout, parentModel, check);

        mButton.setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
            // Writes the selection back into each child's checked flag, which flowLayoutValue
            // reads to preselect on the next opening, and builds the label, id and code strings.
            // With single choice the last match wins; with multiple choice, names are joined by
            // "、" and ids and codes by ",".
            List<ProductSkuTreeModel> list = parentModel.getChilds();
            String content = "";
            String contentId = "";
            String contentCode = "";
            for (int i = 0; i < list.size(); i++) {
                boolean isChecked = false;
                for (int j = 0; j < value.size(); j++) {
                    // Matching is by id, so children that share an id are all treated as chosen.
                    if (TextUtils.equals(list.get(i).getId(), value.get(j).getId())) {
                        isChecked = true;
                        // setDataList cuts mTagList back to the given position and appends the
                        // pick, so choosing a category also drops any quality chosen before.
                        if (TextUtils.equals(state, "category")) {
                            setDataList(2, list.get(i));
                        } else if (TextUtils.equals(state, "quality")) {
                            setDataList(3, list.get(i));
                        }
                        break;
                    }
                }
                list.get(i).setChecked(isChecked);
                if (isChecked) {
                    if (check <= 1)  {
                        content = list.get(i).getName();
                        contentId = list.get(i).getId();
                        contentCode = list.get(i).getCode();
                    } else {
                        if (TextUtils.isEmpty(content)) {
                            content = list.get(i).getName();
                            contentId = list.get(i).getId();
                            contentCode = list.get(i).getCode();
                        } else {
                            content += "、" + list.get(i).getName();
                            contentId += "," + list.get(i).getId();
                            contentCode += "," + list.get(i).getCode();
                        }
                    }
                }
            }

            try {
                // Exceptions while updating the rows are only printed; the popup has already been
                // dismissed by then.
                if (TextUtils.equals(state, "category")) {
                    enquiryEditStep2Category.setContent(content);
                    // Clearing the category also clears the quality label and removes the path
                    // entries after the category.
                    if(TextUtils.isEmpty(content)){
                        enquiryEditStep2Quality.setContent("");
                        while(mTagList.size()>2){
                            mTagList.get(mTagList.size()-1).setChecked(false);
                            mTagList.remove(mTagList.size()-1);
                        }
                    }

                } else if (TextUtils.equals(state, "quality")) {
                    enquiryEditStep2Quality.setContent(content);
                    // Removing the quality returns the path to size 3, so the submit check asks
                    // for a quality again.
                    if(TextUtils.isEmpty(content) && mTagList.size()>3){
                        mTagList.remove(3);
                    }
                } else if (TextUtils.equals(state, "fabricOrKnit")) {
                    // An empty selection stores empty strings here, and the submit check then
                    // rejects them.
                    enquiryEditStep2FabricOrKnit.setContent(content);
                    fabricOrKnitCode = contentCode;
                    fabricOrKnitId = contentId;
                    fabricOrKnitName = content;
                }else if (TextUtils.equals(state, "fabric")) {
                    enquiryEditStep2Fabric.setContent(content);
                    fabricUnit = contentId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        popupView.setOnClickListener(v -> {

        });
        closeView.setOnClickListener(v -> CommonPopupWindow.dismiss());
        CommonPopupWindow.popupW(contentView, popupView, Gravity.BOTTOM, true);
    }


    /**
     * Collects the children already flagged as checked, renders every child as a tag, and returns
     * the selection list that the tags keep editing.
     */
    private List<ProductSkuTreeModel> flowLayoutValue(FlowLayout mFlowLayout, ProductSkuTreeModel parentModel, int check) {
        List<ProductSkuTreeModel> list = parentModel.getChilds();
        List<ProductSkuTreeModel> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                arrayList.add(list.get(i));
            }
        }

        setFlowLayout(mFlowLayout, list, arrayList, check);
        return arrayList;
    }

    /**
     * Rebuilds every tag from scratch, highlighting a tag when its id is in arrayList. All tags
     * share one LayoutParams with 10 dp bottom and right margins.
     */
    private void setFlowLayout(FlowLayout mFlowLayout, List<ProductSkuTreeModel> list, List<ProductSkuTreeModel> arrayList, int check) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }
        layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
        layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);
        for (int i = 0; i < list.size(); i++) {
            ProductSkuTreeModel model = list.get(i);
            boolean isSelect = false;
            for (ProductSkuTreeModel skuTreeModel : arrayList) {
                if (TextUtils.equals(skuTreeModel.getId(), model.getId())) {
                    isSelect = true;
                    break;
                }
            }

            TextView textView = new TextView(getContext());
            textView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER);
            textView.setText(model.getName());
            textView.setBackgroundResource(isSelect ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setLayoutParams(layoutParams);

            // Tapping a selected tag deselects it, so nothing may end up chosen. In single choice,
            // tapping another tag clears the list and re-renders the whole layout to drop the old
            // highlight; in multiple choice only this tag changes.
            textView.setOnClickListener(v -> {
                boolean isSelect2 = false;
                for (ProductSkuTreeModel skuTreeModel : arrayList) {
                    if (TextUtils.equals(skuTreeModel.getId(), model.getId())) {
                        isSelect2 = true;
                        break;
                    }
                }
                if (isSelect2) {
                    arrayList.remove(model);
                    textView.setBackgroundResource(R.drawable.tag_bg_gray);
                } else {
                    if (check <= 1) {//单选
                        arrayList.clear();
                        arrayList.add(model);
                        setFlowLayout(mFlowLayout, list, arrayList, check);
                    } else {//多选
                        arrayList.add(model);
                        textView.setBackgroundResource(R.drawable.tag_select_white_bg);
                    }
                }

            });
            mFlowLayout.addView(textView, layoutParams);

        }


    }

    /**
     * Keeps the first position entries of mTagList and appends model. For example, position 2 on
     * [type, source, oldCategory, oldQuality] gives [type, source, newCategory]. mDataList is cut
     * to its first position + 1 entries before a node holding model's children is appended.
     */
    private void setDataList(int position, ProductSkuTreeModel model) {
        int nextI = position + 1;
        String title = nextI == 0 ? "订单类别" : nextI == 1 ? "所属行业" : "";
        List<ProductSkuTreeModel> list = model.getChilds();
        ProductSkuTreeModel treeModel = new ProductSkuTreeModel();
        treeModel.setTitle(title);
        treeModel.setChilds(list);

        int count = mDataList.size();
        for (int i = count - 1; i >= 0; i--) {
            if (i >= (nextI)) {
                mDataList.remove(i);
            }
        }
        count = mTagList.size();
        for (int i = count - 1; i >= 0; i--) {
            if (i >= (position)) {
                mTagList.remove(i);
            }
        }

        if (model != null) {
            mTagList.add(model);
        }

        mDataList.add(treeModel);
    }

    /**
     * Loads the structure options with an empty keyword, turns each result into a tree node with
     * its code, id and name, caches them on treeModel and opens the popup. Errors go to a plain
     * ThrowableAction, and no popup appears.
     */
    private void queryByKeyword(ProductSkuTreeModel treeModel) {
        ParamsUtil util = new ParamsUtil();
        util.put("keyword","");
        ApiServiceUtils.getApi(CoManufacturingService.class).queryByKeyword(util.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<QueryByKeywordModel>>(getActivity()) {

                    @Override
                    public void onSuccessedCall(List<QueryByKeywordModel> data, String message) {
                        List<ProductSkuTreeModel> mList = new ArrayList<>();
                        for (QueryByKeywordModel model: data) {
                            mList.add(new ProductSkuTreeModel(model.getCode(),model.getId(),model.getName()));
                        }
                        treeModel.setChilds(mList);
                        popupAttributeView(treeModel, "fabricOrKnit",1);
                    }
                }, new ThrowableAction());
    }

    /**
     * Same flow for knit mode, using the dictionary entries stored under the code "NEEDLES_TYPE".
     */
    private void queryByNeedle(ProductSkuTreeModel treeModel) {
        ParamsUtil util = new ParamsUtil();
        util.put("code","NEEDLES_TYPE");
        ApiServiceUtils.getApi(CoManufacturingService.class).getDictionaryByCode(util.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<QueryByKeywordModel>>(getActivity()) {

                    @Override
                    public void onSuccessedCall(List<QueryByKeywordModel> data, String message) {
                        List<ProductSkuTreeModel> mList = new ArrayList<>();
                        for (QueryByKeywordModel model: data) {
                            mList.add(new ProductSkuTreeModel(model.getCode(),model.getId(),model.getName()));
                        }
                        treeModel.setChilds(mList);
                        popupAttributeView(treeModel, "fabricOrKnit",1);
                    }
                }, new ThrowableAction());
    }

    /**
     * Results count only with RESULT_OK and data. Each stored value feeds submitInfo and seeds the
     * child screen when it is reopened. A row shows the filled marker only when the value reports
     * edits and is cleared otherwise, which makes the submit check fail again for the required
     * rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String title = "已填写";
            if (requestCode == REQUEST_FABRIC_OR_KNIT) {
                mFabricOrKnitModel = (FabricOrKnitModel)data.getSerializableExtra("mDatas");
                enquiryEditStep2FabricOrKnitList.setContent(mFabricOrKnitModel.isEdit()?title:"");
            } else if (requestCode == REQUEST_SIZE) {
                mSizeModel = (EnquirySizeModel)data.getSerializableExtra("mDatas");
                enquiryEditStep2SizeList.setContent(mSizeModel.isEdit()?title:"");
            } else if (requestCode == REQUEST_TEST) {
                mTestRequire = data.getStringExtra("mDatas");
                enquiryEditStep2Require.setContent(TextUtils.isEmpty(mTestRequire)?"":title);
            } else if (requestCode == REQUEST_TECHNOLOGY) {
                mSkuTreeModel = (ProductSkuTreeModel) data.getSerializableExtra("mDatas");
                enquiryEditStep2Dosing.setContent(mSkuTreeModel.isEdit()?title:"");
            }

        }


    }

}
