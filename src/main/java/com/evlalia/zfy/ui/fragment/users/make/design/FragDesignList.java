/*
 * Shows a paged list of design drafts filtered by a style code and a type code, and lets the user
 * pick those codes from two pop-up pickers. loadDatas posts the page number, page size, styleId
 * and typeId. Each picker ends a committed pick by setting one of those codes and calling
 * refreshDatas. The tag trees behind the pickers are fetched on first open and cached in
 * styleTagList and typeTagList, and the popup method is called again once the fetch succeeds.
 * While the user browses parent levels, each picker works on Temp copies of its committed fields
 * and copies them back when a leaf row is picked; picking the empty-code top row instead clears
 * that filter.
 */
package com.evlalia.zfy.ui.fragment.users.make.design;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragEnquiryEditStep1;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragDesignList extends BaseRecyclerView<MakeDesignListModel> {

    TextView makeDesignType;
    LinearLayout makeDesignTypeLlt;
    TextView makeDesignCategory;

    LinearLayout makeDesignCategoryLlt;
    /**
     * Fields ending in Temp hold a picker's in-progress selection, and the plain fields hold the
     * last committed one that the labels and the request reflect. Opening a picker copies
     * committed into Temp, so closing it without a final pick discards the browsing state.
     */
    private String typeIdOne, typeIdOneTemp, typeIdTwo, typeIdTwoTemp;
    /**
     * typeId and styleId are sent as-is as request filters; the empty string is their cleared
     * state.
     */
    private String typeId = "";
    /**
     * Raw tag tree from getTags, null until loaded. Index 0 supplies the top-level rows, and index
     * 1 and index 2 supply the second- and third-level entries, which are looked up by code.
     */
    private List<CommodityTagDto> typeTagList;
    private String styleId = "";
    private String styleIdOne, styleIdOneTemp;
    /**
     * Style parents built in loadStyleTagData, starting with a 全部 row that has an empty child
     * list; null until a fetch succeeds.
     */
    private List<CommodityTagDto> styleTagList;
    private CommodityTagDto styleIdItem, styleIdItemTemp;
    private CommodityTagDto typeIdItem, typeIdItemTemp;
    private CommodityTagDto typeIdItemTwo, typeIdItemTwoTemp;
    private boolean isStyleAll, isStyleAllTemp; // 是否选择或选全部
    private boolean isTypeAll, isTypeAllTemp; // 是否选择或选全部

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_make_design_list, 2, false);
    }


    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, MakeDesignListModel model, int position) {
        super.bindDataView(holder, model, position);
        // Tapping the image opens the full-size viewer with a one-item list holding the front
        // image.
        holder.setImage(R.id.item_make_design_image, model.getFrontImage()).setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(model.getFrontImage());
            Bundle bundle = new Bundle();
            bundle.putSerializable("mDatas", new CommIconModel(list));
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
        });
        holder.setText(R.id.item_make_design_no, "稿件编号："+model.getNo());
        holder.setText(R.id.item_make_design_category, model.getCategoryName());
        holder.setText(R.id.item_make_design_price, Utils.formatAmount(model.getPrice()));

        // The title row is hidden when the title is null or empty.
        holder.setText(R.id.item_make_design_title, model.getTitle()).setVisibility(TextUtils.isEmpty(model.getTitle()) ? View.GONE : View.VISIBLE);
        // The button opens the first enquiry step for this design, passing its id, number and
        // front image.
        holder.getView(R.id.item_make_design_btn).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mIds", model.getId());
            bundle.putString("mId2s", model.getNo());
            bundle.putString("mDatas", model.getFrontImage());
            JumpUtils.setTitleWithDataSwitch(getContext(), "发布询盘", FragEnquiryEditStep1.class, bundle,true);
        });

        // The image box is sized from the screen width rather than the layout: 36% wide and
        // 1.3703704 times that tall. On a 1080 px screen that gives 388 px wide (388.8 truncated)
        // and 531 px tall.
        View view = holder.getView(R.id.item_make_design_image_llt);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.36f);
        layoutParams.height = (int) (layoutParams.width * 1.3703704f);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void loadDatas(boolean loadMore) {
        // Requests one page using mPageNum and mPageSize from the base class, plus the current
        // style and type filters.
        ParamsUtil util = new ParamsUtil();
        util.put("pageNum", mPageNum);
        util.put("pageSize", mPageSize);
        util.put("styleId", styleId);
        util.put("typeId", typeId);
        ApiServiceUtils.getApi(CoManufacturingService.class).getInterProductPage(util.getBody()).
                compose(RxSchedulers.<BaseListModel<MakeDesignListModel>>io_main()).
                subscribe(new BaseAction<BaseListModel<MakeDesignListModel>>(getActivity(), !loadMore) {
                    @Override
                    public void onSuccessedCall(BaseListModel<MakeDesignListModel> model, String msg) {
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<MakeDesignListModel> ret) {
                        super.onFailedCall(code, msg, ret);
                        // A failed call shows the empty state after the base failure handling.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        // Reloads only when the event asks for a refresh.
        if (event.isRefresh()) refreshDatas();
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Refetches only when the event reports a login, not a logout.
        if (event.isLogin()) refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_make_design_list;
    }


    /**
     * Reached through the binding's click listeners: the type container opens the style picker and
     * the category container opens the type picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.make_design_type_llt:
                popupStyleView();
                break;
            case R.id.make_design_category_llt:
                popupTypeView();
                break;

        }
    }

    /**
     * Two-level style picker. The left list (yearRecycler) shows parents and the right list
     * (monthRecycler) shows the browsed parent's children. A filter is committed only by a
     * right-list pick or by the empty-code parent.
     */
    private void popupStyleView() {
        // The first open only starts the fetch, and loadStyleTagData calls back here on success. A
        // failed fetch leaves the list null, so the next tap retries.
        if (styleTagList == null) {
            loadStyleTagData();
            return;
        }
        // Start from the committed selection so that the right list and the highlights reflect it.
        isStyleAllTemp = isStyleAll;
        styleIdOneTemp = styleIdOne;
        styleIdItemTemp = styleIdItem;
        updateTextColor(1);
        View view = View.inflate(getActivity(), R.layout.dialog_date_list, null);
        // An empty handler makes the panel consume taps on its background.
        view.findViewById(R.id.dialog_date_llt).setOnClickListener(v -> {
        });
        RecyclerView monthRecycler = view.findViewById(R.id.dialog_month_recycler);
        monthRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerAdapter<CommodityTagDto> monthAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                // Highlights the committed child. While the whole parent is chosen, styleId holds
                // the parent's code, so the comparison switches to null to stop a child from
                // matching it.
                holder.setText(R.id.item_design_date_name, model.getName()).setTextColor(Color.parseColor(
                        TextUtils.equals(model.getCommodityTagCode(), (isStyleAllTemp ? null : styleId)) ?
                                "#4F08FF" : "#312E38"));
            }
        };
        monthRecycler.setAdapter(monthAdapter);
        // Children are shown only if a parent was committed earlier; otherwise the right list
        // starts empty.
        if (styleIdItemTemp != null) monthAdapter.setDatas(styleIdItemTemp.getChilds());
        monthAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto date = monthAdapter.getItem(position);
            isStyleAllTemp = false;
            // A child with a code filters by that code, and the label reads parent/child.
            styleId = date.getCommodityTagCode();
            makeDesignType.setText(String.format("%s/%s", styleIdItemTemp.getName(), date.getName()));
            // An empty-code child stands for the whole parent: the filter falls back to the
            // parent's code and the label shows only its name. For example, parent A with code p
            // plus that row gives styleId p and the label A.
            if (TextUtils.isEmpty(date.getCommodityTagCode())) {
                isStyleAllTemp = true;
                styleId = styleIdItemTemp.getCommodityTagCode();
                makeDesignType.setText(styleIdItemTemp.getName());
            }
            // Copy the browsing state back to the committed fields, then close the popup and
            // reload.
            isStyleAll = isStyleAllTemp;
            styleIdOne = styleIdOneTemp;
            styleIdItem = styleIdItemTemp;
            monthAdapter.notifyDataSetChanged();
            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });

        RecyclerView yearRecycler = view.findViewById(R.id.dialog_year_recycler);
        yearRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerAdapter<CommodityTagDto> yearAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName()).setTextColor(Color.parseColor(
                        TextUtils.equals(model.getCommodityTagCode(), styleIdOneTemp) ?
                                "#4F08FF" : "#312E38"));
            }
        };
        yearRecycler.setAdapter(yearAdapter);
        yearAdapter.setDatas(styleTagList);
        yearAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto date = yearAdapter.getItem(position);
            isStyleAllTemp = false;
            // The empty-code parent clears the style filter and its committed fields at once, then
            // closes the popup and reloads.
            if (TextUtils.isEmpty(date.getCommodityTagCode())) {
                makeDesignType.setText("风格");
                styleId = "";
                styleIdOne = null;
                styleIdItem = null;
                yearAdapter.notifyDataSetChanged();
                CommonPopupWindow.delayDismiss();
                refreshDatas();
            } else {
                    // Any other parent only changes the browsing state: its children fill the
                    // right list and it becomes highlighted, and nothing is requested yet.
                    monthAdapter.setDatas(date.getChilds());
                    styleIdItemTemp = date;
                    styleIdOneTemp = date.getCommodityTagCode();
                    yearAdapter.notifyDataSetChanged();
            }
        });
        // The popup spans the full screen width; dismissing it only resets the label colors.
        CommonPopupWindow.popupW(view, makeDesignTypeLlt, 0, 0, ScreenUtils.getScreenWidth()).
                setOnDismissListener(() -> updateTextColor(0));
    }

    /**
     * Three-level type picker with the top level on the left, the second level in the middle and
     * the third level on the right. Only a right-list pick commits. Each deeper level is found by
     * matching the picked code in the next index of typeTagList.
     */
    private void popupTypeView() {
        if (typeTagList == null) {
            loadTypeTagData();
            return;
        }
        // Start from the committed selection so that every list and highlight reflects it.
        isTypeAllTemp = isTypeAll;
        typeIdOneTemp = typeIdOne;
        typeIdTwoTemp = typeIdTwo;
        typeIdItemTemp = typeIdItem;
        typeIdItemTwoTemp = typeIdItemTwo;
        updateTextColor(2);
        View view = View.inflate(getActivity(), R.layout.dialog_date_list2, null);
        view.findViewById(R.id.dialog_date_llt).setOnClickListener(v -> {
        });
        RecyclerView dayRecycler = view.findViewById(R.id.dialog_day_recycler);
        dayRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerAdapter<CommodityTagDto> dayAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                // Same highlight rule as the style picker: while all of the second level is
                // chosen, typeId holds the second-level code, so the comparison uses null.
                holder.setText(R.id.item_design_date_name, model.getName()).setTextColor(Color.parseColor(
                        TextUtils.equals(model.getCommodityTagCode(), (isTypeAllTemp ? null : typeId)) ?
                                "#4F08FF" : "#312E38"));
            }
        };
        dayRecycler.setAdapter(dayAdapter);
        // The right list is filled only when a second-level entry was committed earlier.
        if (typeIdItemTwoTemp != null) dayAdapter.setDatas(typeIdItemTwoTemp.getChilds());
        dayAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto date = dayAdapter.getItem(position);
            isTypeAllTemp = false;
            // A coded row makes typeId the third-level code, and the label reads top/second/third.
            typeId = date.getCommodityTagCode();
            makeDesignCategory.setText(String.format("%s/%s/%s", typeIdItemTemp.getName(),
                    typeIdItemTwoTemp.getName(), date.getName()));
            // An empty-code row means all of the second level: typeId falls back to its code and
            // the label drops the last part, e.g. X/Y.
            if (TextUtils.isEmpty(date.getCommodityTagCode())) {
                isTypeAllTemp = true;
                typeId = typeIdItemTwoTemp.getCommodityTagCode();
                makeDesignCategory.setText(String.format("%s/%s", typeIdItemTemp.getName(),
                        typeIdItemTwoTemp.getName()));
            }
            // Commit every level's browsing state, then close the popup and reload.
            isTypeAll = isTypeAllTemp;
            typeIdOne = typeIdOneTemp;
            typeIdTwo = typeIdTwoTemp;
            typeIdItem = typeIdItemTemp;
            typeIdItemTwo = typeIdItemTwoTemp;
            dayAdapter.notifyDataSetChanged();
            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });


        RecyclerView monthRecycler = view.findViewById(R.id.dialog_month_recycler);
        monthRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerAdapter<CommodityTagDto> monthAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName()).setTextColor(Color.parseColor(
                        TextUtils.equals(model.getCommodityTagCode(), typeIdTwoTemp) ?
                                "#4F08FF" : "#312E38"));
            }
        };
        monthRecycler.setAdapter(monthAdapter);
        if (typeIdItemTemp != null) monthAdapter.setDatas(typeIdItemTemp.getChilds());
        monthAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto date = monthAdapter.getItem(position);
            isTypeAllTemp = false;

            // The right-list rows come from the entry with the same code in typeTagList index 2,
            // not from the picked row itself. Without that index, a pick here does nothing.
            if (typeTagList.size() > 2) {
                List<CommodityTagDto> bottoms = typeTagList.get(2).getOneCategoryTags();
                for (int i = 0; i < bottoms.size(); i++) {
                    CommodityTagDto itemN = bottoms.get(i);
                    if (TextUtils.equals(date.getCommodityTagCode(), itemN.getCommodityTagCode())) {
                        List<CommodityTagDto> tagList = itemN.getChilds();
                        // 添加一个全部分类
                        if (tagList != null) {
                            // Check the first row's code before inserting. The cached list is
                            // changed in place, so this keeps repeated picks from stacking rows
                            // when the inserted row has no code.
                            if (tagList.isEmpty())
                                tagList.add(new CommodityTagDto("全部"));
                            else if (!TextUtils.isEmpty(tagList.get(0).getCommodityTagCode()))
                                tagList.add(0, new CommodityTagDto("全部"));
                        }
                        dayAdapter.setDatas(tagList);
                        // Remember the matched second-level entry so that a right-list pick can
                        // build its label and its fallback code.
                        typeIdItemTwoTemp = itemN;
                        typeIdTwoTemp = itemN.getCommodityTagCode();
                        monthAdapter.notifyDataSetChanged();
                        break;
                    }

                }
            }
        });
        RecyclerView yearRecycler = view.findViewById(R.id.dialog_year_recycler);
        yearRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerAdapter<CommodityTagDto> yearAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName()).setTextColor(Color.parseColor(
                        TextUtils.equals(model.getCommodityTagCode(), typeIdOneTemp) ?
                                "#4F08FF" : "#312E38"));
            }
        };
        yearRecycler.setAdapter(yearAdapter);
        // The top level gets the same guarded 全部 row. The list is cached, so reopening the picker
        // reuses the already changed list.
        if (!typeTagList.isEmpty()) {
            List<CommodityTagDto> bottoms = typeTagList.get(0).getOneCategoryTags();
            if (bottoms != null) {
                if (bottoms.isEmpty())
                    bottoms.add(new CommodityTagDto("全部"));
                else if (!TextUtils.isEmpty(bottoms.get(0).getCommodityTagCode()))
                    bottoms.add(0, new CommodityTagDto("全部"));
            }
            yearAdapter.setDatas(bottoms);
        }
        yearAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto date = yearAdapter.getItem(position);
            isTypeAllTemp = false;
            // The empty-code top row clears the whole type filter and every committed level.
            if (TextUtils.isEmpty(date.getCommodityTagCode())) {
                makeDesignCategory.setText("类别");
                typeId = "";
                typeIdOne = null;
                typeIdTwo = null;
                typeIdItem = null;
                typeIdItemTwo = null;
                yearAdapter.notifyDataSetChanged();
                CommonPopupWindow.delayDismiss();
                refreshDatas();
            } else {
                // The matching code in index 1 supplies the middle list. The right list is
                // emptied, since an earlier second-level choice no longer applies.
                if (typeTagList.size() > 1) {
                    List<CommodityTagDto> bottoms = typeTagList.get(1).getOneCategoryTags();
                    for (int i = 0; i < bottoms.size(); i++) {
                        CommodityTagDto itemN = bottoms.get(i);
                        if (TextUtils.equals(date.getCommodityTagCode(), itemN.getCommodityTagCode())) {
                            List<CommodityTagDto> tagList = itemN.getChilds();
                            dayAdapter.setDatas(new ArrayList<CommodityTagDto>());
                            monthAdapter.setDatas(tagList);
                            typeIdItemTemp = itemN;
                            typeIdOneTemp = itemN.getCommodityTagCode();
                            yearAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
        CommonPopupWindow.popupW(view, makeDesignTypeLlt, 0, 0, ScreenUtils.getScreenWidth()).
                setOnDismissListener(() -> updateTextColor(0));
    }

    /**
     * Mode 1 highlights the style label and mode 2 the category label; any other value, such as
     * the 0 passed on dismiss, resets both to grey.
     */
    private void updateTextColor(int i) {
        if (i == 1) {
            makeDesignType.setTextColor(Color.parseColor("#5F1FFF"));
            makeDesignCategory.setTextColor(Color.parseColor("#64626A"));
        } else if (i == 2) {
            makeDesignType.setTextColor(Color.parseColor("#64626A"));
            makeDesignCategory.setTextColor(Color.parseColor("#5F1FFF"));
        } else {
            makeDesignType.setTextColor(Color.parseColor("#64626A"));
            makeDesignCategory.setTextColor(Color.parseColor("#64626A"));
        }
    }

    /**
     * Fetches the style tags and builds styleTagList: a leading 全部 parent with no children, then
     * each server parent with a 全部 child put first. It then reopens the picker.
     */
    private void loadStyleTagData() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getStyleTags(util.getForm()).compose(RxSchedulers.<List<CommodityTagDto>>io_main()).
                subscribe(new BaseAction<List<CommodityTagDto>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CommodityTagDto> model, String msg) {
                        styleTagList = new ArrayList<>();
                        CommodityTagDto tagDto = new CommodityTagDto("全部");
                        tagDto.setChilds(new ArrayList<CommodityTagDto>());
                        styleTagList.add(tagDto);
                        for (int i = 0; i < model.size(); i++) {
                            List<CommodityTagDto> tagList = model.get(i).getChilds();
                            // 添加一个全部分类
                            if (tagList != null) {
                                // Unlike the type picker, this insert is unconditional. It runs
                                // once per successful fetch, and a fetch happens only while
                                // styleTagList is null.
                                if (tagList.isEmpty())
                                    tagList.add(new CommodityTagDto("全部"));
                                else
                                    tagList.add(0, new CommodityTagDto("全部"));
                            }
                            styleTagList.add(model.get(i));
                        }
                        popupStyleView();
                    }
                }, new ThrowableAction());
    }

    /**
     * Stores the tag tree unchanged and reopens the picker; popupTypeView adds the 全部 rows later.
     */
    private void loadTypeTagData() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getTags(util.getForm()).compose(RxSchedulers.<List<CommodityTagDto>>io_main()).
                subscribe(new BaseAction<List<CommodityTagDto>>(getActivity()) {
            @Override
            public void onSuccessedCall(List<CommodityTagDto> model, String msg) {
                typeTagList = model;
                popupTypeView();
            }
        }, new ThrowableAction());
    }
}
