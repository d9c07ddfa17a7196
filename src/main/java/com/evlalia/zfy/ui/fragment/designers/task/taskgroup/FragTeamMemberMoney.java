/*
 * Lists a design group's commission categories as an expandable tree. loadDatas fetches the top
 * level for the group id found under "mIds". Tapping a row either fetches that row's children from
 * the server or, once they are loaded, toggles whether they are shown. An opened row shows its
 * children in a nested RecyclerView that setChildRecycler builds recursively, with one adapter per
 * level and more indent at each level. Open state and loaded children live on the model objects
 * themselves, so each change calls notifyDataSetChanged and bindDataView redraws from them.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CategoryTagsListTreeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

/**
 * 描述：成员提成设置 - 设计稿
 */
public class FragTeamMemberMoney extends BaseRecyclerView<CategoryTagsListTreeModel> {

    @Override
    public int setFragmentId() {
        return R.layout.frag_team_member_push_money;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_team_member_push_money, false, false, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder vh, CategoryTagsListTreeModel t, int i) {
        super.bindDataView(vh, t, i);
        RecyclerView childRecycler = vh.getView(R.id.item_push_money_recycler);
        ImageView btnView = vh.getView(R.id.item_push_money_btn);
        TextView nameView = vh.getView(R.id.item_push_money_name);
        TextView moneyView = vh.getView(R.id.item_push_money);
        nameView.setText(t.getName());
        moneyView.setText(t.getMaxPriceNormal());
        // An opened row shows an up arrow, its children and its price. A closed row hides its
        // children and makes the price INVISIBLE, so the price still keeps its space in the row.
        if (t.isOpened()) {
           childRecycler.setVisibility(View.VISIBLE);
           btnView.setImageResource(R.mipmap.icon_push_money_up);
            // The nested list is rebuilt with a fresh adapter on every bind. It starts at grade 1,
            // so the first child level is indented once.
            setChildRecycler(childRecycler, t.getCommodityTagDtoList(), 1);
            moneyView.setVisibility(View.VISIBLE);
        } else {
            btnView.setImageResource(R.mipmap.icon_push_money_down);
            childRecycler.setVisibility(View.GONE);
            moneyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onItemClick(View itemView, CategoryTagsListTreeModel bean, int position) {
        super.onItemClick(itemView, bean, position);
        // An empty child list counts the same as an unloaded one, so a row whose children came
        // back empty asks the server again on every tap.
        if (bean.getCommodityTagDtoList() == null || bean.getCommodityTagDtoList().isEmpty()) {
            // 显示子数据
            getItemListData(bean.getId(), bean);
        } else {
            // 展开或收起
            bean.setOpened(!bean.isOpened());
            // The whole list is refreshed because the open state is stored on the bean, not in the
            // adapter.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setChildRecycler(RecyclerView childRecycler, List<CategoryTagsListTreeModel> list, int grade) {
        childRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        RecyclerAdapter<CategoryTagsListTreeModel> childAdapter = new RecyclerAdapter<CategoryTagsListTreeModel>(
                getActivity(), R.layout.item_child_team_member_push_money, false) {
            @Override
            public void bindDatas(RecyclerAdapter.MyViewHolder viewHolder, CategoryTagsListTreeModel t, int i) {
                View llt = viewHolder.getView(R.id.item_push_money_name_llt);
                RecyclerView recyclerView = viewHolder.getView(R.id.item_push_money_recycler);
                ImageView btnView = viewHolder.getView(R.id.item_push_money_btn);
                TextView nameView = viewHolder.getView(R.id.item_push_money_name);
                TextView moneyView = viewHolder.getView(R.id.item_push_money);
                nameView.setText(t.getName());
                moneyView.setText(t.getMaxPriceNormal());
                // 缩进
                llt.setPadding((int)(ScreenUtils.dip2px(15) * grade), 0, 0, 0);
                // Child rows never show the arrow and are never collapsed; only top-level rows can
                // close.
                btnView.setVisibility(View.INVISIBLE);
                moneyView.setVisibility(View.VISIBLE);
                // 有子数据显示子布局
                if (t.getCommodityTagDtoList() != null && !t.getCommodityTagDtoList().isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Recursion stops at a row whose child list is null or empty, so the nesting
                    // depth follows the data.
                    setChildRecycler(recyclerView, t.getCommodityTagDtoList(), grade + 1);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        childRecycler.setAdapter(childAdapter);
        childAdapter.setDatas(list);
    }

    /**
     * 获取下级列表数据
     */
    private void getItemListData(String pid, CategoryTagsListTreeModel beans) {
        ParamsUtil request = new ParamsUtil();
        request.put("pid", pid);
        String groupId = IntentUtils.get(this, "mIds", "");
        request.put("groupId", groupId);
        // The new open state is worked out when the request is made but applied only on success,
        // so a failed request leaves the row as it was.
        final boolean open = !beans.isOpened();
        ApiServiceUtils.provideDesignerService().getDesignerCategoryTagListTree(request.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CategoryTagsListTreeModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CategoryTagsListTreeModel> list, String msg) {
                        beans.setCommodityTagDtoList(list);
                        beans.setOpened(open);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil request = new ParamsUtil();
        // An absent "mIds" extra becomes the empty default, and that value is sent as the group id
        // as it is.
        String groupId = IntentUtils.get(this, "mIds", "");
        request.put("groupId", groupId);

        ApiServiceUtils.provideDesignerService().getOneCommodityTag(request.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CategoryTagsListTreeModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CategoryTagsListTreeModel> listTreeModels, String msg) {
                        setRecyclerData(listTreeModels);
                    }
                }, new ThrowableAction());
    }
}
