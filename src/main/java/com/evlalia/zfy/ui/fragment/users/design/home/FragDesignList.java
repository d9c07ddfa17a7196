/*
 * Shows a paged list of designs fetched from the designer service, filtered by a style code and a
 * category code chosen in two popup pickers above the list. loadDatas sends the current page, both
 * codes and the designer type from the fragment's arguments; a tap on an entry opens the product
 * detail, and a tap on its avatar opens the designer detail. The style picker has two columns and
 * the category picker three, and each column's rows are the children of the row picked in the
 * column before. Picks in the upper columns change only the *Temp fields; a pick in the last
 * column, or on a codeless entry in the first, writes the committed fields, dismisses the popup
 * and refreshes the list. Tag lists are fetched on first open and kept, and the fetch callback
 * reopens the popup.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.api.DesignerService;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.HomeDesignModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

public class FragDesignList extends BaseRecyclerView<HomeDesignModel> {

    TextView makeDesignType;
    LinearLayout makeDesignTypeLlt;
    TextView makeDesignCategory;
    LinearLayout makeDesignCategoryLlt;

    /**
     * Cached style tags, null until the first successful fetch; that null is what makes
     * popupStyleView fetch instead of showing.
     */
    private List<CommodityTagDto> styleTagList;
    /**
     * Category tags as received: group 0 fills the first column, group 1 is searched for a
     * first-level entry's children, and group 2 for a second-level entry's children.
     */
    private List<CommodityTagDto> typeTagList;
    /**
     * True when the committed style is a whole parent rather than one child; it only affects which
     * child row is highlighted.
     */
    private boolean isStyleAll;
    private boolean isStyleAllTemp;
    /**
     * Sent as the "style" parameter; empty means no style filter.
     */
    private String styleId = "";
    /**
     * Committed first-column code and entry. The Temp twins hold the pick in progress while the
     * popup is open and are copied back only on a final pick, so closing the popup without one
     * leaves the filter unchanged.
     */
    private String styleIdOne;
    private String styleIdOneTemp;
    private CommodityTagDto styleIdItem;
    private CommodityTagDto styleIdItemTemp;

    private boolean isTypeAll;
    private boolean isTypeAllTemp;
    /**
     * Sent as "category": a third-level code, the second-level code when its "all" child is
     * picked, or empty for no filter.
     */
    private String typeId = "";
    /**
     * Committed first- and second-level codes, used to highlight rows when the picker reopens.
     */
    private String typeIdOne;
    private String typeIdOneTemp;
    private String typeIdTwo;
    private String typeIdTwoTemp;
    /**
     * Committed first- and second-level entries whose children refill the second and third columns
     * on reopening.
     */
    private CommodityTagDto typeIdItem;
    private CommodityTagDto typeIdItemTemp;
    private CommodityTagDto typeIdItemTwo;
    private CommodityTagDto typeIdItemTwoTemp;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_home_design_list,2);
    }


    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, HomeDesignModel item, int pos) {
        super.bindDataView(holder, item, pos);
        holder.setImage(R.id.item_make_design_image, item.getImageUrl());
        holder.setImage(R.id.item_make_design_avatar, item.getAvatar());
        holder.setText(R.id.item_make_design_category, item.getCategory());
        holder.setText(R.id.item_make_design_nickname, item.getNickName());
        // The title view is hidden when the title is null or empty, so a card without one leaves
        // no gap.
        holder.setText(R.id.item_make_design_title, item.getTitle()).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);

        View linearLayout =holder.getView(R.id.item_make_design_image_llt);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The image box is 36% of the screen width with a 270:370 shape. For example, a 1080 px
        // screen gives a width of 388 (388.8 truncated) and a height of 388*370/270 = 531.
        params.width= (int) (ScreenUtils.getScreenWidth()*0.36f);
        params.height = (int) (params.width * 370f/270f);
        linearLayout.setLayoutParams(params);

        // The avatar area has its own listener, so a tap there opens the designer detail with the
        // designer id under "mDatas" instead of the product detail.
        holder.getView(R.id.item_make_design_avatar_llt).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mDatas", item.getDesignerId());
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerDetail.class, bundle);
        });
    }

    @Override
    protected void onItemClick(View v, HomeDesignModel item, int pos) {
        super.onItemClick(v, item, pos);
        Bundle bundle = new Bundle();
        // The product detail screen reads the design id from the "mId2s" key.
        bundle.putString("mId2s", item.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        // The body carries the page, both filter codes and the designer type passed in under
        // "mTypes" (empty when absent); empty codes turn a filter off.
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("style", styleId);
        params.put("category", typeId);
        params.put("designerType", IntentUtils.get(this, "mTypes", ""));
        ApiServiceUtils.getApi(DesignerService.class).getDesign(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<HomeDesignModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<HomeDesignModel> model, String message) {
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<HomeDesignModel> model) {
                        super.onFailedCall(code, msg, model);
                        // After the base failure handling, the list is put into its empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }


    @Override
    public int setFragmentId() {
        return R.layout.frag_home_design_list;
    }

    public void onViewClicked(View v) {
        // Bound to both filter rows by the view binding; each row opens its own picker.
        switch (v.getId()) {
            case R.id.make_design_type_llt:
                popupStyleView();
                break;
            case R.id.make_design_category_llt:
                popupTypeView();
                break;
                default:
        }
    }

    private void popupStyleView() {
        // Before the tags are loaded, a click only starts the fetch, and its success callback
        // calls this method again so the popup opens once data arrives. A failed fetch leaves the
        // list null, and the next click retries.
        if (styleTagList == null) {
            loadStyleTagData();
            return;
        }
        // The pick in progress starts from the committed one, so the columns reopen with the
        // current selection highlighted.
        isStyleAllTemp = isStyleAll;
        styleIdOneTemp = styleIdOne;
        styleIdItemTemp = styleIdItem;

        updateTextColor(1);

        View view = View.inflate(getActivity(), R.layout.dialog_date_list, null);
        // An empty listener makes the container consume taps instead of letting them pass to views
        // beneath it.
        view.findViewById(R.id.dialog_date_llt).setOnClickListener(v -> {
        });

        RecyclerView monthRecycler = view.findViewById(R.id.dialog_month_recycler);
        monthRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> monthRecyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto item, int pos) {
                // A row is highlighted when its code equals styleId. While a whole parent is
                // chosen, the comparison is against null, so only a row without a code can match.
                holder.setText(R.id.item_design_date_name, item.getName())
                        .setTextColor(Color.parseColor(TextUtils.equals(item.getCommodityTagCode(), isStyleAllTemp ? null : styleId)? "#4F08FF": "#312E38"));
            }
        };
        monthRecycler.setAdapter(monthRecyclerAdapter);
        // The child column is filled only if a first-column entry was picked before; otherwise it
        // stays empty until one is tapped.
        if (styleIdItemTemp != null) {
            monthRecyclerAdapter.setDatas(styleIdItemTemp.getChilds());
        }
        // Final step of the style pick. styleIdItemTemp is non-null here, because this column has
        // rows only after it was restored from the committed entry or set by a first-column tap.
        monthRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto item = monthRecyclerAdapter.getItem(position);
            isStyleAllTemp = false;
            // Example: parent A with child B gives styleId B and label "A/B". A child without a
            // code instead gives styleId A, label "A" and isStyleAllTemp true.
            styleId = item.getCommodityTagCode();
            makeDesignType.setText(String.format("%s/%s", styleIdItemTemp.getName(), item.getName()));
            if (TextUtils.isEmpty(item.getCommodityTagCode())) {
                isStyleAllTemp = true;
                styleId = styleIdItemTemp.getCommodityTagCode();
                makeDesignType.setText(styleIdItemTemp.getName());
            }
            // Commit the pick in progress, then reload the list with the new style code.
            isStyleAll = isStyleAllTemp;
            styleIdOne = styleIdOneTemp;
            styleIdItem = styleIdItemTemp;
            monthRecyclerAdapter.notifyDataSetChanged();
            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });

        RecyclerView yearRecycler = view.findViewById(R.id.dialog_year_recycler);
        yearRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> yearRecyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto item, int pos) {
                holder.setText(R.id.item_design_date_name, item.getName())
                        .setTextColor(Color.parseColor(TextUtils.equals(item.getCommodityTagCode(), styleIdOneTemp)? "#4F08FF": "#312E38"));
            }

        };
        yearRecycler.setAdapter(yearRecyclerAdapter);
        yearRecyclerAdapter.setDatas(styleTagList);
        yearRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto item = yearRecyclerAdapter.getItem(position);
            isStyleAllTemp = false;
            // A first-column entry with no code clears the style filter at once, resets the label
            // to its default text and never fills the second column.
            if (TextUtils.isEmpty(item.getCommodityTagCode())) {
                makeDesignType.setText("风格");
                styleId = "";
                styleIdOne = null;
                styleIdItem = null;
                yearRecyclerAdapter.notifyDataSetChanged();
                CommonPopupWindow.delayDismiss();
                refreshDatas();
                return;
            }
            // Any other entry only fills the second column and updates the Temp fields; nothing is
            // committed and the popup stays open.
            monthRecyclerAdapter.setDatas(item.getChilds());
            styleIdItemTemp = item;
            styleIdOneTemp = item.getCommodityTagCode();
            yearRecyclerAdapter.notifyDataSetChanged();
        });

        // Dismissal, by a pick or otherwise, returns both labels to the normal color.
        CommonPopupWindow.popupW(view, makeDesignTypeLlt, 0, 0, ScreenUtils.getScreenWidth())
                .setOnDismissListener(() -> updateTextColor(0));
    }

    private void popupTypeView() {
        if (typeTagList == null) {
            loadTypeTagData();
            return;
        }
        // Copy the committed category pick into the Temp fields, as popupStyleView does for style.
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
        dayRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> dayRecyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto item, int pos) {
                holder.setText(R.id.item_design_date_name, item.getName())
                        .setTextColor(Color.parseColor(TextUtils.equals(item.getCommodityTagCode(), isTypeAllTemp ? null : typeId) ? "#4F08FF" : "#312E38"));
            }
        };
        dayRecycler.setAdapter(dayRecyclerAdapter);
        // Refilled from the committed second-level entry, whose children already carry the "all"
        // row added by an earlier second-column tap.
        if (typeIdItemTwoTemp != null) {
            dayRecyclerAdapter.setDatas(typeIdItemTwoTemp.getChilds());
        }
        dayRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto item = dayRecyclerAdapter.getItem(position);
            isTypeAllTemp = false;
            typeId = item.getCommodityTagCode();
            // Example: path A/B/C with C picked gives typeId C; a row with no code gives typeId B
            // and label "A/B". Both Temp entries are set here because this column fills only after
            // picks in the two columns before.
            makeDesignCategory.setText(String.format("%s/%s/%s", typeIdItemTemp.getName(), typeIdItemTwoTemp.getName(), item.getName()));
            if (TextUtils.isEmpty(item.getCommodityTagCode())) {
                isTypeAllTemp = true;
                typeId = typeIdItemTwoTemp.getCommodityTagCode();
                makeDesignCategory.setText(String.format("%s/%s", typeIdItemTemp.getName(), typeIdItemTwoTemp.getName()));
            }
            // Commit every level of the pick in progress, then reload.
            isTypeAll = isTypeAllTemp;
            typeIdOne = typeIdOneTemp;
            typeIdTwo = typeIdTwoTemp;
            typeIdItem = typeIdItemTemp;
            typeIdItemTwo = typeIdItemTwoTemp;
            dayRecyclerAdapter.notifyDataSetChanged();
            CommonPopupWindow.delayDismiss();
            refreshDatas();
        });

        RecyclerView monthRecycler = view.findViewById(R.id.dialog_month_recycler);
        monthRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> monthRecyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto item, int pos) {
                holder.setText(R.id.item_design_date_name, item.getName())
                        .setTextColor(Color.parseColor(TextUtils.equals(item.getCommodityTagCode(), typeIdTwoTemp)? "#4F08FF": "#312E38"));
            }
        };
        monthRecycler.setAdapter(monthRecyclerAdapter);
        if (typeIdItemTemp != null) {
            monthRecyclerAdapter.setDatas(typeIdItemTemp.getChilds());
        }
        monthRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto item = monthRecyclerAdapter.getItem(position);
            isTypeAllTemp = false;
            // the third tag group holds the second-level tags with their children
            if (typeTagList.size()>2) {
                List<CommodityTagDto> oneCategoryTags = typeTagList.get(2).getOneCategoryTags();
                // The tapped entry is matched by code in group 2, because the children it carries
                // there are the ones the third column shows.
                for (int i = 0; i < oneCategoryTags.size(); i++) {
                    CommodityTagDto item1 = oneCategoryTags.get(i);
                    if (TextUtils.equals(item.getCommodityTagCode(), item1.getCommodityTagCode())) {
                        List<CommodityTagDto> childs = item1.getChilds();
                        // The "all" row is added to the shared list only while its first entry
                        // still has a code, so tapping the same entry again adds no second one.
                        // The change stays in typeTagList for later opens.
                        if (childs!=null) {
                            if (childs.isEmpty()) {
                                childs.add(new CommodityTagDto("全部"));
                            } else if (!TextUtils.isEmpty(childs.get(0).getCommodityTagCode())) {
                                childs.add(0, new CommodityTagDto("全部"));
                            }
                        }
                        // When no entry matches, or there are fewer than three groups, the tap
                        // changes nothing.
                        dayRecyclerAdapter.setDatas(childs);
                        typeIdItemTwoTemp = item1;
                        typeIdTwoTemp = item1.getCommodityTagCode();
                        monthRecyclerAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

        RecyclerView yearRecycler = view.findViewById(R.id.dialog_year_recycler);
        yearRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> yearRecyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto item, int pos) {
                holder.setText(R.id.item_design_date_name, item.getName())
                        .setTextColor(Color.parseColor(TextUtils.equals(item.getCommodityTagCode(), typeIdOneTemp) ? "#4F08FF" : "#312E38"));
            }
        };
        yearRecycler.setAdapter(yearRecyclerAdapter);
        // The first column lists group 0's entries. The first-entry check keeps the cached list
        // from gaining an "all" row on every open.
        if (!typeTagList.isEmpty()) {
            List<CommodityTagDto> oneCategoryTags = typeTagList.get(0).getOneCategoryTags();
            if (oneCategoryTags != null) {
                if (oneCategoryTags.isEmpty()) {
                    oneCategoryTags.add(new CommodityTagDto("全部"));
                } else if (!TextUtils.isEmpty(oneCategoryTags.get(0).getCommodityTagCode())) {
                    oneCategoryTags.add(0, new CommodityTagDto("全部"));
                }
            }
            yearRecyclerAdapter.setDatas(oneCategoryTags);
        }
        yearRecyclerAdapter.setOnItemClickListener((view1, position) -> {
            CommodityTagDto item = yearRecyclerAdapter.getItem(position);
            isTypeAllTemp = false;
            // A first-column entry with no code clears every category field, resets the label to
            // its default text and closes the popup.
            if (TextUtils.isEmpty(item.getCommodityTagCode())) {
                makeDesignCategory.setText("类型");
                typeId = "";
                typeIdOne = null;
                typeIdTwo = null;
                typeIdItem = null;
                typeIdItemTwo = null;
                yearRecyclerAdapter.notifyDataSetChanged();
                CommonPopupWindow.delayDismiss();
                refreshDatas();
                return;
            }
            // the second tag group holds the first-level tags with their children
            if (typeTagList.size()>1) {
                List<CommodityTagDto> oneCategoryTags = typeTagList.get(1).getOneCategoryTags();
                for (int i = 0; i < oneCategoryTags.size(); i++) {
                    CommodityTagDto item1 = oneCategoryTags.get(i);
                    if (TextUtils.equals(item.getCommodityTagCode(), item1.getCommodityTagCode())) {
                        // A new first-level pick empties the third column, whose rows belonged to
                        // the previous second-level pick, and fills the second column from the
                        // matching group 1 entry.
                        dayRecyclerAdapter.setDatas(new ArrayList<>());
                        monthRecyclerAdapter.setDatas(item1.getChilds());
                        typeIdItemTemp = item1;
                        typeIdOneTemp = item1.getCommodityTagCode();
                        yearRecyclerAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

        // Shown under makeDesignTypeLlt, like the style popup; dismissal restores the normal label
        // colors.
        CommonPopupWindow.popupW(view, makeDesignTypeLlt, 0, 0, ScreenUtils.getScreenWidth())
                .setOnDismissListener(() -> updateTextColor(0));
    }

    /**
     * 1 highlights the style label and 2 the category label; any other value, such as 0 from the
     * dismiss listeners, sets both to the normal color.
     */
    private void updateTextColor(int index) {
        if (index==1) {
            makeDesignType.setTextColor(Color.parseColor("#5F1FFF"));
            makeDesignCategory.setTextColor(Color.parseColor("#64626A"));
        } else if (index==2) {
            makeDesignType.setTextColor(Color.parseColor("#64626A"));
            makeDesignCategory.setTextColor(Color.parseColor("#5F1FFF"));
        } else {
            makeDesignType.setTextColor(Color.parseColor("#64626A"));
            makeDesignCategory.setTextColor(Color.parseColor("#64626A"));
        }
    }

    private void loadStyleTagData() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getStyleTags(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CommodityTagDto>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CommodityTagDto> commodityTagDtos, String message) {
                        // A new list is built per fetch, headed by an "all" entry with an empty
                        // child list.
                        styleTagList = new ArrayList<>();

                        CommodityTagDto tagDto = new CommodityTagDto("全部");
                        tagDto.setChilds(new ArrayList<>());
                        styleTagList.add(tagDto);
                        // prepend an "all" entry to every child list
                        for (int i = 0; i < commodityTagDtos.size(); i++) {
                            List<CommodityTagDto> childs = commodityTagDtos.get(i).getChilds();
                            if (childs != null) {
                                // This runs once per fetch, so unlike the category lists no
                                // duplicate check is needed; null child lists are left alone.
                                if (childs.isEmpty()) {
                                    childs.add(new CommodityTagDto("全部"));
                                } else {
                                    childs.add(0, new CommodityTagDto("全部"));
                                }
                            }
                            styleTagList.add(commodityTagDtos.get(i));
                        }
                        // Reopens the picker, which now takes the loaded branch.
                        popupStyleView();
                    }
                }, new ThrowableAction());
    }

    private void loadTypeTagData() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getTags(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CommodityTagDto>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CommodityTagDto> commodityTagDtos, String message) {
                        // Stored as received; "all" rows are added later, as the picker shows each
                        // level.
                        typeTagList = commodityTagDtos;
                        popupTypeView();
                    }
                }, new ThrowableAction());
    }
}
