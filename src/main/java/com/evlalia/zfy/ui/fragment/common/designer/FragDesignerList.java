/*
 * Lists designers from the search service page by page, optionally filtered by a style code that
 * the user picks in a two-level popup. The style tree is cached on the parent FragDesigner:
 * selectStyle fetches it only when it is absent, and then showStylesPop builds a parent list and a
 * child list. Selection state is held in parentPosition, childPosition and tempChildPosition, and
 * the chosen code is held in selectCode, which loadDatas sends as searchTarget. Each row has a
 * follow button that calls the attention or cancel endpoint, flips the model's flag and posts an
 * AttentionEvent carrying this class's simple name. eventBus reloads only for designer events sent
 * by another class, so the list does not reload twice after its own change.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.SearchDesignerModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师列表
 */
public class FragDesignerList extends BaseRecyclerView<SearchDesignerModel> {
    /**
     * Assigned by FragDesignerList_ViewBinding. It shows "风格" when no style filter is active, and
     * otherwise the chosen parent name, or the parent and child names joined with "·".
     */
    TextView tvStyle;
    LinearLayout llStyle;

    /**
     * Index into the popup's parent list, where 0 is the prepended "全部" entry that means no
     * filter. It starts at 0, so the first opening highlights that entry.
     */
    private int parentPosition = 0;
    /**
     * Index of the chosen child, or -1 when no child is chosen. It is reset to -1 whenever a
     * different parent is picked.
     */
    private int childPosition = -1;
    /**
     * Row highlighted in the child list. It is set together with childPosition, and reset on a
     * parent change so the new child list starts with no highlight.
     */
    private int tempChildPosition = -1;
    /**
     * Rebuilt each time the popup opens. The parent adapter's bindDatas writes into it, so it must
     * be assigned before the parent rows are bound.
     */
    private RecyclerAdapter<SpecialityListModel> childAdapter;
    /**
     * Null means no filter. Otherwise it holds a child's code, or the parent's own code when the
     * child "全部" entry is chosen.
     */
    private String selectCode;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list);
    }

    @Override
    public void init(View view) {
        super.init(view);
        if ("DESIGNER".equals(UserRoleUtils.getUserRole())) {
            llStyle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives clicks on tv_style through the debouncing listener set up in the view binding.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_style:
                selectStyle();
                break;
        }
    }

    private void selectStyle() {
        // The cast assumes the parent is FragDesigner. A null cache triggers a request that stores
        // the list and then opens the popup. An empty list reaches showStylesPop, which returns
        // without showing anything.
        if (((FragDesigner) getParentFragment()).getStyles() == null) {
            getStyles();
        } else {
            showStylesPop();
        }
    }

    private void getStyles() {
        ApiServiceUtils.provideDesignerService().getStyleList(new ParamsUtil().getBody()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<SpecialityListModel> data, String msg) {
                        ((FragDesigner) getParentFragment()).setStyles(data);
                        showStylesPop();
                    }
                }, new ThrowableAction());
    }

    private void showStylesPop() {
        // copy so the "全部" entry is not added to the cached list again on every open
        final List<SpecialityListModel> parentStyles = new ArrayList<>(((FragDesigner) getParentFragment()).getStyles());
        // The check runs before "全部" is prepended, so it counts only the styles that came from the
        // server.
        if (parentStyles.size() == 0) {
            return;
        }
        // The leading "全部" entry has a null code; choosing it clears selectCode.
        parentStyles.add(0, new SpecialityListModel(null, "全部"));
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_style, null);

        RecyclerView rvParent = popView.findViewById(R.id.rv_parent);
        rvParent.setLayoutManager(new LinearLayoutManager(getContext()));
        final RecyclerAdapter<SpecialityListModel> adapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel model, int position) {
                TextView tvName = holder.setText(R.id.item_design_date_name, model.getName());
                tvName.setTextColor(Color.parseColor("#312E38"));

                // When the selected parent row binds, it also fills the child list with that
                // parent's children, preceded by a "全部" entry that carries the parent's code. For
                // example, parent code X with children [a1, a2] gives [全部(X), a1, a2]. A parent
                // with null children sets the child list to null.
                if (parentPosition == position) {
                    tvName.setTextColor(Color.parseColor("#4F08FF"));
                    List<SpecialityListModel> childs = null;
                    if (parentStyles.get(position).getChilds() != null) {
                        childs = new ArrayList<>(parentStyles.get(position).getChilds());
                        childs.add(0, new SpecialityListModel(parentStyles.get(position).getCode(), "全部"));
                    }
                    childAdapter.setDatas(childs);
                }
            }
        };

        RecyclerView rvChild = popView.findViewById(R.id.rv_child);
        rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        childAdapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel model, int position) {
                TextView tvName = holder.setText(R.id.item_design_date_name, model.getName());
                tvName.setTextColor(Color.parseColor("#312E38"));

                // tempChildPosition survives closing the popup, so on reopening, the child list of
                // the remembered parent shows the previously chosen index highlighted again.
                if (tempChildPosition == position) {
                    tvName.setTextColor(Color.parseColor("#4F08FF"));
                }
            }
        };
        rvChild.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((view, position) -> {
            // Clicking the already chosen child does nothing and leaves the popup open.
            if (childPosition == position) {
                return;
            }
            tempChildPosition = position;
            childPosition = position;
            // At index 0 this is the parent's code, so the filter covers the whole parent
            // category.
            selectCode = childAdapter.getDatas().get(position).getCode();
            // The label tracks the choice: for parent "A", the child at index 0 gives "A", and a
            // child "B" at a later index gives "A·B".
            if (childPosition == 0) {
                tvStyle.setText(parentStyles.get(parentPosition).getName());
            } else {
                tvStyle.setText(
                        String.format("%s·%s", parentStyles.get(parentPosition).getName(),
                                childAdapter.getDatas().get(position).getName()));
            }

            // Reloads the designers with the new selectCode, and only then closes the popup.
            refreshDatas();
            CommonPopupWindow.dismiss();
        });

        rvParent.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Re-clicking the selected parent closes the popup only for "全部". Any other parent
            // stays open so that a child can be picked.
            if (parentPosition == position) {
                if (position == 0) {
                    CommonPopupWindow.dismiss();
                }
                return;
            }
            // The old index is kept so that both the old and the new parent rows can be rebound to
            // move the highlight.
            int tempParentPosition = parentPosition;
            parentPosition = position;
            tempChildPosition = -1;
            childPosition = -1;
            // "全部" has no children, so picking it clears the filter, restores the "风格" label,
            // reloads and closes at once.
            if (position == 0) {
                childPosition = -1;
                selectCode = null;
                tvStyle.setText("风格");
                refreshDatas();
                CommonPopupWindow.dismiss();
            } else {
                // For other parents only the child list changes. selectCode and the label stay as
                // they were until a child is clicked, so the list keeps its previous filter
                // meanwhile.
                List<SpecialityListModel> childs = null;
                if (parentStyles.get(position).getChilds() != null) {
                    childs = new ArrayList<>(parentStyles.get(position).getChilds());
                    childs.add(0, new SpecialityListModel(parentStyles.get(position).getCode(), "全部"));
                }
                childAdapter.setDatas(childs);
                adapter.notifyItemChanged(tempParentPosition);
                adapter.notifyItemChanged(parentPosition);
            }
        });
        // The parent data is set last, after childAdapter exists, because binding the selected
        // parent row fills the child list.
        adapter.setDatas(parentStyles);
        // The popup is anchored to the style label and spans the full screen width.
        CommonPopupWindow.popupW(popView, tvStyle, 0, 0, ScreenUtils.getScreenWidth());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchDesignerModel model, int position) {
        super.bindDataView(holder, model, position);

        TextView tvName = holder.getView(R.id.item_designer_list_name);
        TextView tvSell = holder.getView(R.id.item_designer_list_sell);
        TextView tvAddress = holder.getView(R.id.item_designer_list_address);
        TextView tvTag = holder.getView(R.id.item_designer_list_tag);
        TextView tvTag1 = holder.getView(R.id.item_designer_list_tag1);
        TextView tvTag2 = holder.getView(R.id.item_designer_list_tag2);
        ImageView ivAvatar = holder.getView(R.id.item_designer_list_avatar);
        Button btnAttention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar ratingBar = holder.getView(R.id.item_designer_list_ratingBar);

        // The designer's speciality text is handed to a helper together with the three tag views.
        Utils.setProficientListStr(model.getProficientListStr(), tvTag, tvTag1, tvTag2);
        // The attention flag drives the text, color and background together. After a toggle,
        // notifyDataSetChanged rebinds the row so all three update.
        btnAttention.setText(model.isIsAttention() ? "已关注" : "关注");
        btnAttention.setTextColor(ContextCompat.getColor(getContext(), model.isIsAttention() ? R.color.color_body_gray : R.color.color_white));
        btnAttention.setBackgroundResource(model.isIsAttention() ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);

        // The name and region lines are hidden when their text is empty.
        tvName.setVisibility(!TextUtils.isEmpty(model.getRealName()) ? View.VISIBLE : View.GONE);
        tvAddress.setVisibility(TextUtils.isEmpty(model.getRegion()) ? View.GONE : View.VISIBLE);
        tvName.setText(model.getRealName());
        tvAddress.setText(model.getRegion());
        // The order count gets a "单" suffix, for example 12 becomes "12单".
        tvSell.setText(model.getTotalOrder() + "单");
        ratingBar.setRating(model.getStar());
        GlideUtils.displayAvatar(getActivity(), model.getHeadPortraitUrl(), ivAvatar);

        bannerRecyclerView(holder, model, position);
        // The flag is read at click time, so a second tap after a successful follow calls cancel
        // instead.
        btnAttention.setOnClickListener(v -> {
            if (model.isIsAttention()) {
                cancelAttention(model);
            } else {
                attention(model);
            }
        });
    }

    /**
     * Builds a horizontal strip of work images for the row, creating a new layout manager and
     * adapter on every bind.
     */
    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder
            , final SearchDesignerModel model, int position) {
        RecyclerView rvBanner = holder.getView(R.id.item_designer_list_banner);
        rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        RecyclerAdapter<SearchDesignerModel.ImageUrlsBean> adapter = new RecyclerAdapter<SearchDesignerModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, SearchDesignerModel.ImageUrlsBean bean, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams layoutParams = viewParent.getLayoutParams();

                // Each tile is a square one third of the screen width minus 30dp. For example, on
                // a 1080px screen where 30dp is 90px, each side is (1080 - 90) / 3 = 330px.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30.0F)) / 3.0F);
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30.0F)) / 3.0F);
                viewParent.setLayoutParams(layoutParams);

                ImageView ivImage = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommon(getActivity(), bean.getImageUrl(), ivImage);
            }
        };

        rvBanner.setAdapter(adapter);
        // Tapping an image opens the product detail page with that image's id under "mId2s".
        adapter.setDatas(model.getImageUrls()).setOnItemClickListener((view, index) -> {
            SearchDesignerModel.ImageUrlsBean urlsBean = adapter.getItem(index);
            Bundle args = new Bundle();
            args.putString("mId2s", urlsBean.getId());
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, args);
        });
    }

    @Override
    protected void onItemClick(View view, SearchDesignerModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle args = new Bundle();
        // The designer's userId is passed as text under "mDatas" to the designer detail page.
        args.putString("mDatas", String.valueOf(model.getUserId()));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerDetail.class, args);
    }

    /**
     * Sends a follow request with attentionType "1". Both success callbacks, with and without
     * data, set the flag, rebind the whole list and post the event.
     */
    private void attention(SearchDesignerModel searchDesignerModel) {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", searchDesignerModel.getUserId());
        params.put("attentionType", "1");

        ApiServiceUtils.provideDesignerService().actionAttention(params.getBody()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("关注成功");
                        searchDesignerModel.setIsAttention(true);
                        mAdapter.notifyDataSetChanged();
                        // The sender name lets this class's own eventBus skip the event while
                        // other screens refresh.
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerList.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("关注成功");
                        searchDesignerModel.setIsAttention(true);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerList.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    /**
     * Mirrors attention, using the cancel endpoint, and clears the flag on either success
     * callback.
     */
    private void cancelAttention(SearchDesignerModel searchDesignerModel) {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", searchDesignerModel.getUserId());
        params.put("attentionType", "1");

        ApiServiceUtils.provideDesignerService().cancelAttention(params.getBody()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("取消成功");
                        searchDesignerModel.setIsAttention(false);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerList.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("取消成功");
                        searchDesignerModel.setIsAttention(false);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerList.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // Null when no style filter is chosen.
        params.put("searchTarget", selectCode);

        ApiServiceUtils.provideSearchService().searchDesigner(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchDesignerModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SearchDesignerModel> model, String msg) {
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<SearchDesignerModel> data) {
                        super.onFailedCall(code, msg, data);
                        // A failed page replaces the list with the empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * Runs on the main thread and reloads for designer-type events only when the sender name
     * differs from this class's simple name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AttentionEvent event) {
        if (event.getType() == AttentionEvent.type_designer) {
            if (!TextUtils.equals(event.getClsName(), FragDesignerList.this.getClass().getSimpleName())) {
                refreshDatas();
            }
        }
    }
}
