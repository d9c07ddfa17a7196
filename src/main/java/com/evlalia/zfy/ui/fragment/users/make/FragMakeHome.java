/*
 * Shows a paged list of factories that can be filtered by type, area and product category, with a
 * header above the rows. The header holds a horizontal strip of up to three design images and
 * buttons that open the enquiry screens. init sets up the title bar, a scroll listener and the two
 * option lists. initRecyclerView builds the header and loads the design strip. loadDatas sends the
 * current filter fields (mAddress, factoryIndustry, productionCategory) with the page numbers. The
 * pickers write those fields, update both copies of the filter labels (one bound from the fragment
 * layout, one in the header) and call refreshDatas, while event-bus handlers update the avatar or
 * close the activity.
 */
package com.evlalia.zfy.ui.fragment.users.make;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.MakeDesignListModel;
import com.evlalia.zfy.model.MakeListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.make.design.FragDesignList;
import com.evlalia.zfy.ui.fragment.users.make.detail.FragMakeDetail;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragEnquiryAlreadyList;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragEnquiryEditStep1;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragEnquiryList;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.views.CircleImageView;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A list screen whose rows are MakeListModel factories; paging, the header view and the adapter
 * come from BaseRecyclerView.
 */
public class FragMakeHome extends BaseRecyclerView<MakeListModel> {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_space)
    View commonSpace;
    @BindView(R.id.common_drawer_image)
    LinearLayout commonDrawerImage;
    @BindView(R.id.common_drawer_image2)
    LinearLayout commonDrawerImage2;
    @BindView(R.id.make_top_type)
    TextView makeTopType;
    @BindView(R.id.make_top_area)
    TextView makeTopArea;
    @BindView(R.id.make_top_category)
    TextView makeTopCategory;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.top_bar)
    View topBar;
    /*header*/
    private TextView makeTopType1;
    private TextView makeTopArea1;
    private TextView makeTopCategory1;

    /**
     * Adapter for the design strip; it is created in designRecycler, which initRecyclerView calls
     * before loadDataDesigns, so the success callback finds it set.
     */
    private RecyclerAdapter designAdapter;   // 原创

    /**
     * Option lists for the type and category popups. Their checked flags keep the last confirmed
     * choice, and the next popup opens with that choice highlighted.
     */
    private List<CommodityTagDto> typeList = new ArrayList<>();   // 类型
    private List<CommodityTagDto> cateList = new ArrayList<>();   // 品类
    /**
     * Filter values sent with every page request; an empty string means no filter on that field.
     */
    private String mAddress = "";   //地区
    /**
     * Comma-joined ids of the chosen type options, rebuilt on each popup confirm; "" when the
     * "all" entry is chosen.
     */
    private String factoryIndustry = "";   //类别
    private String productionCategory = "";   //品类

    @Override
    public int setFragmentId() {
        return R.layout.frag_make_home;
    }
    @Override
    public void init(View view) {
        super.init(view);
        topBar.setVisibility(View.GONE);
        // When the arguments carry mBooleans=true, the screen was opened from elsewhere: smaller
        // title, back button shown, settings button hidden. Otherwise the logged-in user's avatar
        // is loaded.
        boolean mBooleans = (boolean) IntentUtils.get(this, "mBooleans", false);    //用作点击其他页面的跳转显示
        if (mBooleans) {
            commonTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            commonDrawerImage.setVisibility(View.VISIBLE);
            commonDrawerImage2.setVisibility(View.GONE);
            commonSpace.setVisibility(View.GONE);
        } else {
            setUserInfo();
        }
        // Shows the top filter bar once the list scrolls far enough, so the filters stay reachable
        // after the header scrolls away.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only checks when there is more than one row, so the lookup of position 2 has
                // something to find.
                if (mLayoutManager != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 1) {
                    // findViewByPosition returns null when position 2 is not laid out, and the
                    // bar's visibility is then left as it was; otherwise the bar is shown once
                    // that view's top is within 70 px of the list top.
                    View v = mLayoutManager.findViewByPosition(2);
                    if (v != null) {
                        int top = v.getTop();
                        topBar.setVisibility(top <= 70 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        /// 类型
        typeList.add(new CommodityTagDto("", "全部", true));
        typeList.add(new CommodityTagDto("1", "毛织制衣", false));
        typeList.add(new CommodityTagDto("2", "针织制衣", false));
        typeList.add(new CommodityTagDto("3", "梭织制衣", false));
        /// 品类
        cateList.add(new CommodityTagDto("", "全部", true));
        cateList.add(new CommodityTagDto("1", "男装", false));
        cateList.add(new CommodityTagDto("2", "女装", false));
        cateList.add(new CommodityTagDto("3", "童装", false));
        cateList.add(new CommodityTagDto("4", "内衣", false));
        cateList.add(new CommodityTagDto("5", "其它", false));
    }
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_make_list, false);
        // The header is inflated without a parent and its filter labels open the same pickers as
        // the top bar, so either copy can change the filters.
        View header = View.inflate(getActivity(), R.layout.header_make, null);
        RecyclerView mRec = header.findViewById(R.id.make_header_design_recycler);  //原创
        makeTopType1 = header.findViewById(R.id.make_top_type);
        makeTopArea1 = header.findViewById(R.id.make_top_area);
        makeTopCategory1 = header.findViewById(R.id.make_top_category);
        makeTopType1.setOnClickListener(v -> attributeBottomView(1, typeList));
        makeTopArea1.setOnClickListener(v -> areaBottomView());
        makeTopCategory1.setOnClickListener(v -> attributeBottomView(2, cateList));
        header.findViewById(R.id.make_header_price).setOnClickListener(v -> //发布询盘
                JumpUtils.setTitleToSwitch(getContext(), "发布询盘", FragEnquiryEditStep1.class, true));
        header.findViewById(R.id.make_header_btn1).setOnClickListener(v -> //询盘中
                JumpUtils.setTitleToSwitch(getContext(), "询盘中", FragEnquiryList.class, true));
        header.findViewById(R.id.make_header_btn2).setOnClickListener(v -> //已报价
                JumpUtils.setTitleToSwitch(getContext(), "已报价", FragEnquiryAlreadyList.class, true));
        header.findViewById(R.id.make_header_design_more).setOnClickListener(v ->  //原创稿件
                JumpUtils.setTitleToSwitch(getContext(), "原创稿件", FragDesignList.class));
        // Must run before loadDataDesigns, whose callback writes into designAdapter.
        designRecycler(mRec);
        mRecyclerView.addHeaderView(header);
        /// 数据
        loadDataDesigns();
    }
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder mHolder, MakeListModel bean, int position) {
        super.bindDataView(mHolder, bean, position);
        mHolder.setImage(R.id.item_make_image, bean.getFactoryLogo());
        mHolder.setText(R.id.item_make_company, bean.getFactoryName());
        mHolder.setText(R.id.item_make_des, "主营：" + bean.getFactoryProfile());
        // Joins the district names with " - ", e.g. ["Guangdong", "Dongguan"] gives "Guangdong -
        // Dongguan". An empty list gives "", and a null list also clears the text.
        if (bean.getFullDistrictList() != null) {
            String mAdd = "";
            for (int i = 0; i < bean.getFullDistrictList().size(); i++) {
                MakeListModel.FullDistrictListBean mBean = bean.getFullDistrictList().get(i);
                if (i == 0) {
                    mAdd = mBean.getName();
                } else {
                    mAdd = mAdd + " - " + mBean.getName();
                }
            }
            mHolder.setText(R.id.item_make_adddress, mAdd);
        } else {
            mHolder.setText(R.id.item_make_adddress, "");
        }
        FlowLayout mFlowLayout = mHolder.getView(R.id.item_make_flowLayout);
        List<String> list = bean.getProductionCategoryText();
        // Row holders are reused, so tags left from a previously bound factory are removed before
        // this row's tags are added.
        if (mFlowLayout != null) mFlowLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (mFlowLayout != null) {
                mFlowLayout.removeAllViews();
            }
            params.rightMargin = (int) ScreenUtils.dip2px(5);
            for (int i = 0; i < list.size(); i++) {
                TextView text = new TextView(getContext());
                text.setPadding((int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(2),
                        (int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(2));
                text.setSingleLine();
                text.setGravity(Gravity.CENTER);
                // An empty tag string still adds a chip, just with no text.
                if (!TextUtils.isEmpty(list.get(i))) {
                    text.setText(list.get(i).trim());
                }
                text.setBackgroundResource(R.drawable.tag_bg_white);
                text.setTextColor(Color.parseColor("#312E38"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                text.setLayoutParams(params);
                mFlowLayout.addView(text, params);
            }
        }
    }
    @Override
    protected void onItemClick(View v, MakeListModel bean, int position) {
        super.onItemClick(v, bean, position);
        Bundle bundle = new Bundle();
        // The detail screen receives the factory id under the key "mIds".
        bundle.putString("mIds", bean.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragMakeDetail.class, bundle);
    }
    /// 原创稿件
    private void designRecycler(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(designAdapter = new RecyclerAdapter<MakeDesignListModel>(getActivity(), R.layout.item_make_design, false) {
            @Override
            public void bindDatas(RecyclerAdapter.MyViewHolder holder, MakeDesignListModel bean, int i) {
                LinearLayout int_img = holder.getView(R.id.iv_image_llt);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) int_img.getLayoutParams();
                // Each card is 28.8% of the screen width and about 1.28 times as tall, e.g. 1080
                // px gives 311 x 397. Only the first card gets a 20 dp left margin to inset the
                // strip.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.288);
                params.height = (int) (params.width * 1.2777);
                params.leftMargin = i == 0 ? (int) ScreenUtils.dip2px(20) : 0;
                int_img.setLayoutParams(params);

                GlideUtils.displayCommon(FragMakeHome.this.getActivity(), bean.getFrontImage(), (ImageView) holder.getView(R.id.iv_image));
            }
        });
        designAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter is raw-typed, so the item is cast back to the design model.
                MakeDesignListModel bean = (MakeDesignListModel) designAdapter.getItem(position);
                // The viewer takes a list of images, so the single front image is wrapped in a
                // one-item list inside CommIconModel.
                ArrayList<String> list= new ArrayList<String>();
                list.add(bean.getFrontImage());
                Bundle bundle = new Bundle();
                bundle.putSerializable("mDatas", new CommIconModel(list));
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
            }
        });
    }
    /// 获取设计列表
    private void loadDataDesigns() {
        ParamsUtil params = new ParamsUtil();
        // Always the first page of three, independent of the main list's paging; the strip is a
        // preview and "more" opens the full list.
        params.put("pageNum", 1);
        params.put("pageSize", 3);
        ApiServiceUtils.getApi(CoManufacturingService.class).getInterProductPage(params.getBody())
            .compose(RxSchedulers.io_main())
            .subscribe(new BaseAction<BaseListModel<MakeDesignListModel>>() {
                @Override
                public void onSuccessedCall(BaseListModel<MakeDesignListModel> model, String s) {
                    designAdapter.setDatas(model.getList());
                }
            }, new ThrowableAction());

    }
    /// 获取列表数据
    @Override
    public void loadDatas(boolean isLoadMore) {
        // Uses the base class's mPageNum and mPageSize together with the current filters.
        // BaseAction's second argument is true only when this is not a load-more request.
        super.loadDatas(isLoadMore);
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("address", mAddress);
        params.put("factoryIndustry", factoryIndustry);
        params.put("productionCategory", productionCategory);
        ApiServiceUtils.getApi(CoManufacturingService.class).appPage(params.getBody())
            .compose(RxSchedulers.io_main())
            .subscribe(new BaseAction<BaseListModel<MakeListModel>>(getActivity(), !isLoadMore) {
                @Override
                public void onSuccessedCall(BaseListModel<MakeListModel> model, String s) {
                    // The returned page and total go to the base class, which decides how rows and
                    // further paging are handled.
                    setRecyclerData(TYPE_HEADER, model.getTotal(), model.getList());
                }
            }, new ThrowableAction());

    }

    /**
     * These ids are the views bound from the fragment layout; the header copies get their
     * listeners in initRecyclerView.
     */
    @OnClick({R.id.common_drawer_image, R.id.make_top_area, R.id.make_top_category, R.id.make_top_type, R.id.common_drawer_image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image:  //返回
                getActivity().finish();
                break;
            case R.id.common_drawer_image2:  //设置
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                break;
            case R.id.make_top_area:  //地区选择
                areaBottomView();
                break;
            case R.id.make_top_category:  //品类
                attributeBottomView(2, cateList);
                break;
            case R.id.make_top_type:  //类别
                attributeBottomView(1, typeList);
                break;
        }
    }
    //选择地区
    private void areaBottomView() {
        // Filters by the city's area id while showing the full picked address. If the area id is
        // empty, both labels fall back to "地区". The list is then reloaded with the new filter.
        AddressPicker.setOnAddressPickListener(getActivity(), "地区选择", false, true, true, (province, city, county, address) -> {
            mAddress = city.getAreaId();
            makeTopArea.setText(address);
            makeTopArea1.setText(address);
            if (TextUtils.isEmpty(mAddress)) {
                makeTopArea.setText("地区");
                makeTopArea1.setText("地区");
            }
            refreshDatas();
        });
    }
    //选择 品类和类别
    private void attributeBottomView(int type, List<CommodityTagDto> list) {
        View view = View.inflate(getContext(), R.layout.dialog_attribute, null);
        View mParent = view.findViewById(R.id.dialog_parent);
        View mScroll = view.findViewById(R.id.dialog_flow_scroll);
        View mColse = view.findViewById(R.id.dialog_common_close);
        FlowLayout flowLayout = view.findViewById(R.id.dialog_flow);
        Button mBtn = view.findViewById(R.id.dialog_common_confirm);
        TextView mTitle = view.findViewById(R.id.dialog_common_title);
        mScroll.setVisibility(View.VISIBLE);
        mTitle.setText(String.format("%s选择", type == 1 ? "类别" : "品类"));
        // mList is the same list object that chip taps mutate, so the confirm handler below sees
        // the latest tapped selection.
        List<CommodityTagDto> mList = flowLayoutValue(flowLayout, list);
        mBtn.setOnClickListener(v -> {
            // The filter string is rebuilt from scratch on each confirm. Ids are appended in
            // option-list order, comma-separated.
            if (type == 1) factoryIndustry = "";
            else productionCategory = "";
            for (int i = 0; i < list.size(); i++) {
                boolean isTrue = false;
                for (int i1 = 0; i1 < mList.size(); i1++) {
                    // Example: tapping "针织制衣" (id "2") then confirming gives factoryIndustry "2"
                    // with that label shown. Choosing "全部" appends "" to "", which leaves the
                    // filter empty, and resets the labels to "类别".
                    if (TextUtils.equals(list.get(i).getId(), mList.get(i1).getId())) {
                        isTrue = true;
                        if (type == 1) {
                            if (TextUtils.isEmpty(factoryIndustry)) factoryIndustry = mList.get(i1).getId();
                            else factoryIndustry = factoryIndustry + "," + mList.get(i1).getId();
                            makeTopType.setText(list.get(i).getName());
                            makeTopType1.setText(list.get(i).getName());
                            if (TextUtils.isEmpty(list.get(i).getId())) {
                                makeTopType.setText("类别");
                                makeTopType1.setText("类别");
                            }
                        } else {
                            if (TextUtils.isEmpty(productionCategory))
                                productionCategory = mList.get(i1).getId();
                            else
                                productionCategory = productionCategory + "," + mList.get(i1).getId();
                            makeTopCategory.setText(list.get(i).getName());
                            makeTopCategory1.setText(list.get(i).getName());
                            if (TextUtils.isEmpty(list.get(i).getId())) {
                                makeTopCategory.setText("品类");
                                makeTopCategory1.setText("品类");
                            }
                        }
                        break;
                    }
                }
                // Each option's checked flag is set to whether it was selected, so closing without
                // confirming leaves the previous selection in place for the next open.
                list.get(i).setChecked(isTrue);
            }
            CommonPopupWindow.dismiss();
            refreshDatas();
        });
        // Gives the panel body its own no-op click handler so taps on it are consumed there.
        mParent.setOnClickListener(v -> {
        });
        mColse.setOnClickListener(v -> CommonPopupWindow.dismiss());
        CommonPopupWindow.popupW(view, mParent, Gravity.BOTTOM, true);
    }
    /**
     * Seeds the working selection with the options currently checked.
     */
    private List<CommodityTagDto> flowLayoutValue(FlowLayout flowLayout, List<CommodityTagDto> list) {
        List<CommodityTagDto> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) mList.add(list.get(i));
        }
        return flowLayoutTemp(flowLayout, list, mList);
    }
    /**
     * Rebuilds every chip, highlighting those contained in aList. A tap replaces aList with just
     * that option and redraws through a recursive call, so the popup holds one selection after any
     * tap. The same aList instance is returned and stays shared with the caller.
     */
    private List<CommodityTagDto> flowLayoutTemp(FlowLayout flowLayout, List<CommodityTagDto> datas, List<CommodityTagDto> aList) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (flowLayout != null) flowLayout.removeAllViews();
        params.bottomMargin = (int) ScreenUtils.dip2px(10);
        params.rightMargin = (int) ScreenUtils.dip2px(10);
        for (int i = 0; i < datas.size(); i++) {
            CommodityTagDto dto = datas.get(i);
            TextView text = new TextView(getContext());
            text.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            text.setSingleLine();
            text.setGravity(Gravity.CENTER);
            text.setText(dto.getName());
            text.setBackgroundResource(aList.contains(dto) ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            text.setLayoutParams(params);
            text.setOnClickListener(v -> {
                aList.clear();
                aList.add(dto);
                flowLayoutTemp(flowLayout, datas, aList);
            });
            flowLayout.addView(text, params);
        }
        return aList;
    }

    private void setUserInfo() {
        // Reads the stored login data to show the avatar at startup; later changes arrive through
        // updateLoginStatus and updateUserInfo.
        AuthorizeSmsModel mDatas = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), mDatas.getAvatar(), ivAvatar);
    }
    @Override
    protected void loadHeadDatas() {
        super.loadHeadDatas();
        /// 获取设计列表
        loadDataDesigns();
    }
    @Override
    public void updateLoginStatus(LoginStatusEvent mEvent) {
        super.updateLoginStatus(mEvent);
        // A logged-in event with an empty avatar leaves the current image unchanged. Logging out
        // passes an empty URL, leaving the fallback to GlideUtils.
        if (mEvent.isLogin()) {
            if (!TextUtils.isEmpty(mEvent.getAvatar())) {
                GlideUtils.displayAvatar(getActivity(), mEvent.getAvatar(), ivAvatar);
            }
        } else {
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent mEvent) {   // 修改用户头像
        // Only "AvatarAlter" events are handled here; the new avatar address is taken from the
        // event object's string form.
        if (TextUtils.equals(mEvent.getType(), "AvatarAlter")) {
            GlideUtils.displayAvatar(getActivity(), mEvent.getObject().toString(), ivAvatar);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent mEvent) {
        boolean mBooleans = (boolean) IntentUtils.get(this, "mBooleans", false);
        // The event closes the activity only when the screen was opened with mBooleans; otherwise
        // it is ignored.
        if (mBooleans) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the listener registration made in areaBottomView.
        AddressPicker.removeAddressPickListener();
    }
}
