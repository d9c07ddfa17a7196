/*
 * Shows a goods list built by BaseRecyclerView from fixed sample entries, with a search box, a
 * close button and three type tabs above it. loadDatas hands five hard-coded models to the
 * adapter, and bindDataView sizes each image from the screen width and the model's scale. onClick
 * routes the bound views: search opens FragSearch, the close button finishes the activity, and a
 * type tab is recolored by selectTypeItem and briefly shows a loading indicator.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.GoodsListModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.search.FragSearch;
import com.evlalia.zfy.ui.fragment.users.goods.FragGoodsDetail;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FragGoods extends BaseRecyclerView<GoodsListModel> {

    @Override
    public int setFragmentId() {
        return R.layout.frag_goods;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_goods_list, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GoodsListModel model, int position) {
        super.bindDataView(holder, model, position);

        ImageView iconView = holder.getView(R.id.item_avatar_image);
        ImageView storeIconView = holder.getView(R.id.item_goods_storeIcon);

        // The cast requires item_avatar_image to sit in a RelativeLayout; any other parent makes
        // it throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        // Height is half of the screen width less 40dp, times the model's scale. On a 1080px
        // screen where 40dp is 120px, (1080 - 120) / 2 = 480, so scale 1.677 gives 804 after
        // truncation and 0.88 gives 422.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40)) / 2.0F * model.getScale());
        iconView.setLayoutParams(layoutParams);

        // Images come from drawable resource ids stored in the model, not from loaded addresses.
        iconView.setImageResource(model.getImg());
        storeIconView.setImageResource(model.getStoreIcon());
    }

    @Override
    protected void onItemClick(View view, GoodsListModel model, int position) {
        super.onItemClick(view, model, position);

        // Every item opens the same detail screen; neither model nor position is passed on.
        JumpUtils.setTitleToSwitch(getActivity(), "", FragGoodsDetail.class);
    }

    LinearLayout goodsTypeLlt;

    public void onClick(View view) {
        Bundle args;
        switch (view.getId()) {
            case R.id.comm_search_edit_rlt:
                args = new Bundle();
                args.putInt("mTypes", FragSearch.search_type_goods);
                JumpUtils.setTitleWithDataSwitch(getContext(), null, FragSearch.class, args);
                break;
            case R.id.common_drawer_image:
                getActivity().finish();
                break;
            // The three type tabs share this branch: only the colors change, and the loading
            // indicator is shown and dismissed 500ms later without reloading data.
            case R.id.goods_type_sale_text:
            case R.id.goods_type_new_text:
            case R.id.goods_type_hot_text:
                selectTypeItem(view.getId());

                LoadingUtils.show(getActivity());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时加载
                        LoadingUtils.dismiss();
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    private void selectTypeItem(int resId) {
        int childCount = goodsTypeLlt.getChildCount();
        // Every TextView child is recolored, the one whose id matches resId as selected and the
        // rest as normal; other child types are skipped.
        for (int index = 0; index < childCount; index++) {
            View childView = goodsTypeLlt.getChildAt(index);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (textView.getId() == resId) {
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_goods_select));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_goods_normal));
                }
            }
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        List<GoodsListModel> listModels = new ArrayList<>();
        listModels.add(new GoodsListModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test, 1.677f));
        listModels.add(new GoodsListModel(R.mipmap.icon_home_avatar_list_test2, R.mipmap.icon_home_item_test2, 0.88f));
        listModels.add(new GoodsListModel(R.mipmap.icon_home_avatar_list_test2, R.mipmap.icon_home_item_test3, 0.88f));
        listModels.add(new GoodsListModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test4, 1.677f));
        listModels.add(new GoodsListModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test5, 1.677f));
        mAdapter.setDatas(listModels);
        mRecyclerView.refreshComplete();

        // Dismisses any loading indicator 500ms after the data is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
            }
        }, 500);

    }
}
