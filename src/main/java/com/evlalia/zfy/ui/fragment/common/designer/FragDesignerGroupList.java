/*
 * Shows a paged list of designer groups from a search service, optionally narrowed by a two-level
 * style filter chosen in a popup. The style list is fetched once and cached on the parent
 * FragDesigner, which this fragment must be hosted in. Picking a style sets selectCode, updates
 * the label and reloads the list, and loadDatas sends that code as the search target. Follow and
 * unfollow buttons update the row in place and post an AttentionEvent; other screens' events of
 * the same type trigger a reload here.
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
import com.evlalia.zfy.model.SearchDesignerGroupModel;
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
 * 设计师搜索列表
 */
public class FragDesignerGroupList extends BaseRecyclerView<SearchDesignerGroupModel> {


    /**
     * Filled in by the generated view binding before init runs; clicks on it reach onClick.
     */
    TextView tvStyle;
    LinearLayout llStyle;

    /**
     * Child-level style adapter, recreated each time the popup opens and refilled whenever the
     * highlighted parent row changes.
     */
    private RecyclerAdapter<SpecialityListModel> childAdapter;//二级
    /**
     * Style code sent as searchTarget; null means no style filter.
     */
    private String selectCode;
    /**
     * parentPosition is the highlighted parent row, where 0 is the leading "全部" entry.
     * childPosition is the chosen child row, and -1 means none. tempChildPosition is the child row
     * drawn highlighted, and it resets to -1 when the parent changes.
     */
    private int parentPosition = 0, childPosition = -1, tempChildPosition = -1;

    @Override
    public void init(View view) {
        super.init(view);
        // The style filter row is only made visible for the DESIGNER role; for other roles its
        // visibility is whatever the layout sets.
        if ("DESIGNER".equals(UserRoleUtils.getUserRole())) {
            llStyle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list);
    }

    protected void onClick(View v) {
        if (v.getId() == R.id.tv_style) {
            selectStyle();
        }
    }

    //选择风格
    private void selectStyle() {
        // Styles are cached on the parent fragment, so they are requested from the server only
        // while that cache is null.
        if (((FragDesigner) getParentFragment()).getStyles() == null) {
            //获取风格
            getStyles();
        } else {
            showStylesPop();
        }
    }

    //获取风格
    private void getStyles() {
        // On success the result is cached on the parent before the popup opens, so later clicks
        // skip the request; errors go to ThrowableAction and no popup is shown.
        ApiServiceUtils.provideDesignerService().getStyleList(new ParamsUtil().getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<SpecialityListModel>>(getActivity()) {
                               @Override
                               public void onSuccessedCall(List<SpecialityListModel> data, String msg) {
                                   ((FragDesigner) getParentFragment()).setStyles(data);
                                   showStylesPop();
                               }
                           },
                        new ThrowableAction());
    }

