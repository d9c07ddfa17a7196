/*
 * Lists designers that match a search keyword, one row each. A row shows the name, region, order
 * count, star rating, style tags, a follow button and a horizontal strip of square images. The
 * host calls updateDatas with a keyword, which stores it, clears the rows and calls refreshDatas.
 * loadDatas builds the request from that keyword plus the base class's page number and size, then
 * passes the result to setRecyclerData. Tapping a row opens the designer detail screen. The follow
 * button calls the follow or unfollow service, flips the row's flag and rebinds the list so the
 * button redraws.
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
import com.evlalia.zfy.model.SearchDesignerModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 功 能 描 述：搜索设计师
 */

public class FragSearchDesigner extends BaseRecyclerView<SearchDesignerModel> {

    /**
     * Uses the same row layout as the studio search list.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list, false, true);
    }

    /**
     * The follow button's text, color and background all derive from isIsAttention, so flipping
     * that flag and notifying the adapter is enough to redraw it.
     */
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchDesignerModel data, int position) {
        super.bindDataView(holder, data, position);
        TextView name = holder.getView(R.id.item_designer_list_name);
        TextView sell = holder.getView(R.id.item_designer_list_sell);
        TextView address = holder.getView(R.id.item_designer_list_address);
        TextView tag = holder.getView(R.id.item_designer_list_tag);
        ImageView avatar = holder.getView(R.id.item_designer_list_avatar);
        Button attention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar rating_bar = holder.getView(R.id.item_designer_list_ratingBar);

        // Joins comma-separated styles with spaces, each followed by one space: "a,b" becomes "a b
        // ". When the style is empty or null, the tag text is not set here.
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
        // Name and region are hidden when empty or null.
        name.setVisibility(!TextUtils.isEmpty(data.getRealName()) ? View.VISIBLE : View.GONE);
        address.setVisibility(!TextUtils.isEmpty(data.getRegion()) ? View.VISIBLE : View.GONE);
        name.setText(data.getRealName());
        address.setText(data.getRegion());
        // Order count with a unit suffix: 12 becomes "12单".
        sell.setText(data.getTotalOrder() + "单");
        rating_bar.setRating(data.getStar());
        GlideUtils.displayAvatar(getActivity(), data.getHeadPortraitUrl(), avatar);

        // The nested image strip is rebuilt on every bind, so it shows this row's images.
        bannerRecyclerView(holder, data, position);
        // The flag is read at click time, so after a successful follow the same button sends an
        // unfollow next.
        attention.setOnClickListener(view -> {
            if (data.isIsAttention())
                cancelAttention(data);
            else
                attention(data);
        });
    }

    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, SearchDesignerModel data, int position) {
        RecyclerView banner_recyclerView = holder.getView(R.id.item_designer_list_banner);
        banner_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // A new horizontal layout manager and adapter are created on each bind, fed straight from
        // getImageUrls.
        RecyclerAdapter<SearchDesignerModel.ImageUrlsBean> recyclerAdapter = new RecyclerAdapter<SearchDesignerModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, SearchDesignerModel.ImageUrlsBean bean, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams layoutParams = viewParent.getLayoutParams();
                // Each tile is a square, one third of the screen width after 30dp is subtracted.
                // With a width of 1080 and dip2px(30) returning 90, each side is (1080 - 90) / 3 =
                // 330 pixels, truncated to int.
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
    protected void onItemClick(View v, SearchDesignerModel data, int position) {
        super.onItemClick(v, data, position);
        Bundle bundle = new Bundle();
        // The numeric user id is turned into a string and passed under "mDatas".
        bundle.putString("mDatas", data.getUserId() + "");
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerDetail.class, bundle);
    }

    /**
     * Follows the designer by user id. Both success callbacks make the same change, so the row
     * updates whether or not the response carries data. On any other outcome the flag is not
     * changed here.
     */
    private void attention(SearchDesignerModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", data.getUserId());
        paramsUtil.put("attentionType", "1");//1用户关注设计师,2用户关注工作室
        ApiServiceUtils.provideDesignerService().actionAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            @Override
            public void onSuccessedCall(Object bean, String msg) {
                ToastUtils.showShort("关注成功");
                // Changes the bound model in place and rebinds the whole list, which redraws this
                // row's button from the new flag.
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
     * Sends the same id and type as attention but calls cancelAttention, and clears the flag on
     * either success callback.
     */
    private void cancelAttention(SearchDesignerModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", data.getUserId());
        paramsUtil.put("attentionType", "1");//1用户关注设计师,2用户关注工作室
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
     * Builds one page request from the base page number and size, an empty productType, the
     * current keywords as searchTarget and the logged-in user's id.
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("productType", "");
        paramsUtil.put("searchTarget", keywords);
        paramsUtil.put("userId", LoginUtils.userId());
        // BaseAction receives !isRefresh, so refresh and load-more calls build it with opposite
        // flags.
        ApiServiceUtils.provideSearchService().searchDesigner(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchDesignerModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SearchDesignerModel> datas, String message) {
                        // Hands the total count and this page's list to the base class under
                        // TYPE_SEARCH.
                        setRecyclerData(TYPE_SEARCH, datas.getTotal(), datas.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String desc, BaseListModel<SearchDesignerModel> data) {
                        super.onFailedCall(code, desc, data);
                        // After the base failure handling, the list switches to its empty-search
                        // state.
                        setEmptySearch();
                    }

                }, new ThrowableAction());
    }

    /**
     * Called by the host on each search. It stores the keyword that loadDatas reads, drops old
     * rows so they do not mix with new results, and reloads. mAdapter may still be null if this
     * page has not built its list yet, hence the check.
     */
    protected void updateDatas(String keywords) {
        this.keywords = keywords;
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        refreshDatas();
    }


    /**
     * Shares the frag_designer layout with the studio search page.
     */
    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

}
