/*
 * Lists design works that match a keyword, fetched page by page from the search service's product
 * endpoint, and opens the chosen work's detail page on tap. updateDatas stores the keyword, clears
 * the adapter and refreshes. loadDatas sends that keyword with the current page number and size
 * and the logged-in user id. A successful page and its total go to setRecyclerData, and a failure
 * shows the empty-search state. Each row binds the work image, the author's avatar and name, the
 * title, a date and a like count.
 */
package com.evlalia.zfy.ui.fragment.common.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.SearchProductModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

public class FragSearchProduct extends BaseRecyclerView<SearchProductModel> {
    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_search_production, 2, false, true, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchProductModel data, int position) {
        super.bindDataView(holder, data, position);
        final ImageView dynamic_image     = holder.getView(R.id.item_dynamic_image);
        final ImageView dynamic_avatar    = holder.getView(R.id.item_dynamic_avatar);
        final TextView  dynamic_name      = holder.getView(R.id.item_dynamic_name);
        final TextView  dynamic_title     = holder.getView(R.id.item_dynamic_title);
        final TextView  dynamic_like_count= holder.getView(R.id.item_dynamic_like_count);
        final TextView  dynamic_date      = holder.getView(R.id.item_dynamic_date);

        dynamic_name.setText(data.getRealName());
        dynamic_title.setText(data.getTitle());
        dynamic_date.setText(data.getTheData());
        // String.valueOf is needed because TextView.setText(int) would read the count as a string
        // resource id.
        dynamic_like_count.setText(String.valueOf(data.getLikeCount()));
        GlideUtils.displayCommon(getActivity(), data.getIconUrl(), dynamic_avatar);
        GlideUtils.displayCommon(getActivity(), data.getImageUrl(), dynamic_image);
    }

    @Override
    protected void onItemClick(final View view, SearchProductModel data, int position) {
        super.onItemClick(view, data, position);
        Bundle dataBundle = new Bundle();
        // The detail page receives the designer id converted to a string under mIds, the work id
        // under mId2s, and the author's name and avatar URL under mDatas and mData2s.
        dataBundle.putString("mIds", String.valueOf(data.getDesignerId()));
        dataBundle.putString("mId2s", data.getWorkId());
        dataBundle.putString("mDatas", data.getRealName());
        dataBundle.putString("mData2s", data.getIconUrl());
        // Two fixed flags complete the bundle: mBooleans is false and mTypes is true.
        dataBundle.putBoolean("mBooleans", false);
        dataBundle.putBoolean("mTypes", true);
        // A null title is passed here, not the empty string used by the goods fragments.
        JumpUtils.setTitleWithDataSwitch(getActivity(),null, FragDesignerProductDetail.class, dataBundle);//跳转到作品详情页面
    }

    @Override
    public void loadDatas(boolean isSilent) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        // productType is sent empty, and mPageNum and mPageSize carry the inherited paging state.
        paramsUtil.put("productType", "");
        paramsUtil.put("searchTarget",keywords);
        paramsUtil.put("userId", LoginUtils.userId());
        ApiServiceUtils.provideSearchService().searchProduct(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchProductModel>>(
                        getActivity(), !isSilent) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SearchProductModel> modelList, String message) {
                        setRecyclerData(TYPE_SEARCH, modelList.getTotal(), modelList.getList());
                    }

                    @Override
                    public void onFailedCall(String eCode, String eMessage, BaseListModel<SearchProductModel> modelList) {
                        super.onFailedCall(eCode, eMessage, modelList);
                        setEmptySearch();
                    }
                }, new ThrowableAction());
    }

    protected void updateDatas(String keywords) {
        this.keywords = keywords;
        // Clearing before the refresh keeps the previous keyword's rows from mixing with the new
        // results.
        if (mAdapter != null) mAdapter.clearData();
        refreshDatas();
    }
}
