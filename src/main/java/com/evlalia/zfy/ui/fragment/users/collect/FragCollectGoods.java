/*
 * Shows collected goods as image cards whose heights follow each model's scale, and opens the
 * goods detail screen whichever card is tapped. Loading fills the adapter with an empty list, then
 * after half a second hides the loading indicator and shows the empty state. A login event
 * triggers a fresh load.
 */
package com.evlalia.zfy.ui.fragment.users.collect;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.GoodsListModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.goods.FragGoodsDetail;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;

/**
 * 我的收藏商品
 * 注：业务取消使用
 */
@Deprecated
public class FragCollectGoods extends BaseRecyclerView<GoodsListModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_goods_collect_list, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GoodsListModel model, int pos) {
        super.bindDataView(holder, model, pos);

        View itemInterval = holder.getView(R.id.item_goods_interval);
        ImageView avatarImage = holder.getView(R.id.item_avatar_image);
        RelativeLayout.LayoutParams imageParas = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
        // Width is half the screen width less 40dp, and the height scales that by the model's
        // ratio: on a 1080px screen where 40dp is 120px, (1080 − 120) / 2 = 480, and a scale of
        // 1.5 gives 720px.
        imageParas.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40)) / 2f * model.getScale());
        avatarImage.setLayoutParams(imageParas);
        avatarImage.setImageResource(model.getImg());

        // Only the items at positions 0 and 1 show the spacer view; every other position hides it
        // explicitly, so recycled holders don't keep a spacer.
        itemInterval.setVisibility(pos == 0 || pos == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, GoodsListModel model, int pos) {
        super.onItemClick(view, model, pos);

        JumpUtils.setTitleToSwitch(getActivity(),"", FragGoodsDetail.class);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ArrayList<GoodsListModel> datas = new ArrayList<>();
        // The list built here is always empty, so this screen can only reach its empty state.
        mAdapter.setDatas(datas);

        mRecyclerView.refreshComplete();
        // The Handler is tied to the calling thread's looper; after 500 ms it dismisses the shared
        // loading indicator and then calls setEmpty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
                setEmpty();
            }
        }, 500);
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);

        if (event.isLogin())
            refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_goods_collect;
    }
}
