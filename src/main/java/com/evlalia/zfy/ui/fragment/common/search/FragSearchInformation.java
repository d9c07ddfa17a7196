/*
 * Lists information articles that match a keyword, fetched page by page from the search service's
 * consult endpoint. updateDatas stores the keyword, clears old rows and triggers a refresh.
 * loadDatas then sends that keyword with the current page number and size and the logged-in user
 * id. A successful reply goes to setRecyclerData with its total, and a failed one shows the
 * empty-search state. Each row shows a title, keyword, date and remote image, and a tap opens the
 * article detail with the row's id.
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
import com.evlalia.zfy.model.SearchInformationModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

public class FragSearchInformation extends BaseRecyclerView<SearchInformationModel> {
    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_information_list, false, true);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchInformationModel data, int position) {
        super.bindDataView(holder, data, position);
        final View      information_interval   = holder.getView(R.id.item_information_interval);
        final ImageView information_image    = holder.getView(R.id.item_information_image);
        final TextView  information_title    = holder.getView(R.id.item_information_title);
        final TextView  information_des      = holder.getView(R.id.item_information_des);
        final TextView  information_date     = holder.getView(R.id.item_information_date);

        information_title.setText(data.getTitle());
        // The description line shows the article's keyword field, not a summary.
        information_des.setText(data.getKeyword());
        information_date.setText(data.getCreateDate());
        GlideUtils.displayCommon(getActivity(), data.getImageUrl(), information_image);
        // Only the first row shows the top spacer. Recycled holders need the GONE branch to hide
        // it again.
        information_interval.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(final View view, SearchInformationModel data, int position) {
        super.onItemClick(view, data, position);
        Bundle infoParams = new Bundle();
        // The detail page gets a true flag under mDatas and the article id under mIds. Its title
        // is fixed as the Chinese for information detail.
        infoParams.putBoolean("mDatas", true);
        infoParams.putString("mIds", data.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), "资讯详情", FragInformationDetail.class, infoParams); //跳转到资讯详情页面
    }

    @Override
    public void loadDatas(boolean isSilent) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        // productType is always sent as an empty string.
        paramsUtil.put("productType", "");
        paramsUtil.put("searchTarget",keywords);
        paramsUtil.put("userId", LoginUtils.userId());
        ApiServiceUtils.provideSearchService().searchConsult(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SearchInformationModel>>(
                        getActivity(), !isSilent) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SearchInformationModel> modelList, String message) {
                        // TYPE_SEARCH tags this data as search results, and the reply's total is
                        // passed along with the page.
                        setRecyclerData(TYPE_SEARCH, modelList.getTotal(), modelList.getList());
                    }

                    @Override
                    public void onFailedCall(String eCode, String eMessage, BaseListModel<SearchInformationModel> modelList) {
                        super.onFailedCall(eCode, eMessage, modelList);
                        setEmptySearch();
                    }
                }, new ThrowableAction());
    }

    protected void updateDatas(String keywords) {
        this.keywords = keywords;
        if (mAdapter != null) mAdapter.clearData();
        refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_information_item;
    }
}
