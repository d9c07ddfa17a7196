/*
 * Fills a list of goods entries from locally built models. For each row it shows the like, collect
 * and follow state, the store image, and three nested lists (icons, banner images, comments), all
 * rebuilt on every bind. Taps flip flags on the row's GoodsDetailModel and then ask the shared
 * adapter to rebind that position, so the row is always redrawn from its model. Whether a row's
 * icon strip is open is kept outside the model in mExpanded, while the full or truncated comment
 * state lives in the model's more flag. loadDatas supplies five rows and hides the loading
 * indicator half a second later.
 */
package com.evlalia.zfy.ui.fragment.users.goods;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommentListModel;
import com.evlalia.zfy.model.GoodsDetailModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 *  商品详情 model中传递列表用户头像和菜品头像进行赋值
 *  收藏/获赞/关注/评论等统一该model管理
 */
public class FragGoodsDetail extends BaseRecyclerView<GoodsDetailModel> {

    /**
     * Membership is by object identity rather than equals, so each model instance is expanded on
     * its own. Nothing here removes entries, so once a row is expanded it stays expanded.
     */
    private final Set<GoodsDetailModel> mExpanded = Collections.newSetFromMap(new IdentityHashMap<GoodsDetailModel, Boolean>());

    @Override
    public int setFragmentId() {
        return R.layout.frag_goods_detail;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_goods_detail,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GoodsDetailModel data, int position) {
        // Every piece of view state below is set from data or mExpanded on each call because
        // holders are reused for other positions. A state left unset would keep showing the
        // previous row's value.
        super.bindDataView(holder, data, position);

        RelativeLayout like = holder.getView(R.id.item_goods_detail_like_rlt);
        RelativeLayout more = holder.getView(R.id.item_goods_detail_more_rlt);
        TextView moreText = holder.getView(R.id.item_goods_detail_more);
        TextView attention = holder.getView(R.id.item_goods_detail_attention);
        TextView likeText = holder.getView(R.id.item_goods_detail_like_count);
        ImageView storeIcon = holder.getView(R.id.item_goods_detail_storeIcon);
        ImageView collect = holder.getView(R.id.item_goods_detail_collect);
        ImageView likeImg = holder.getView(R.id.item_goods_detail_like);

         //是否点赞/关注/收藏
        ((TextView)holder.getView(R.id.item_goods_detail_like_count)).setTextColor(ContextCompat.getColor(getActivity(), data.isLike() ? R.color.color_item_goods_detail_like_count_select : R.color.color_item_goods_detail_like_count));
        ((ImageView)(holder.getView(R.id.item_goods_detail_like))).setImageResource(data.isLike() ? R.mipmap.icon_detail_like_pressed : R.mipmap.icon_detail_like);
        ((ImageView)(holder.getView(R.id.item_goods_detail_collect))).setImageResource(data.isCollect() ?  R.mipmap.icon_detail_collect_pressed : R.mipmap.icon_detail_collect);
        ((TextView)(holder.getView(R.id.item_goods_detail_attention))).setText( data.isAttention() ? "已关注" : "关注");

        //商家头像
        storeIcon.setImageResource(data.getStoreIcon());

        boolean expanded = mExpanded.contains(data);
        // An expanded row shows the icon strip and hides the "more" text; a row not in the set
        // shows the reverse.
        more.setVisibility(expanded ? View.VISIBLE : View.GONE);
        moreText.setVisibility(expanded ? View.GONE : View.VISIBLE);

        // Each helper creates a new adapter, so every rebind of a row rebuilds its icon, banner
        // and comment lists.
        iconsRecyclerView(holder,position);
        bannerRecyclerView(holder, position);
        commentListRecyclerView(holder,data, position);

        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the flag is flipped, updateData with the position captured at bind time
                // rebinds the row, which switches the text, colour or image.
                data.setAttention(!data.isAttention());
                mAdapter.updateData(data, position);
            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setLike(!data.isLike());
                mAdapter.updateData(data, position);
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setCollect(!data.isCollect());
                mAdapter.updateData(data, position);
            }
        });
        //更多图标
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing visibility directly shows the icons at once without a rebind. The set
                // entry keeps them shown whenever the row is bound again.
                mExpanded.add(data);
                more.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
            }
        });
    }

    //商家图片列表
    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, int position) {

        List<CommIconModel> mList = new ArrayList<>();
        // Even positions get images test1 and test2, odd ones get test3 and test4. For example,
        // position 3 gives 3 % 2 == 1, which selects test3 and test4.
        if (position%2==0){
            mList.add(new CommIconModel(R.mipmap.icon_goods_detail_test1));
            mList.add(new CommIconModel(R.mipmap.icon_goods_detail_test2));
        }else {
            mList.add(new CommIconModel(R.mipmap.icon_goods_detail_test3));
            mList.add(new CommIconModel(R.mipmap.icon_goods_detail_test4));
        }

        RecyclerView iconsRecyclerView = holder.getView(R.id.item_goods_detail_banner);
        iconsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This local mAdapter hides the fragment's field of the same name for the rest of the
        // method.
        RecyclerAdapter mAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_goods_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel data, int position) {
                ImageView image = holder.getView(R.id.item_avatar_image);
                image.setImageResource(data.getImg());
            }
        };

        iconsRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(mList);
    }

    //图标列表
    private void iconsRecyclerView(RecyclerAdapter.MyViewHolder holder, int position) {
        List<CommIconModel> dataList = new ArrayList<>();
        dataList.add(new CommIconModel(R.mipmap.icon_h5_test1,"水洗"));
        dataList.add(new CommIconModel(R.mipmap.icon_h5_test2,"漂白"));
        dataList.add(new CommIconModel(R.mipmap.icon_h5_test3,"烘干"));
        dataList.add(new CommIconModel(R.mipmap.icon_h5_test4,"熨烫"));
        dataList.add(new CommIconModel(R.mipmap.icon_h5_test5,"干洗"));

        RecyclerView iconsRecyclerView = holder.getView(R.id.item_goods_detail_more_icons);
        iconsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter mAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_goods_detail_more_icons, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel data, int position) {
                ImageView image = holder.getView(R.id.item_icon_image);
                TextView text = holder.getView(R.id.item_icon_txt);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
                // Here position is the inner icon position. Positions 0 to 3 get a right margin
                // and the last (4 of 5) gets none, so four gaps share the width left after 185 dp.
                // For example, a 1080 px screen with dip2px returning 555 gives (1080 − 555) / 4 =
                // 131.25, cast to 131.
                lp.rightMargin = position < dataList.size()-1 ? (int)((ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(185.0F))/4.0F) : 0;
                image.setLayoutParams(lp);
                image.setImageResource(data.getImg());
                text.setText(data.getName());
            }
        };
        iconsRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(dataList);
    }

    //评论列表
    private void commentListRecyclerView(RecyclerAdapter.MyViewHolder holder, GoodsDetailModel data, int position) {
        List<CommentListModel> mList = new ArrayList<>();
        List<CommentListModel> list = new ArrayList<>();
        // Even positions build two comments and odd positions four, so only odd rows can be
        // truncated and offer the more link.
        if (position%2==0){
            mList.add(new CommentListModel(R.mipmap.icon_home_avatar_list_test,4.5f,"就很棒"));
            mList.add(new CommentListModel(R.mipmap.icon_home_avatar_list_test2,5.0f,"pleasure and praising pain was born and I will give"));
        }else {
            mList.add(new CommentListModel(R.mipmap.icon_home_avatar_list_test,4.5f,"就很棒"));
            mList.add(new CommentListModel(R.mipmap.icon_home_avatar_list_test2,5.0f,"pleasure and praising pain was born and I will give"));
            mList.add(new CommentListModel(R.mipmap.icon_normal_avatar,4.0f,"真不错"));
            mList.add(new CommentListModel(R.mipmap.icon_normal_avatar,3.0f,"有点实用"));
        }

        //最多显示两个评论、更多通过点击显示全部
        if (!data.isMore() && mList.size()>2){
            list.add(mList.get(0));
            list.add(mList.get(1));
        }else {
            list.addAll(mList);
        }

        RecyclerView commentList = holder.getView(R.id.item_goods_detail_comment_list);
        // With vertical scrolling turned off, the comment list never scrolls by itself inside its
        // row of the outer list.
        commentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        });
        RecyclerAdapter mAdapter = new RecyclerAdapter<CommentListModel>(getActivity(), R.layout.item_goods_detail_comment_list, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommentListModel data, int position) {
                RatingBar ratingBar = holder.getView(R.id.item_goods_detail_comment_ratingBar);
                ImageView img = holder.getView(R.id.item_goods_detail_comment_avatar);
                TextView scole = holder.getView(R.id.item_goods_detail_comment_score);
                TextView content = holder.getView(R.id.item_goods_detail_comment_content);

                img.setImageResource(data.getImg());
                // The score is used both as label text and as the rating; for example, 4.5f shows
                // "4.5" and sets the bar to 4.5.
                scole.setText(String.valueOf(data.getScole()));
                content.setText(data.getContent());
                ratingBar.setRating(data.getScole());

            }
        };
        commentList.setAdapter(mAdapter);
        mAdapter.setDatas(list);

        //更多
        TextView more = holder.getView(R.id.item_goods_detail_comment_more);
        // This uses the same condition as the truncation above, so the link appears exactly when
        // comments were hidden. The number inserted is the hidden count, for example 4 − 2 = 2.
        if (!data.isMore() && mList.size() > 2){
            //全部评论 超过2条显示更多
            more.setText(String.format(getString(R.string.goods_comment_more), mList.size()-2));
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Once more is set on the model, rebinding the outer row rebuilds this list
                     // with all comments and hides the link, because the condition above now
                     // fails. Here mAdapter is the inner comment adapter and
                     // FragGoodsDetail.this.mAdapter is the outer one.
                     data.setMore(true);
                     mAdapter.notifyDataSetChanged();
                     FragGoodsDetail.this.mAdapter.notifyDataSetChanged();
                }
            });
        }else {
            //否则隐藏
            more.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        List<GoodsDetailModel> list = new ArrayList<>();
        list.add(new GoodsDetailModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test));
        list.add(new GoodsDetailModel(R.mipmap.icon_home_avatar_list_test2, R.mipmap.icon_home_item_test2));
        list.add(new GoodsDetailModel(R.mipmap.icon_home_avatar_list_test2, R.mipmap.icon_home_item_test3));
        list.add(new GoodsDetailModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test4));
        list.add(new GoodsDetailModel(R.mipmap.icon_home_avatar_list_test, R.mipmap.icon_home_item_test5));

        // The five rows replace the list's data before the refresh is marked complete.
        mAdapter.setDatas(list);
        mRecyclerView.refreshComplete();


        // new Handler() posts to the calling thread's Looper, so the loading indicator is
        // dismissed 500 ms after the rows are set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();  // 隐藏loading
            }
        },500);
    }

}
