/*
 * Shows the detail of one quotation sheet. loadDatas posts the id read under "mIds" to
 * getQuotationSheetDetail and, on success, fills the bound text views, the design image and three
 * lists. init must run first, because it creates the fabric, size and technology adapters whose
 * setDatas the response callback calls. The response is reshaped before it reaches the adapters: a
 * header entry is inserted at index 0 of the fabric and size lists, and size lists are padded to
 * equal length. Each craft entry becomes a ProductSkuTreeModel whose pageType decides both its
 * detail payload and which technology fragment a tap opens.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.QuotationSheetModel;
import com.evlalia.zfy.model.TechnologyType3Model;
import com.evlalia.zfy.model.TechnologyType4Model;
import com.evlalia.zfy.model.TechnologyTypeDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.DoubleTextShowView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FragEnquiryDetail extends BaseFragment {

    @BindView(R.id.enquiry_detail_title)
    TextView enquiryDetailTitle;

    @BindView(R.id.enquiry_detail_image)
    ImageView enquiryDetailImage;

    /**
     * In loadDatas cate1 shows the category name, cate2 the type name, cate3 the sub-category name
     * and cate4 the quality name.
     */
    @BindView(R.id.enquiry_detail_cate_1)
    DoubleTextShowView enquiryDetailCate1;

    @BindView(R.id.enquiry_detail_cate_2)
    DoubleTextShowView enquiryDetailCate2;

    @BindView(R.id.enquiry_detail_cate_3)
    DoubleTextShowView enquiryDetailCate3;

    @BindView(R.id.enquiry_detail_cate_4)
    DoubleTextShowView enquiryDetailCate4;

    /**
     * These rows show the SKU total, the needle value and the color count, each passed straight to
     * setContent.
     */
    @BindView(R.id.enquiry_detail_number)
    DoubleTextShowView enquiryDetailNumber;

    @BindView(R.id.enquiry_detail_number_needle)
    DoubleTextShowView enquiryDetailNumberNeedle;

    @BindView(R.id.enquiry_detail_number_color)
    DoubleTextShowView enquiryDetailNumberColor;

    @BindView(R.id.enquiry_detail_test_require)
    TextView enquiryDetailTestRequire;

    @BindView(R.id.enquiry_detail_des)
    TextView enquiryDetailDes;

    @BindView(R.id.enquiry_detail_fabric_recycler)
    RecyclerView enquiryDetailFabricRecycler;

    @BindView(R.id.enquiry_detail_size_recycler)
    RecyclerView enquiryDetailSizeRecycler;

    @BindView(R.id.enquiry_detail_technology_recycler)
    RecyclerView enquiryDetailTechnologyRecycler;

    @BindView(R.id.enquiry_detail_no)
    TextView enquiryDetailNo;

    @BindView(R.id.enquiry_detail_date)
    TextView enquiryDetailDate;

    @BindView(R.id.enquiry_detail_expected_date)
    TextView enquiryDetailExpectedDate;

    @BindView(R.id.enquiry_detail_price)
    TextView enquiryDetailPrice;

    /**
     * Fabric columns; index 0 holds the header entry that loadDatas inserts.
     */
    private RecyclerAdapter<QuotationSheetModel.GoodsQuotedPriceVOBean.WollensListBean> mAdapterFabric;
    /**
     * Size columns; after loadDatas every entry's sizes list has the same length.
     */
    private RecyclerAdapter<QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean> mAdapterSize;
    /**
     * One entry per craft that has details, built in loadDatas rather than taken directly from the
     * response.
     */
    private RecyclerAdapter<ProductSkuTreeModel> mAdapterTechnology;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_detail;
    }

    @Override
    public void init(View view) {
        // The base init runs before the recyclers are set up. The three adapters must exist before
        // loadDatas's success callback calls setDatas on them.
        super.init(view);
        initFabricRecycler();
        initSizeRecycler();
        initTechnologyRecycler();
    }

    private void initFabricRecycler() {
        // The list is horizontal, so each fabric becomes a column, and the header entry inserted
        // at index 0 becomes the leftmost column of labels.
        enquiryDetailFabricRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mAdapterFabric = new RecyclerAdapter<QuotationSheetModel.GoodsQuotedPriceVOBean.WollensListBean>(getActivity(),R.layout.item_detail_fabric,false) {
            @Override
            public void bindDatas(MyViewHolder holder, QuotationSheetModel.GoodsQuotedPriceVOBean.WollensListBean model, int position) {
                holder.setText(R.id.item_detail_fabric_name,model.getName());
                // Cells of the header entry (isCatalog true) get one fixed color and data cells
                // another, so the label column reads differently from the values. The name cell
                // keeps the layout's color.
                holder.setText(R.id.item_detail_fabric_part,model.getPart())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                holder.setText(R.id.item_detail_fabric_number,model.getNum())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                holder.setText(R.id.item_detail_fabric_element,model.getComponents())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                // A null or empty remark shows a placeholder text instead of a blank cell, because
                // TextUtils.isEmpty treats null as empty.
                holder.setText(R.id.item_detail_fabric_des,TextUtils.isEmpty(model.getRemark()) ? "无" : model.getRemark())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                View view = holder.getView(R.id.item_detail_fabric_llt);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Column width is a quarter of the screen width less 30dp, so four columns fit
                // side by side and the rest scroll. For example, a 1080px screen where 30dp is
                // 90px gives (1080 - 90) / 4 = 247.5, truncated to 247.
                params.width = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 4f);
                view.setLayoutParams(params);
            }
        };
        enquiryDetailFabricRecycler.setAdapter(mAdapterFabric);
    }

    private void initSizeRecycler() {
        // This list is horizontal like the fabric list: each size entry becomes a column, with the
        // header column first.
        enquiryDetailSizeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mAdapterSize = new RecyclerAdapter<QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean>(getActivity(),R.layout.item_detail_size,false) {
            @Override
            public void bindDatas(MyViewHolder holder, QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean model, int position) {
                holder.setText(R.id.item_detail_fabric_part,model.getPart());
                holder.setText(R.id.item_detail_fabric_degrees,model.getDegree())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                holder.setText(R.id.item_detail_fabric_tol,model.getTol())
                        .setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));

                LinearLayout linearLayout = holder.getView(R.id.item_detail_fabric_views);
                // Holders are reused, so size cells added on an earlier bind are cleared before
                // this entry's cells are added. Without this, cells would pile up on every rebind.
                linearLayout.removeAllViews();
                List<String> sizeList = model.getSizes();
                // A null list adds no cells. loadDatas replaces null lists before setDatas, so
                // entries it supplies always have one.
                if (sizeList != null){
                    for (int index = 0;index < sizeList.size();index ++){
                        TextView textView = new TextView(getActivity());
                        textView.setText(sizeList.get(index));
                        textView.setTextColor(Color.parseColor(model.isCatalog() ? "#97969B" : "#312E38"));
                        textView.setBackgroundResource(R.drawable.btn_stroke_detail);
                        // Height is fixed at 30dp through all three setters, so the header labels
                        // and the values line up across columns whatever their text.
                        textView.setHeight((int)ScreenUtils.dip2px(30));
                        textView.setMinHeight((int)ScreenUtils.dip2px(30));
                        textView.setMinimumHeight((int)ScreenUtils.dip2px(30));
                        textView.setGravity(Gravity.CENTER);
                        textView.setSingleLine();
                        linearLayout.addView(textView);
                    }
                }

                View view = holder.getView(R.id.item_detail_fabric_llt);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The width is the same quarter-screen width as the fabric columns, so both tables
                // show four columns.
                params.width = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 4f);
                view.setLayoutParams(params);
            }
        };
        enquiryDetailSizeRecycler.setAdapter(mAdapterSize);
    }

    private void initTechnologyRecycler() {
        // Vertical scrolling is turned off in the layout manager, so drags on this list do not
        // scroll the list itself.
        enquiryDetailTechnologyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterTechnology = new RecyclerAdapter<ProductSkuTreeModel>(getActivity(),R.layout.item_enquiry_technology_detail,false) {
            @Override
            public void bindDatas(MyViewHolder holder, ProductSkuTreeModel model, int position) {
                holder.setText(R.id.item_technology_name,model.getName());
            }
        };
        enquiryDetailTechnologyRecycler.setAdapter(mAdapterTechnology);

        // A tap sends the whole model, with the pageType-specific details built in loadDatas, to
        // the matching technology page.
        mAdapterTechnology.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ProductSkuTreeModel model = mAdapterTechnology.getItem(position);
                Bundle bundle = new Bundle();
                // Every target receives mBooleans as true and the model under mDatas. Only
                // pageType 0 also gets the name under mData2s.
                bundle.putBoolean("mBooleans",true);
                bundle.putSerializable("mDatas",model);
                // pageType "0" to "3" select FragEnquiryTechnologyType1 to 4 in order, each titled
                // with the model name. Any other value, null included, makes the tap do nothing.
                if (TextUtils.equals(model.getPageType(),"0")){
                    bundle.putString("mData2s",model.getName());
                    JumpUtils.setTitleWithDataSwitch(getActivity(),model.getName(),FragEnquiryTechnologyType1.class,bundle);
                }else if (TextUtils.equals(model.getPageType(),"1")){
                    JumpUtils.setTitleWithDataSwitch(getActivity(),model.getName(),FragEnquiryTechnologyType2.class,bundle);
                }else if (TextUtils.equals(model.getPageType(),"2")){
                    JumpUtils.setTitleWithDataSwitch(getActivity(),model.getName(),FragEnquiryTechnologyType3.class,bundle);
                }else if (TextUtils.equals(model.getPageType(),"3")){
                    JumpUtils.setTitleWithDataSwitch(getActivity(),model.getName(),FragEnquiryTechnologyType4.class,bundle);
                }
            }
        });
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil util = new ParamsUtil();
        // The quotation id is read under key mIds with an empty string as the default, and is sent
        // as the id field of the request body.
        util.put("id", IntentUtils.get(this,"mIds",""));
        // Successful responses reach onSuccessedCall. Errors go to the ThrowableAction passed as
        // the second subscribe argument.
        ApiServiceUtils.getApi(CoManufacturingService.class)
                .getQuotationSheetDetail(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<QuotationSheetModel>(getActivity()){
                    @Override
                    public void onSuccessedCall(QuotationSheetModel baseModelRep, String msg) {
                        // Everything built from the goods quotation object is skipped when it is
                        // null. The fee, design draft, order number and dates below are still
                        // filled.
                        QuotationSheetModel.GoodsQuotedPriceVOBean vo = baseModelRep.getGoodsQuotedPriceVO();
                        if (vo != null){
                            enquiryDetailTitle.setText(vo.getTitle());
                            enquiryDetailCate2.setContent(vo.getTypeName());
                            enquiryDetailCate1.setContent(vo.getCategoryName());
                            enquiryDetailCate3.setContent(vo.getSubCategoryName());
                            enquiryDetailCate4.setContent(vo.getQualityName());
                            enquiryDetailNumber.setContent(vo.getSkuTotal());
                            enquiryDetailNumberNeedle.setContent(vo.getNeedle());
                            enquiryDetailNumberColor.setContent(vo.getColorCount());
                            // Test requirement and remarks are written only when non-empty, so
                            // otherwise the views keep the layout's own text.
                            if (!TextUtils.isEmpty(vo.getTestRequire()))
                                enquiryDetailTestRequire.setText(vo.getTestRequire());
                            if (!TextUtils.isEmpty(vo.getRemarks()))
                                enquiryDetailDes.setText(vo.getRemarks());
                            if (vo.getWollensList() != null){
                                // A header entry with isCatalog true is inserted at index 0 of the
                                // response's own list, so it becomes the first column and draws in
                                // the label color. The list is changed in place before it is
                                // handed to the adapter.
                                vo.getWollensList().add(0,new QuotationSheetModel.GoodsQuotedPriceVOBean.WollensListBean("名称","部位","支数","成分","备注",true));
                                mAdapterFabric.setDatas(vo.getWollensList());
                            }

                            if (vo.getSizeList() != null){
                                // The header size entry starts with an empty sizes list and
                                // receives its labels from the padding below.
                                vo.getSizeList().add(0,new QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean("部位","度法","TOL±",new ArrayList<>(),true));
                                //找到竖状中码数最大的
                                int maxSize = 0;
                                // maxSize becomes the length of the longest sizes list among all
                                // entries, header included. Null lists are skipped, and if every
                                // list is null or empty maxSize stays 0 and no padding is added.
                                for (QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean sizeListBean : vo.getSizeList()){
                                    if (sizeListBean.getSizes() == null){
                                        continue;
                                    }
                                    if (sizeListBean.getSizes().size() > maxSize){
                                        maxSize = sizeListBean.getSizes().size();
                                    }
                                }
                                // Every entry is padded to maxSize cells so all columns have the
                                // same number of size cells. The header at index 0 is padded with
                                // the size label and the other entries with the placeholder text.
                                // Example: lists of 3, 5 and null give maxSize 5; the header gets
                                // five labels, the 3-entry list two placeholders, and the null
                                // entry a new list of five placeholders.
                                for (int index = 0;index < vo.getSizeList().size();index ++){
                                    QuotationSheetModel.GoodsQuotedPriceVOBean.SizeListBean sizeListBean = vo.getSizeList().get(index);//实体
                                    // size is the current count that the padding loop subtracts
                                    // from maxSize. It is 0 for a null list, but that case takes
                                    // the else branch, which builds a new list.
                                    int size = sizeListBean.getSizes() != null ? sizeListBean.getSizes().size() : 0;//横状中的边
                                    List<String> sizeLists = sizeListBean.getSizes();//实体中的list
                                    if (sizeLists != null){
                                        if (sizeLists.size() < maxSize){//<最大值
                                            for (int j = 0;j < maxSize - size;j ++){
                                                // Entries are appended to the list returned by
                                                // getSizes, changing the response model in place.
                                                sizeListBean.getSizes().add(index == 0 ? "码数(s)" : "无");
                                            }
                                        }
                                    }else{
                                        //创建list
                                        List<String> list = new ArrayList<>();
                                        for (int j = 0;j < maxSize;j++){
                                            list.add(index == 0 ? "码数(s)" : "无");
                                        }
                                        sizeListBean.setSizes(list);
                                    }
                                }
                                mAdapterSize.setDatas(vo.getSizeList());
                            }

                            // Each craft entry becomes a ProductSkuTreeModel carrying its id, name
                            // and pageType, plus a detail payload whose shape depends on pageType.
                            // The resulting list replaces the technology adapter's data.
                            if (vo.getInquiryCraftsMixVO() != null){
                                List<ProductSkuTreeModel> productSkuTreeModelList = new ArrayList<>();
                                for (QuotationSheetModel.GoodsQuotedPriceVOBean.InquiryCraftsMixVOBean craftsBean : vo.getInquiryCraftsMixVO()){
                                    ProductSkuTreeModel productSkuTreeModel = new ProductSkuTreeModel();//二级实体
                                    productSkuTreeModel.setId(craftsBean.getCraftsMixId());
                                    productSkuTreeModel.setName(craftsBean.getCraftsMixName());
                                    productSkuTreeModel.setPageType(craftsBean.getPageType());
                                    List<QuotationSheetModel.GoodsQuotedPriceVOBean.InquiryCraftsMixVOBean.DetailsBean> beans = craftsBean.getDetails();//元素数据
                                    // entries without details are left out of the list
                                    if (beans != null) {
                                        // pageType 0 splits the details into two lists by title:
                                        // the first detail's title is kept, every detail with that
                                        // same title goes to the first list, and all others go to
                                        // the second. Example: titles A, B, A, C put the first and
                                        // third details in typeAdd1 and B and C in typeAdd2,
                                        // keeping their order.
                                        if (TextUtils.equals(craftsBean.getPageType(), "0")) {
                                            List<TechnologyTypeDetailModel> technologyType1List = new ArrayList<>();
                                            List<TechnologyTypeDetailModel> technologyTypeAdd2List = new ArrayList<>();
                                            String title = "";
                                            for (QuotationSheetModel.GoodsQuotedPriceVOBean.InquiryCraftsMixVOBean.DetailsBean detail : beans) {
                                                // isEmpty is true only for the first detail, which
                                                // seeds title; after that, title is only reassigned
                                                // to the value it already equals. If the first title
                                                // is null, later null titles still match, because
                                                // TextUtils.equals treats two nulls as equal.
                                                if (technologyType1List.isEmpty() || TextUtils.equals(title,detail.getTitle())) {
                                                    title = detail.getTitle();
                                                    TechnologyTypeDetailModel technologyTypeDetailModel = new TechnologyTypeDetailModel();
                                                    technologyTypeDetailModel.setName(detail.getName());
                                                    technologyTypeDetailModel.setNumber(detail.getNum());
                                                    technologyTypeDetailModel.setSize(detail.getRuleSize());
                                                    technologyTypeDetailModel.setCode(detail.getProductCode());
                                                    technologyTypeDetailModel.setSupplier(detail.getSupplier());
                                                    technologyTypeDetailModel.setDes(detail.getRemark());
                                                    // The images are copied into a new ArrayList, so
                                                    // this model holds its own list rather than the
                                                    // detail's.
                                                    technologyTypeDetailModel.setList(new ArrayList<>(detail.getImages()));
                                                    technologyType1List.add(technologyTypeDetailModel);
                                                }else{
                                                    TechnologyTypeDetailModel technologyTypeDetailModel = new TechnologyTypeDetailModel();
                                                    technologyTypeDetailModel.setName(detail.getName());
                                                    technologyTypeDetailModel.setNumber(detail.getNum());
                                                    technologyTypeDetailModel.setSize(detail.getRuleSize());
                                                    technologyTypeDetailModel.setCode(detail.getProductCode());
                                                    technologyTypeDetailModel.setSupplier(detail.getSupplier());
                                                    technologyTypeDetailModel.setDes(detail.getRemark());
                                                    technologyTypeDetailModel.setList(new ArrayList<>(detail.getImages()));
                                                    technologyTypeAdd2List.add(technologyTypeDetailModel);
                                                }
                                            }
                                            productSkuTreeModel.setTypeAdd1Details(technologyType1List);
                                            productSkuTreeModel.setTypeAdd2Details(technologyTypeAdd2List);
                                        }else if (TextUtils.equals(craftsBean.getPageType(),"1")){
                                            List<TechnologyTypeDetailModel> typeDetailModelList = new ArrayList<>();
                                            for (QuotationSheetModel.GoodsQuotedPriceVOBean.InquiryCraftsMixVOBean.DetailsBean detail : beans){
                                                TechnologyTypeDetailModel model = new TechnologyTypeDetailModel();
                                                model.setName(detail.getName());
                                                model.setNumber(detail.getNum());
                                                model.setSize(detail.getRuleSize());
                                                model.setCode(detail.getQualityRequire());
                                                model.setSupplier(detail.getSupplier());
                                                model.setDes(detail.getRemark());
                                                model.setList(new ArrayList<>(detail.getImages()));
                                                typeDetailModelList.add(model);
                                            }
                                            productSkuTreeModel.setTypeAdd3Details(typeDetailModelList);
                                        }else if (TextUtils.equals(craftsBean.getPageType(),"2")){
                                            TechnologyType3Model technologyType3Model = new TechnologyType3Model();
                                            if (!beans.isEmpty()){
                                                technologyType3Model.setDes(beans.get(0).getRemark());
                                                technologyType3Model.setList(new ArrayList<>(beans.get(0).getImages()));
                                            }
                                            productSkuTreeModel.setType3Detail(technologyType3Model);
                                        }else if(TextUtils.equals(craftsBean.getPageType(),"3")){
                                            TechnologyType4Model model = new TechnologyType4Model();
                                            if (!beans.isEmpty()){
                                                model.setSpecification(beans.get(0).getRule());
                                                model.setRequire(beans.get(0).getQualityRequire());
                                                model.setDesFront(beans.get(0).getRemark());
                                                model.setDesBack(beans.get(0).getSideRemark());
                                                model.setListFront(new ArrayList<>(beans.get(0).getImages()));
                                                model.setListBack(new ArrayList<>(beans.get(0).getSideImages()));
                                            }
                                            productSkuTreeModel.setType4Detail(model);
                                        }
                                        // Entries that have details but an unrecognised pageType
                                        // are still added, carrying id, name and pageType but no
                                        // detail payload.
                                        productSkuTreeModelList.add(productSkuTreeModel);
                                    }
                                }
                                // This runs even when every entry was skipped, in which case the
                                // adapter receives an empty list.
                                mAdapterTechnology.setDatas(productSkuTreeModelList);
                            }
                        }

                        QuotationSheetModel.GoodsFeeVOBean feeVOBean = baseModelRep.getGoodsFeeVO();
                        // The total amount is shown only when the fee object exists; otherwise the
                        // price view keeps its current text.
                        if (feeVOBean != null){
                            enquiryDetailPrice.setText(feeVOBean.getTotalAmount());
                        }
                        QuotationSheetModel.DesignDraftsBean draftsBean = baseModelRep.getDesignDraft();
                        // The design draft image is loaded through GlideUtils only when a draft
                        // object is present.
                        if (draftsBean != null){
                            GlideUtils.displayCommon(getActivity(),draftsBean.getDesignDraftUrl(),enquiryDetailImage);
                        }

                        // The order number and dates are set outside the goods object check, so
                        // they are shown even when that object is missing.
                        enquiryDetailNo.setText(baseModelRep.getOrderNo());
                        enquiryDetailDate.setText(baseModelRep.getCreateDate());
                        enquiryDetailExpectedDate.setText(baseModelRep.getExpectedDate());
                    }
                },new ThrowableAction());
    }
}