    //显示风格对话框
    private void showStylesPop() {
        // Styles are cached on the parent fragment, so the parent must be a FragDesigner. This
        // inserts a "全部" entry at index 0 of a copy, not of that cached list itself. Parent index
        // 0 therefore means no style filter.
        List<SpecialityListModel> parentStyles = ((FragDesigner) getParentFragment()).getStyles();
        // With no styles there is nothing to pick, so no popup is shown.
        if (parentStyles.size() == 0) return;
        parentStyles.add(0, new SpecialityListModel(null, "全部"));
        View viewPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_style, null);
        RecyclerView rv_parent = viewPop.findViewById(R.id.rv_parent);
        rv_parent.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerAdapter<SpecialityListModel> adapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel data, int position) {
                TextView view = holder.setText(R.id.item_design_date_name, data.getName());
                view.setTextColor(Color.parseColor("#312E38"));
                // Binding the highlighted parent row also fills the child list with that parent's
                // children, preceded by a "全部" entry carrying the parent's own code, so choosing
                // it filters by the whole parent style.
                if (parentPosition == position) {
                    view.setTextColor(Color.parseColor("#4F08FF"));
                    List<SpecialityListModel> childs = null;
                    if (parentStyles.get(position).getChilds() != null) {
                        childs = new ArrayList<>(parentStyles.get(position).getChilds());
                        childs.add(0, new SpecialityListModel(parentStyles.get(position).getCode(), "全部"));
                    }
                    childAdapter.setDatas(childs);
                }
            }
        };

        RecyclerView rv_child = viewPop.findViewById(R.id.rv_child);
        rv_child.setLayoutManager(new LinearLayoutManager(getContext()));
        // childAdapter must exist before the parent adapter gets data at the end of this method,
        // because binding the highlighted parent row writes into it.
        rv_child.setAdapter(childAdapter = new RecyclerAdapter<SpecialityListModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, SpecialityListModel data, int position) {
                TextView view = holder.setText(R.id.item_design_date_name, data.getName());
                view.setTextColor(Color.parseColor("#312E38"));
                if (tempChildPosition == position) {
                    view.setTextColor(Color.parseColor("#4F08FF"));
                }
            }
        });

        childAdapter.setOnItemClickListener(((view, position) -> {
            // Tapping the already chosen child does nothing and leaves the popup open.
            if (tempChildPosition == position) return;
            this.tempChildPosition = position;
            childPosition = position;
            selectCode = childAdapter.getDatas().get(position).getCode();
            // Child 0 is the added "全部" entry, so the label shows only the parent name; for
            // example parent "P" with child "B" at index 2 gives "P·B" and selectCode becomes B's
            // code.
            if (childPosition == 0) {
                tvStyle.setText(parentStyles.get(parentPosition).getName());
            } else {
                tvStyle.setText(String.format("%s·%s", parentStyles.get(parentPosition).getName(), childAdapter.getDatas().get(position).getName()));
            }
            // Reloads the list so loadDatas sends the new selectCode.
            refreshDatas();
            CommonPopupWindow.dismiss();
        }));

        rv_parent.setAdapter(adapter);
        adapter.setOnItemClickListener(((view, position) -> {
            int lastPosition = parentPosition;
            // Tapping the current parent row only closes the popup when it is row 0; otherwise the
            // popup stays open for a child choice.
            if (parentPosition == position) {
                if (position == 0)
                    CommonPopupWindow.dismiss();
                return;
            }
            this.parentPosition = position;
            tempChildPosition = -1;
            // Row 0 clears the whole filter at once, with no child step: it resets the code and
            // label and reloads.
            if (position == 0) {
                childPosition = -1;
                selectCode = null;
                tvStyle.setText("风格");
                refreshDatas();
                CommonPopupWindow.dismiss();
            } else {
                // Picking another parent only swaps the child list and moves the highlight;
                // selectCode stays as it was until a child is tapped.
                List<SpecialityListModel> childs = null;
                if (parentStyles.get(position).getChilds() != null) {
                    childs = new ArrayList<>(parentStyles.get(position).getChilds());
                    childs.add(0, new SpecialityListModel(parentStyles.get(position).getCode(), "全部"));
                }
                childAdapter.setDatas(childs);
                // Both the old and the new rows are redrawn so the highlight colour moves from one
                // to the other.
                adapter.notifyItemChanged(lastPosition);
                adapter.notifyItemChanged(parentPosition);
            }
        }));

        adapter.setDatas(parentStyles);

        // The popup is anchored to the style label and spans the full screen width.
        CommonPopupWindow.popupW(viewPop, tvStyle, 0, 0, ScreenUtils.getScreenWidth());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchDesignerGroupModel model, int position) {
        super.bindDataView(holder, model, position);
        TextView item_designer_list_name = holder.getView(R.id.item_designer_list_name);
        TextView item_designer_list_sell = holder.getView(R.id.item_designer_list_sell);
        TextView item_designer_list_address = holder.getView(R.id.item_designer_list_address);
        TextView item_designer_list_tag = holder.getView(R.id.item_designer_list_tag);
        TextView item_designer_list_tag1 = holder.getView(R.id.item_designer_list_tag1);
        TextView item_designer_list_tag2 = holder.getView(R.id.item_designer_list_tag2);
        ImageView item_designer_list_avatar = holder.getView(R.id.item_designer_list_avatar);
        Button item_goods_detail_attention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar item_designer_list_ratingBar = holder.getView(R.id.item_designer_list_ratingBar);


        // Fills up to three tag views from the group's proficiency string.
        Utils.setProficientListStr(model.getProficientListStr(), item_designer_list_tag, item_designer_list_tag1, item_designer_list_tag2);
        // Text, text colour and background all switch together on the follow state, so a changed
        // flag needs a rebind to show.
        item_goods_detail_attention.setText(model.isIsAttention() ? "已关注" : "关注");
        item_goods_detail_attention.setTextColor(ContextCompat.getColor(getContext(), model.isIsAttention() ? R.color.color_body_gray : R.color.color_white));
        item_goods_detail_attention.setBackgroundResource(model.isIsAttention() ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
        // Name and region are hidden when empty so no blank line is left.
        item_designer_list_name.setVisibility(TextUtils.isEmpty(model.getGroupName()) ? View.GONE : View.VISIBLE);
        item_designer_list_address.setVisibility(TextUtils.isEmpty(model.getRegion()) ? View.GONE : View.VISIBLE);
        item_designer_list_name.setText(model.getGroupName());
        item_designer_list_address.setText(model.getRegion());
        // Shows the order count followed by "单", for example 12 gives "12单".
        item_designer_list_sell.setText(model.getTotalOrder() + "单");
        item_designer_list_ratingBar.setRating(model.getStar());
        GlideUtils.displayAvatar(getActivity(), model.getHeadPortraitUrl(), item_designer_list_avatar);
        bannerRecyclerView(holder, model, position);
        // The click reads the flag when it fires, so after a successful toggle and rebind the same
        // button performs the opposite call.
        item_goods_detail_attention.setOnClickListener(v -> {
            if (model.isIsAttention()) {
                cancelAttention(model);
            } else {
                attention(model);
            }
        });
    }

    /**
     * Builds a horizontal strip of the group's images inside the row; a new layout manager and
     * adapter are created on every bind.
     */
    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, SearchDesignerGroupModel model, int position) {
        RecyclerView listRecyclerView = holder.getView(R.id.item_designer_list_banner);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter<SearchDesignerGroupModel.ImageUrlsBean> mAdapter = new RecyclerAdapter<SearchDesignerGroupModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, SearchDesignerGroupModel.ImageUrlsBean data, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams params = viewParent.getLayoutParams();
                // Each thumbnail is a square one third of the screen width less 30dp; on a 1080px
                // screen where 30dp is 90px, each is (1080 - 90) / 3 = 330px.
                params.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(15 * 2f)) / 3f);
                params.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(15 * 2f)) / 3f);
                viewParent.setLayoutParams(params);
                ImageView item_avatar_image = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommon(FragDesignerGroupList.this.getActivity(), data.getImageUrl(), item_avatar_image);
            }
        };

        listRecyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens the product detail for that image's id, passed under "mId2s".
        mAdapter.setDatas(model.getImageUrls())
                .setOnItemClickListener((view, position1) -> {
                    SearchDesignerGroupModel.ImageUrlsBean bean = mAdapter.getItem(position1);
                    Bundle bundle = new Bundle();
                    bundle.putString("mId2s", bean.getId());
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
                });
    }

    @Override
    protected void onItemClick(View v, SearchDesignerGroupModel data, int position) {
        super.onItemClick(v, data, position);
        Bundle budle = new Bundle();
        // The group id is passed to the detail screen under "mIds".
        budle.putString("mIds", data.getGroupId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerGroupDetail.class, budle);
    }

    //关注
    private void attention(SearchDesignerGroupModel model) {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", model.getGroupId());
        params.put("attentionType", "2");
        // Both success callbacks, with or without data, do the same work, so the button updates
        // whichever way the server replies.
        ApiServiceUtils.provideDesignerService().actionAttention(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                               @Override
                               public void onSuccessedCall(Object data, String msg) {
                                   ToastUtils.showShort("关注成功");
                                   model.setIsAttention(true);
                                   // Redraws the whole list so the row's button picks up the new
                                   // follow state.
                                   mAdapter.notifyDataSetChanged();
                                   // The event carries this class's simple name so this fragment's
                                   // own subscriber can ignore it and not reload what it already
                                   // updated.
                                   EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupList.this.getClass().getSimpleName()));
                               }

                               @Override
                               public void onSuccessedNoDataCall(String msg) {
                                   super.onSuccessedNoDataCall(msg);
                                   ToastUtils.showShort("关注成功");
                                   model.setIsAttention(true);
                                   mAdapter.notifyDataSetChanged();
                                   EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupList.this.getClass().getSimpleName()));
                               }
                           },
                        new ThrowableAction());
    }

    //取消关注
    private void cancelAttention(SearchDesignerGroupModel model) {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", model.getGroupId());
        params.put("attentionType", "2");
        // Mirrors attention with the cancel endpoint, setting the flag back to false on either
        // success callback.
        ApiServiceUtils.provideDesignerService().cancelAttention(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                               @Override
                               public void onSuccessedCall(Object data, String msg) {
                                   ToastUtils.showShort("取消成功");
                                   model.setIsAttention(false);
                                   mAdapter.notifyDataSetChanged();
                                   EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupList.this.getClass().getSimpleName()));
                               }

                               @Override
                               public void onSuccessedNoDataCall(String msg) {
                                   super.onSuccessedNoDataCall(msg);
                                   ToastUtils.showShort("取消成功");
                                   model.setIsAttention(false);
                                   mAdapter.notifyDataSetChanged();
                                   EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupList.this.getClass().getSimpleName()));
                               }
                           },
                        new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // selectCode is null when no style is chosen, and is otherwise the parent or child style
        // code from the popup.
        params.put("searchTarget", selectCode);
        ApiServiceUtils.provideSearchService().searchDesignerGroup(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchDesignerGroupModel>>(getActivity(), !isRefresh) {
                               @Override
                               public void onSuccessedCall(BaseListModel<SearchDesignerGroupModel> data, String msg) {
                                   // Hands the total and the page items to the base class, which
                                   // places them in the list.
                                   setRecyclerData(data.getTotal(), data.getList());
                               }

                               @Override
                               public void onFailedCall(String code, String msg, BaseListModel<SearchDesignerGroupModel> data) {
                                   super.onFailedCall(code, msg, data);
                                   // On a server failure the list is shown as empty.
                                   setEmpty();
                               }
                           },
                        new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AttentionEvent event) {
        // Reloads only for designer-group follow changes posted by another screen; events this
        // class posted itself are skipped because its row was already updated locally.
        if (event.getType() == AttentionEvent.type_designerGroup && !TextUtils.equals(event.getClsName(), getClass().getSimpleName())) {
            refreshDatas();
        }
    }
}
