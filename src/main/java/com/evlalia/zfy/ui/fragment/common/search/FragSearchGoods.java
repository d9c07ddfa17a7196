/*
 * Shows a search result list with the design-list item layout, but its binder sets no item content
 * and loadDatas sends no request, so the list ends straight in the empty-search state. Changing
 * keywords clears the adapter and refreshes, and tapping any item opens the goods detail page.
 */
package com.evlalia.zfy.ui.fragment.common.search;

import android.view.View;
import android.widget.ImageView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.SearchStoryModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.goods.FragGoodsDetail;
import com.evlalia.zfy.utils.JumpUtils;

public class FragSearchGoods extends BaseRecyclerView<SearchStoryModel> {
    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_my_design_list, 2, false, true, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SearchStoryModel data, int position) {
        super.bindDataView(holder, data, position);
        final View   itemInterval    = holder.getView(R.id.item_goods_interval);
        final ImageView itemImage       = holder.getView(R.id.item_avatar_image);
        // Only positions 0 and 1 show the top spacer. The GONE branch matters because a recycled
        // holder keeps its last visibility.
        itemInterval.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(final View view, SearchStoryModel data, int position) {
        super.onItemClick(view, data, position);
        JumpUtils.setTitleToSwitch(getActivity(),"", FragGoodsDetail.class); //跳转到商品详情页面
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        setEmptySearch();
    }

    protected void updateDatas(String keywords) {
        this.keywords = keywords;
        // Clearing first drops the previous keyword's rows before the refresh.
        if (mAdapter != null) mAdapter.clearData();
        refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_goods_collect;
    }
}
