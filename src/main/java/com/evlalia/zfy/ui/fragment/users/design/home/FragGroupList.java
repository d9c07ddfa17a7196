/*
 * Shows a paged list of HomeWorkspaceModel entries, filtered by a city id and a style code that
 * the header controls set, and lets the user follow or unfollow each entry. The address picker and
 * the style popup each store their filter in a field and call refreshDatas; loadDatas builds every
 * request from those fields. Styles are fetched on the first open and cached in parentStyles,
 * which the popup then edits in place. A follow change updates the item, redraws the list and
 * posts an AttentionEvent. eventBus refreshes on such events unless they carry this class's name.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.DesignerService;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.HomeWorkspaceModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerGroupDetail;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragGroupList extends BaseRecyclerView<HomeWorkspaceModel> {
    TextView tvStyle;
    TextView tvAddress;
    LinearLayout llStyle;

    /**
     * Top-level styles from the server, cached after the first fetch; null means they are not
     * loaded yet. showStylesPop inserts an "全部" entry at index 0, so parentPosition counts that
     * entry.
     */
    private List<SpecialityListModel> parentStyles;
    /**
     * Adapter for the child column of the open popup. It is replaced each time the popup is built,
     * and it is filled when the parent adapter binds the selected row.
     */
    private RecyclerAdapter<SpecialityListModel> childAdapter;


    /**
     * Index into parentStyles of the highlighted parent row. Index 0 is the "全部" entry once it has
     * been inserted.
     */
    private int parentPosition = 0;

    /**
     * Index of the child row last applied as the filter, or -1 when none has been applied. A tap
     * on the same index is ignored.
     */
    private int childPosition = -1;

    /**
     * The child row drawn highlighted in the popup. It is reset to -1 when another parent is
     * chosen, so no child of the new parent looks selected.
     */
    private int tempChildPosition = -1;


    /**
     * Set to empty when the "全部" parent is picked; loadDatas sends it as styleId.
     */
    private String selectCode = "";//风格的选中code

    private boolean isDown = false;

    /**
     * Area id of the city picked in the address picker, sent as districtId. It stays empty until a
     * city is picked.
     */
    private String mAddress = "";


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_group_list, false);
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_llt://地址搜索
                // The callback takes the city's area id as the filter and shows the returned
                // address text. When the id is empty, the label falls back to "城市". The list
                // reloads in either case.
                AddressPicker.setOnAddressPickListener(getActivity(), "城市选择", false, true, true, (province, city, county, address) -> {
                    this.mAddress = city.getAreaId();
                    tvAddress.setText(address);
                    if (TextUtils.isEmpty(this.mAddress)) {
                        tvAddress.setText("城市");
                    }
                    refreshDatas();
                });
                break;
            case R.id.tv_style_llt://风格搜索
                selectStyle();
                break;
        }
    }

    /**
     * The first tap fetches the style list and opens the popup when it arrives; later taps reuse
     * the cached list.
     */
    private void selectStyle() {
        if (parentStyles == null) {
            getStyles();
        } else {
            showStylesPop();
        }
    }

    /**
     * The result is cached only on success, so a failed request leaves parentStyles null and the
     * next tap tries the fetch again.
     */
    private void getStyles() {
        ApiServiceUtils.provideDesignerService().getStyleList(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<SpecialityListModel> data, String msg) {
                        parentStyles = data;
                        showStylesPop();
                    }
                }, new ThrowableAction());
    }

    private void showStylesPop() {
        // An empty style list opens nothing, and the style label keeps its colour because
        // updateTextColor is never reached.
        if (parentStyles.size() == 0) return;
        updateTextColor(2);
        // Inserts the "全部" parent only when index 0 is not already named so. Because the cached
        // list is edited in place, later opens find that entry and do not add a second one.
        if (!TextUtils.equals(parentStyles.get(0).getName(), "全部")) {
            parentStyles.add(0, new SpecialityListModel(null, "全部"));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_style, null);
        RecyclerView parentView = (RecyclerView) view.findViewById(R.id.rv_parent);
        parentView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerAdapter<SpecialityListModel> parentAdapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel model, int position) {
                TextView tvStyle = holder.setText(R.id.item_design_date_name, model.getName());
                tvStyle.setTextColor(Color.parseColor("#312E38"));
                // Binding the selected parent also pushes its children to childAdapter, as a copy
                // led by an "全部" entry that carries the parent's code. A parent with null children
                // gives the child column null data. childAdapter is assigned below before
                // parentAdapter receives its data, so it is already set when rows bind.
                if (parentPosition == position) {
                    tvStyle.setTextColor(Color.parseColor("#4F08FF"));
                    List<SpecialityListModel> list = null;
                    if (parentStyles.get(position).getChilds() != null) {
                        list = new ArrayList<>(parentStyles.get(position).getChilds());
                        list.add(0, new SpecialityListModel(parentStyles.get(position).getCode(), "全部"));
                    }
                    childAdapter.setDatas(list);
                }
            }
        };
        RecyclerView childView = (RecyclerView) view.findViewById(R.id.rv_child);
        childView.setLayoutManager(new LinearLayoutManager(getContext()));
        childAdapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel model, int position) {
                TextView tvStyle = holder.setText(R.id.item_design_date_name, model.getName());
                tvStyle.setTextColor(Color.parseColor("#312E38"));
                if (tempChildPosition == position) {
                    tvStyle.setTextColor(Color.parseColor("#4F08FF"));
                }
            }
        };
        childAdapter.setOnItemClickListener((itemView, position) -> {
            // Tapping the child that is already applied does nothing, and the popup stays open.
            if (childPosition == position) return;
            tempChildPosition = position;
            childPosition = position;
            selectCode = childAdapter.getDatas().get(position).getCode();
            // Index 0 is the "全部" child, whose code is the parent's code, so the filter becomes
            // the whole parent and the label shows only the parent's name. Any other child shows
            // "parent/child"; for example, parent A with child B reads "A/B".
            if (childPosition == 0) {
                selectCode = parentStyles.get(parentPosition).getCode();
                tvStyle.setText(parentStyles.get(parentPosition).getName());
            } else {
                tvStyle.setText(String.format("%s/%s", parentStyles.get(parentPosition).getName(), childAdapter.getDatas().get(position).getName()));
            }
            refreshDatas();
            CommonPopupWindow.dismiss();
        });
        childView.setAdapter(childAdapter);
        // Choosing a parent changes the filter only at index 0. Any other parent just fills the
        // child column and waits for a child tap, leaving selectCode and the label as they were.
        parentAdapter.setOnItemClickListener((itemView, position) -> {
            int prentTampPostion = parentPosition;
            // Tapping the current parent again is ignored, except that the "全部" row closes the
            // popup.
            if (prentTampPostion == position) {
                if (position == 0) {
                    CommonPopupWindow.dismiss();
                }
                return;
            }
            parentPosition = position;
            tempChildPosition = -1;
            // The "全部" parent clears the style filter, resets the label to "风格", reloads the list
            // and closes the popup.
            if (position == 0) {
                childPosition = -1;
                selectCode = "";
                tvStyle.setText("风格");
                refreshDatas();
                CommonPopupWindow.dismiss();
            } else {
                childPosition = -1;
                List<SpecialityListModel> list = null;
                if (parentStyles.get(parentPosition).getChilds() != null) {
                    list = new ArrayList<>(parentStyles.get(parentPosition).getChilds());
                    list.add(0, new SpecialityListModel(parentStyles.get(parentPosition).getCode(), "全部"));
                }
                childAdapter.setDatas(list);
                // Rebinding the old and the new parent rows swaps their highlight colours.
                // Rebinding the new row also sets the child list again through bindDatas.
                parentAdapter.notifyItemChanged(prentTampPostion);
                parentAdapter.notifyItemChanged(parentPosition);
            }
        });
        parentView.setAdapter(parentAdapter);
        parentAdapter.setDatas(parentStyles);

        // The popup drops below llStyle at full screen width. However it is closed, both header
        // labels return to grey.
        CommonPopupWindow.popupW(view, llStyle, 0, 0, ScreenUtils.getScreenWidth()).setOnDismissListener(() -> updateTextColor(0));
    }


    @Override
    protected void bindDataView(final RecyclerAdapter.MyViewHolder holder, final HomeWorkspaceModel model, final int position) {
        super.bindDataView(holder, model, position);
        TextView tvTitle = holder.getView(R.id.item_designer_list_title);
        TextView tvProjectCount = holder.getView(R.id.item_designer_list_count);
        TextView tvAddress = holder.getView(R.id.item_designer_list_address);
        TextView tvTag = holder.getView(R.id.item_designer_list_tag);
        TextView tvTag1 = holder.getView(R.id.item_designer_list_tag1);
        TextView tvTag2 = holder.getView(R.id.item_designer_list_tag2);
        ImageView icAvatar = holder.getView(R.id.item_designer_list_avatar);
        ImageView ivAttention = holder.getView(R.id.item_designer_list_attention);

        GlideUtils.displayAvatar(getActivity(), model.getLogo(), icAvatar);
        ivAttention.setImageResource(model.isAttention() ? R.mipmap.icon_attention_checked : R.mipmap.icon_attention);
        // The address line is hidden when the entry has no address, so an empty address takes no
        // space in the row.
        tvAddress.setVisibility(!TextUtils.isEmpty(model.getAddress()) ? View.VISIBLE : View.GONE);
        tvAddress.setText(model.getAddress());
        tvProjectCount.setText(model.getWorkNum());
        tvTitle.setText(model.getTitle());
        bannerRecyclerView(holder, model, position);
        Utils.setProficientListStr(model.getProficientListStr(), tvTag, tvTag1, tvTag2);

        // The avatar and the follow icon share the same toggle: a followed entry is unfollowed,
        // and any other entry is followed.
        icAvatar.setOnClickListener(v -> {
            if (model.isAttention()) {
                cancelAttention(model);
            } else {
                attention(model);
            }
        });

        ivAttention.setOnClickListener(v -> {
            if (model.isAttention()) {
                cancelAttention(model);
            } else {
                attention(model);
            }
        });
    }

    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, HomeWorkspaceModel model, int position) {
        RecyclerView recyclerView = holder.getView(R.id.item_designer_list_banner);
        // A fresh horizontal adapter is built on every bind, so a recycled row always shows the
        // images of the model now bound to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        RecyclerAdapter<HomeWorkspaceModel.ImageUrlsBean> bannerAdapter = new RecyclerAdapter<HomeWorkspaceModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, HomeWorkspaceModel.ImageUrlsBean bean, int position) {
                holder.setAvatar(R.id.item_avatar_image, bean.getImageUrl());
                View image = holder.getView(R.id.item_avatar_image);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
                params.leftMargin = (int) ScreenUtils.dip2px(5);
                params.rightMargin = (int) ScreenUtils.dip2px(5);
                params.bottomMargin = (int) ScreenUtils.dip2px(10);
                // Fits three images across the screen after 80dp of spacing. For example, at
                // 1080px wide and density 3: (1080 - 240) / 3 = 280px wide, and 280 * 1.45 = 406px
                // tall.
                params.width = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(80)) / 3;
                params.height = (int) (params.width * 1.45);
                image.setLayoutParams(params);
            }
        };
        recyclerView.setAdapter(bannerAdapter);
        // Tapping an image opens the product detail for that image's id, passed under "mId2s".
        bannerAdapter.setDatas(model.getImageUrls()).setOnItemClickListener((view, itemPosition) -> {
            HomeWorkspaceModel.ImageUrlsBean bean = bannerAdapter.getItem(itemPosition);
            Bundle bundle = new Bundle();
            bundle.putString("mId2s", bean.getId());
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
        });
    }

    @Override
    protected void onItemClick(View view, HomeWorkspaceModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle bundle = new Bundle();
        // Tapping the whole row opens the group detail, passing the entry id under "mIds".
        bundle.putString("mIds", model.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerGroupDetail.class, bundle);
    }

    /**
     * Type 1 highlights the address label, type 2 highlights the style label, and any other value
     * greys both.
     */
    private void updateTextColor(int type) {
        if (type == 1) {
            tvAddress.setTextColor(Color.parseColor("#5F1FFF"));
            tvStyle.setTextColor(Color.parseColor("#64626A"));
        } else if (type == 2) {
            tvAddress.setTextColor(Color.parseColor("#64626A"));
            tvStyle.setTextColor(Color.parseColor("#5F1FFF"));
        } else {
            tvAddress.setTextColor(Color.parseColor("#64626A"));
            tvStyle.setTextColor(Color.parseColor("#64626A"));
        }
    }

    private void attention(HomeWorkspaceModel model) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", model.getId());
        paramsUtil.put("attentionType", "2");
        ApiServiceUtils.provideDesignerService().actionAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        // Success with or without data does the same work. It marks the model as
                        // followed, redraws the list, and posts an event tagged with this class's
                        // simple name so that this screen's own handler skips it.
                        ToastUtils.showShort("关注成功");
                        model.setAttention(true);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragGroupList.this.getClass().getSimpleName()));

                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("关注成功");
                        model.setAttention(true);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragGroupList.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }


    private void cancelAttention(HomeWorkspaceModel model) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", model.getId());
        paramsUtil.put("attentionType", "2");
        ApiServiceUtils.provideDesignerService().cancelAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        // Mirrors attention: either success path marks the model as unfollowed,
                        // redraws the list and posts the same kind of event.
                        ToastUtils.showShort("取消成功");
                        model.setAttention(false);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragGroupList.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("取消成功");
                        model.setAttention(false);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragGroupList.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // selectCode and mAddress are sent as they are, including empty strings when no filter is
        // set.
        params.put("styleId", selectCode);
        params.put("districtId", mAddress);
        // The list type is read from the arguments under "mTypes", with 1 passed as the default.
        params.put("type", IntentUtils.get(this, "mTypes", 1));
        ApiServiceUtils.getApi(DesignerService.class).getWorkspace(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<HomeWorkspaceModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<HomeWorkspaceModel> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String errorCode, String msg, BaseListModel<HomeWorkspaceModel> data) {
                        super.onFailedCall(errorCode, msg, data);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AttentionEvent event){
        // Refreshes only for designer-group events posted by a class with a different simple name.
        // Because the check uses the class name, an event from another FragGroupList instance is
        // skipped as well.
        if(event.getType() == AttentionEvent.type_designerGroup)
            if(!TextUtils.equals(event.getClsName(), getClass().getSimpleName())) //不是本页面发送的事件
                refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_group_list;
    }
}
