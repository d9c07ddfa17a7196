/*
 * Lists studios (design groups) that match a search keyword. Rows use the same layout as the
 * designer search, filled from group fields: group name, region, order count, star rating, styles,
 * a follow button and an image strip. updateDatas stores the keyword, clears the rows and calls
 * refreshDatas. loadDatas posts the keyword with the base page number and size to
 * searchDesignerGroup and hands the page to setRecyclerData. Following and unfollowing use
 * attention type "2" with the group id, then flip the row's flag and rebind so the button redraws.
 * Tapping a row opens the studio detail screen by group id.
 */
package com.evlalia.zfy.ui.fragment.common.search;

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

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.SearchDesignerGroupModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerGroupDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 功 能 描 述：搜索工作室
 */

public class FragSearchDesignerGroup extends BaseRecyclerView<SearchDesignerGroupModel> {

    /**
     * The row layout is shared with designer search, so group fields fill views whose ids are
     * named for designers.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list, false, true);
    }

    /**
     * The follow button's text, color and background all follow isIsAttention; flipping that flag
     * and notifying the adapter is what updates it after a request.
     */
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchDesignerGroupModel data, int position) {
        super.bindDataView(holder, data, position);
        TextView name = holder.getView(R.id.item_designer_list_name);
        TextView sell = holder.getView(R.id.item_designer_list_sell);
        TextView address = holder.getView(R.id.item_designer_list_address);
        TextView tag = holder.getView(R.id.item_designer_list_tag);
        ImageView avatar = holder.getView(R.id.item_designer_list_avatar);
        Button attention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar rating_bar = holder.getView(R.id.item_designer_list_ratingBar);

        // Joins comma-separated styles with spaces, each followed by one space: "x,y,z" becomes "x
        // y z ". With an empty or null style, the tag text is not set here.
        if (!TextUtils.isEmpty(data.getStyle())) {
            String[] datas = data.getStyle().split(",");
            String style = "";
            for (int i = 0; i < datas.length; i++) {
                style = style + datas[i] + " ";
            }
            tag.setText( style);
        }

        attention.setText(data.isIsAttention() ? "已关注" : "关注");
        attention.setTextColor(ContextCompat.getColor(getContext(), data.isIsAttention() ? R.color.color_body_gray : R.color.color_white));
        attention.setBackgroundResource(data.isIsAttention() ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
        // The group name fills the name view, which is hidden when the name is empty or null; the
        // region is handled the same way.
        name.setVisibility(!TextUtils.isEmpty(data.getGroupName()) ? View.VISIBLE : View.GONE);
        address.setVisibility(!TextUtils.isEmpty(data.getRegion()) ? View.VISIBLE : View.GONE);
        name.setText(data.getGroupName());
        address.setText(data.getRegion());
        // Order count plus a unit suffix: 7 becomes "7单".
        sell.setText(data.getTotalOrder() + "单");
        rating_bar.setRating(data.getStar());
        GlideUtils.displayAvatar(getActivity(), data.getHeadPortraitUrl(), avatar);

        // The nested image strip is rebuilt on each bind to show this group's images.
        bannerRecyclerView(holder, data, position);
        // The flag is read at click time, so each tap sends whichever request is opposite to the
        // current state.
        attention.setOnClickListener(view -> {
            if (data.isIsAttention())
                cancelAttention(data);
            else
                attention(data);
        });
    }

    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, SearchDesignerGroupModel data, int position) {
        RecyclerView banner_recyclerView = holder.getView(R.id.item_designer_list_banner);
        banner_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // A new horizontal layout manager and adapter are created on each bind, fed from
        // getImageUrls.
        RecyclerAdapter<SearchDesignerGroupModel.ImageUrlsBean> recyclerAdapter = new RecyclerAdapter<SearchDesignerGroupModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, SearchDesignerGroupModel.ImageUrlsBean bean, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams layoutParams = viewParent.getLayoutParams();
                // Square tiles, one third of the screen width after 30dp is subtracted. With a
                // width of 720 and dip2px(30) returning 60, each side is (720 - 60) / 3 = 220
                // pixels.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3f);
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3f);
                viewParent.setLayoutParams(layoutParams);
                ImageView item_avatar_image = holder.getView( R.id.item_avatar_image);
                GlideUtils.displayCommon(getActivity(), bean.getImageUrl(), item_avatar_image);
            }
        };
        banner_recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(data.getImageUrls());
    }

    @Override
    protected void onItemClick(View v, SearchDesignerGroupModel data, int position) {
        super.onItemClick(v, data, position);
        Bundle bundle = new Bundle();
        // Passes the group id under "mIds", unlike designer search, which passes a user id under
        // "mDatas".
        bundle.putString("mIds", data.getGroupId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerGroupDetail.class, bundle);
    }

    /**
     * Follows by group id, with type "2". Both success callbacks apply the same change, so the row
     * updates whether or not the response has data. On any other outcome the flag is left as it
     * was.
     */
    private void attention(SearchDesignerGroupModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", data.getGroupId());
        paramsUtil.put("attentionType", "2");//1用户关注设计师,2用户关注工作室
        ApiServiceUtils.provideDesignerService().actionAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            @Override
            public void onSuccessedCall(Object bean, String msg) {
                ToastUtils.showShort("关注成功");
                // Changes the bound model in place; notifyDataSetChanged rebinds every row,
                // redrawing this button from the new flag.
                data.setIsAttention(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessedNoDataCall(String msg) {
                super.onSuccessedNoDataCall(msg);
                ToastUtils.showShort("关注成功");
                data.setIsAttention(true);
                mAdapter.notifyDataSetChanged();
            }
        }, new ThrowableAction());
    }

    /**
     * Same id and type as attention but calls cancelAttention, and clears the flag on either
     * success callback.
     */
    private void cancelAttention(SearchDesignerGroupModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", data.getGroupId());
        paramsUtil.put("attentionType", "2");//1用户关注设计师,2用户关注工作室
        ApiServiceUtils.provideDesignerService().cancelAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            @Override
            public void onSuccessedCall(Object bean, String msg) {
                ToastUtils.showShort("取消成功");
                data.setIsAttention(false);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessedNoDataCall(String msg) {
                super.onSuccessedNoDataCall(msg);
                ToastUtils.showShort("取消成功");
                data.setIsAttention(false);
                mAdapter.notifyDataSetChanged();
            }
        }, new ThrowableAction());
    }

    /**
     * One page request: base page number and size, an empty productType, the current keywords as
     * searchTarget and the logged-in user's id.
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("productType", "");
        paramsUtil.put("searchTarget", keywords);
        paramsUtil.put("userId", LoginUtils.userId());
        // BaseAction gets !isRefresh, so refresh and load-more calls build it with opposite flags.
        ApiServiceUtils.provideSearchService().searchDesignerGroup(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchDesignerGroupModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SearchDesignerGroupModel> datas, String message) {
                        // Gives the base class the total count and this page's list under
                        // TYPE_SEARCH.
                        setRecyclerData(TYPE_SEARCH, datas.getTotal(), datas.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String desc, BaseListModel<SearchDesignerGroupModel> data) {
                        super.onFailedCall(code, desc, data);
                        // After the base failure handling, the list switches to its empty-search
                        // state.
                        setEmptySearch();
                    }

                }, new ThrowableAction());
    }

    /**
     * Called by the host on each search. It stores the keyword that loadDatas reads, drops old
     * rows so they do not mix with new results, and reloads. mAdapter may be null if this page has
     * not built its list yet, which is why the clear is guarded.
     */
    protected void updateDatas(String keywords) {
        this.keywords = keywords;
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        refreshDatas();
    }


    /**
     * Uses the same frag_designer layout as designer search.
     */
    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

}
