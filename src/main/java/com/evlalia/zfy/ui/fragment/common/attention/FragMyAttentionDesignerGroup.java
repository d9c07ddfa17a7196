/*
 * Shows the signed-in user's followed designer groups as a paged list built on BaseRecyclerView,
 * and each row carries a horizontal strip of square image thumbnails. loadDatas posts the page
 * number and page size, passes the total and the list to setRecyclerData, and falls back to
 * setEmpty when the call fails. Tapping a row opens the group detail, tapping a thumbnail opens a
 * product detail, and the follow button of a followed row cancels the follow. A cancel removes the
 * row locally and posts an AttentionEvent tagged with this class's simple name; eventBus refreshes
 * only for events from other senders, and a login also refreshes.
 */
package com.evlalia.zfy.ui.fragment.common.attention;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.event.MainPanelEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.MyAttentionGroupListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerGroupDetail;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragMyAttentionDesignerGroup extends BaseRecyclerView<MyAttentionGroupListModel> {

    /**
     * Builds a fresh horizontal adapter for the row's nested RecyclerView on every bind, so the
     * strip always shows the images of the item now bound to that holder.
     */
    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, MyAttentionGroupListModel item, int position) {
        RecyclerView recyclerView = holder.getView(R.id.item_designer_list_banner);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter adapter = new RecyclerAdapter<MyAttentionGroupListModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, MyAttentionGroupListModel.ImageUrlsBean model, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams params = viewParent.getLayoutParams();
                // Each thumbnail is square: a third of the screen width after subtracting
                // dip2px(30). For example, if getScreenWidth returns 1080 and dip2px(30) returns
                // 90, both sides become 990 / 3 = 330 pixels, and the int cast drops any fraction.
                params.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3.0F);
                params.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3.0F);
                viewParent.setLayoutParams(params);
                ImageView imageView = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommon(FragMyAttentionDesignerGroup.this.getActivity(), model.getImageUrl(), imageView);
            }
        };
        recyclerView.setAdapter(adapter);
        // The lambda's index is named position1 because position is already the enclosing method's
        // parameter. The cast is needed because adapter is declared with the raw RecyclerAdapter
        // type, so getItem returns an untyped value.
        adapter.setDatas(item.getImageUrls()).setOnItemClickListener((view, position1) -> {
            MyAttentionGroupListModel.ImageUrlsBean bean = (MyAttentionGroupListModel.ImageUrlsBean) adapter.getItem(position1);
            Bundle bundle = new Bundle();
            // The thumbnail's own id goes under the key "mId2s" to open the product detail, unlike
            // the "mIds" key used for the group detail.
            bundle.putString("mId2s", bean.getId());
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
        });
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        // mPageNum and mPageSize are fields of BaseRecyclerView, so the page fetched depends on
        // the paging state the base class keeps.
        ParamsUtil builder = new ParamsUtil();
        builder.put("pageNum", mPageNum);
        builder.put("pageSize", mPageSize);
        ApiServiceUtils.provideDesignerService().myAttentionGroup(builder.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<MyAttentionGroupListModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<MyAttentionGroupListModel> model, String msg) {
                        // Both the total count and this page's entries come from the same
                        // BaseListModel response; merging them into the list is left to
                        // setRecyclerData.
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<MyAttentionGroupListModel> model) {
                        super.onFailedCall(code, msg, model);
                        // The base failure handling runs first, and setEmpty then puts the list
                        // into its empty state whatever the error code.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, MyAttentionGroupListModel item, int position) {
        super.bindDataView(holder, item, position);
        TextView name = holder.getView(R.id.item_designer_list_name);
        TextView sell = holder.getView(R.id.item_designer_list_sell);
        TextView address = holder.getView(R.id.item_designer_list_address);
        TextView tag = holder.getView(R.id.item_designer_list_tag);
        ImageView avatar = holder.getView(R.id.item_designer_list_avatar);
        Button mAttention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar ratingbar = holder.getView(R.id.item_designer_list_ratingBar);
        // Styles are joined with a space after each entry, so ["modern", "minimal"] becomes
        // "modern minimal ". An empty list sets an empty string, and a null list leaves the tag
        // text as it was.
        if (item.getStyles() != null) {
            String styles = "";
            for (int i = 0; i < item.getStyles().size(); i++) {
                styles += item.getStyles().get(i) + " ";
            }
            tag.setText(styles);
        }
        // The label, text colour and background all follow isIsAttention: a followed row shows
        // "已关注" (following) on the gray outline background, and any other row shows "关注" (follow)
        // in white on the login button background.
        mAttention.setText(item.isIsAttention() ? "已关注" : "关注");
        mAttention.setTextColor(ContextCompat.getColor(getContext(), item.isIsAttention() ? R.color.color_body_gray : R.color.color_white));
        mAttention.setBackgroundResource(item.isIsAttention() ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
        // Name and region each go GONE when their text is null or empty, so a row without a region
        // collapses that line.
        name.setVisibility(!TextUtils.isEmpty(item.getGroupName())? View.VISIBLE : View.GONE);
        address.setVisibility(TextUtils.isEmpty(item.getRegion())? View.GONE : View.VISIBLE);
        name.setText(item.getGroupName());
        address.setText(item.getRegion());
        // The order count gets the suffix "单" (orders); for example, 12 is shown as "12单".
        sell.setText(item.getTotalOrder() + "单");
        ratingbar.setRating(item.getStar());
        GlideUtils.displayAvatar(getActivity(), item.getHeadUrl(), avatar);
        bannerRecyclerView(holder, item, position);
        // The click acts only on rows that are already followed, calling cancelAttention; tapping
        // a row that is not followed does nothing here.
        mAttention.setOnClickListener(v -> {
            if (item.isIsAttention()) {
                cancelAttention(item);
            }
        });
    }

    @Override
    protected void onItemClick(View view, MyAttentionGroupListModel item, int position) {
        super.onItemClick(view, item, position);
        Bundle bundle = new Bundle();
        // The group id is converted to a string and sent under "mIds" to open
        // FragDesignerGroupDetail.
        bundle.putString("mIds",String.valueOf(item.getGroupId()));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerGroupDetail.class, bundle);
    }

    /**
     * Sends the group id as attentionId together with attentionType "2". On success the list is
     * updated locally instead of reloaded, unless no rows remain.
     */
    private void cancelAttention(MyAttentionGroupListModel item) {
        ParamsUtil builder = new ParamsUtil();
        builder.put("attentionId", item.getGroupId());
        builder.put("attentionType", "2");
        ApiServiceUtils.provideDesignerService().cancelAttention(builder.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object model, String msg) {
                        ToastUtils.showShort("取消成功");
                        // Removes the row, then posts the event tagged with this class's simple
                        // name so this fragment's own handler skips it. refreshDatas runs only
                        // once the adapter holds no rows.
                        mAdapter.removeData(item);
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragMyAttentionDesignerGroup.this.getClass().getSimpleName()));
                        if (mAdapter.getDatas().size() == 0) {
                            refreshDatas();
                        }
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("取消成功");
                        mAdapter.removeData(item);
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragMyAttentionDesignerGroup.this.getClass().getSimpleName()));
                        if (mAdapter.getDatas().size() == 0) {
                            refreshDatas();
                        }
                    }
                }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AttentionEvent event) {
        // Only designer-group events are handled. An event whose class name equals this class's
        // simple name is skipped, so the cancel posted above does not cause a second refresh.
        // Events from other senders reload the list and post a MainPanelEvent.
        if (event.getType() == AttentionEvent.type_designerGroup) {
            if (!TextUtils.equals(event.getClsName(), FragMyAttentionDesignerGroup.this.getClass().getSimpleName())) {
                refreshDatas();
                EventBus.getDefault().post(new MainPanelEvent());
            }
        }
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // The base class handles the event first; after that, only a login, not a logout, reloads
        // the list.
        if (event.isLogin()) {
            refreshDatas();
        }
    }
}
