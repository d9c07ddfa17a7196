/*
 * Shows a goods search result list whose item images come from local drawable resources and are
 * sized from the screen width and each item's scale. No request is sent here: loadDatas ends the
 * pull-to-refresh and, half a second later, hides the loading dialog and shows the empty-search
 * state. Tapping any item opens the goods detail page.
 */
package com.evlalia.zfy.ui.fragment.common.search;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.GoodsListModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.goods.FragGoodsDetail;
import com.evlalia.zfy.utils.JumpUtils;

public class FragSearchGoodList extends BaseRecyclerView<GoodsListModel> {
    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_goods_collect_list, 2, false, true, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GoodsListModel data, int position) {
        super.bindDataView(holder, data, position);
        final View   itemInterval    = holder.getView(R.id.item_goods_interval);
        final ImageView itemImage       = holder.getView(R.id.item_avatar_image);
        final RelativeLayout.LayoutParams itemImageLayoutParams = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
        // Height is half of the screen width minus 40dp, times the item's scale, truncated to int.
        // For example, a 1080px screen where 40dp is 120px with a scale of 1.5 gives
        // (1080-120)/2*1.5 = 720px.
        itemImageLayoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40f)) / 2f * data.getScale());
        itemImage.setLayoutParams(itemImageLayoutParams);
        itemImage.setImageResource(data.getImg());
        // The spacer is hidden at every position.
        itemInterval.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick(final View view, GoodsListModel data, int position) {
        super.onItemClick(view, data, position);
        // No item data is passed, so every item opens the same detail screen with an empty title.
        JumpUtils.setTitleToSwitch(getActivity(),"", FragGoodsDetail.class); //跳转到商品详情页面
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        if (mRecyclerView != null) mRecyclerView.refreshComplete();
        // Handler() binds to the calling thread's Looper, so the Runnable runs on that thread
        // after 500 ms, whatever the loaded data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
                setEmptySearch();
            }
        }, 500);
    }

    protected void updateDatas(String keywords) {
        // The adapter is not cleared before refreshing, unlike the other search fragments here.
        this.keywords = keywords;
        refreshDatas();
    }

}
