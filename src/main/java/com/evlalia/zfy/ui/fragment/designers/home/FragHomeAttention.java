/*
 * Shows a list of designer attention items under a header row, where each item gets an avatar
 * whose height is derived from the screen width and the item's scale, plus a store icon. The
 * header is a horizontal list with one "more" entry. Tapping the last header position posts a
 * DrawerEvent carrying FragDesigner.class, and any other position opens FragDesignerDetail. init
 * builds the header after the base setup. loadDatas gives the adapter an empty list, ends the
 * refresh and dismisses the loading indicator 500 ms later.
 */
package com.evlalia.zfy.ui.fragment.designers.home;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.DrawerEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.DesignAttentionListModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesigner;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//1、考虑废弃关注（我的）
@Deprecated
public class FragHomeAttention extends BaseRecyclerView<DesignAttentionListModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, DesignAttentionListModel item, int position) {
        super.bindDataView(holder, item, position);

        ImageView itemAvatarImage = holder.getView(R.id.item_avatar_image);
        ImageView storeIcon = holder.getView(R.id.item_goods_storeIcon);

        // The params are cast to RelativeLayout.LayoutParams despite the variable name, so the
        // avatar's parent in item_my_design_list has to be a RelativeLayout or this cast throws.
        RelativeLayout.LayoutParams linearLayout = (RelativeLayout.LayoutParams) itemAvatarImage.getLayoutParams();
        // Height is half of (screen width minus dip2px(40)) times the item scale. For example,
        // with a width of 1080 where dip2px(40.0F) returns 120, a scale of 1.5 gives 960 / 2 * 1.5
        // = 720.
        linearLayout.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40.0F)) / 2f * item.getScale());
        itemAvatarImage.setLayoutParams(linearLayout);
        // Both images come from resource ids held in the model, not from URLs.
        itemAvatarImage.setImageResource(item.getImg());
        storeIcon.setImageResource(item.getStoreIcon());
    }

    @Override
    protected void onItemClick(View view, DesignAttentionListModel item, int position) {
        super.onItemClick(view, item, position);
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        // initHeaderView adds its view to mRecyclerView, so it runs only after super.init.
        initHeaderView();
    }


    private void initHeaderView() {
        List<CommIconModel> imgList = new ArrayList<>();
        // This is the only header entry, and its true flag makes it show the "more" icon instead
        // of an avatar.
        imgList.add(new CommIconModel(R.mipmap.icon_avatar_more_black, true));

        View headerView = View.inflate(getContext(), R.layout.view_home_attention_header, null);
        RecyclerView headerViewRecyclerView = (RecyclerView) headerView.findViewById(R.id.home_avatar_recycler);
        headerViewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        /**
         * 初始化头部
         */
        RecyclerAdapter<CommIconModel> adapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_home_avatar_designer, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel commIconModel, int position) {
                ImageView itemAvatarMoreImage = holder.getView(R.id.item_avatar_more_image);
                ImageView itemAvatarImage = holder.getView(R.id.item_avatar_image);
                itemAvatarImage.setImageResource(commIconModel.getImg());

                // The add flag always leaves exactly one of the two image views visible, so an add
                // entry never shows an avatar.
                itemAvatarMoreImage.setVisibility(commIconModel.isAdd() ? View.VISIBLE : View.GONE);
                itemAvatarImage.setVisibility(commIconModel.isAdd() ? View.GONE : View.VISIBLE);

            }
        };
        headerViewRecyclerView.setAdapter(adapter);
        adapter.setDatas(imgList);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // With the single entry built above and a count of 1, position 0 is the last
                // position, so the tap takes the drawer branch.
                if (postion == adapter.getItemCount() - 1) {
                    EventBus.getDefault().post(new DrawerEvent(DrawerEvent.selectClsDrawer, R.id.home_drawer_designer_rlt, FragDesigner.class));
                } else {
                    JumpUtils.setTitleToSwitch(getActivity(), null, FragDesignerDetail.class);
                }
            }
        });


        mRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        List<DesignAttentionListModel> mDatas = new ArrayList<>();
        mAdapter.setDatas(mDatas);
        mRecyclerView.refreshComplete();

        // A Handler made with no arguments posts to the current thread's looper, so the dismissal
        // runs there after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
            }
        }, 500);
    }
}
