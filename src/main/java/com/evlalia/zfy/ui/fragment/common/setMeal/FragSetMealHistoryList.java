/*
 * Pages through past orders from pageAppOrderDetailListOld with a fixed status of "8". Each order
 * is shown as a card holding a two-level nested list: batches for the order, then requirements for
 * each batch, with each requirement's tags laid out as chips in a FlowLayout. BaseRecyclerView
 * drives the paging: loadDatas sends mPageNum and mPageSize, passes the results to setRecyclerData
 * and calls setEmpty on failure. Tapping a requirement's template button opens FragSetMealDemand
 * with a HISTORY CommodityTagDto built from that requirement. The recursive getSelectTags fills
 * the shared mTagList, which each requirement row clears and copies for itself. Any
 * CommodityTagDto event finishes the host activity.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.model.OrderListOldModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 历史约稿
 */
@Deprecated
public class FragSetMealHistoryList extends BaseRecyclerView<OrderListOldModel> {

    /**
     * Read once from the "mDatas" argument in initRecyclerView and forwarded unchanged to
     * FragSetMealDemand on each template tap; it may be null.
     */
    private GetResidueRequireModel getResidueRequireModel;
    /**
     * Shared buffer for getSelectTags, reused by every requirement row, so its contents hold only
     * for the row that last cleared and refilled it.
     */
    private List<String> mTagList = new ArrayList<>();

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_history, false);
        // The argument is read after the card layout is set, so it is available before any row is
        // bound.
        getResidueRequireModel = (GetResidueRequireModel) IntentUtils.get(this, "mDatas", null);
    }

    /**
     * Fills one order card. The name comes from the package name and count, then come the selected
     * and total counts and the cycle count, and then the batch list is built inside. The failure
     * hint, failure reason and add button are hidden on every bind; the button rows, buttons and
     * line are fetched but left as the layout has them.
     */
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, OrderListOldModel data, int position) {
        super.bindDataView(holder, data, position);
        TextView orderName = holder.getView(R.id.order_list_name);
        TextView orderCount = holder.getView(R.id.order_list_choose_count);
        TextView orderCountTotal = holder.getView(R.id.order_list_total_count);
        TextView orderDate = holder.getView(R.id.order_list_date);
        RecyclerView recyclerView = holder.getView(R.id.order_list_recycler);
        View btnRlt1 = holder.getView(R.id.order_list_btn_rlt1);
        View btnRlt2 = holder.getView(R.id.order_list_btn_rlt2);
        TextView btn1 = holder.getView(R.id.order_list_btn1);
        TextView btn2 = holder.getView(R.id.order_list_btn2);
        TextView failHintView = holder.getView(R.id.order_list_failed_flag);
        TextView failReasonView = holder.getView(R.id.order_list_failed_reason);
        View addBtn = holder.getView(R.id.order_add_rlt);
        View line = holder.getView(R.id.order_list_line);
        View failLayout = holder.getView(R.id.order_list_failed_reason_llt);

        orderName.setText(String.format(getString(R.string.item_order_name), data.getPackageName(), data.getPackageNum()));
        orderCount.setText(String.valueOf(data.getSelectNum()));
        orderCountTotal.setText(String.valueOf(data.getPackageNum()));
        orderDate.setText(String.format(getString(R.string.item_order_date), data.getPackageCycleNum()));
        itemRecyclerView(recyclerView, data);

        failHintView.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        addBtn.setVisibility(View.GONE);

    }

    //一级列表
    private void itemRecyclerView(RecyclerView recyclerView, OrderListOldModel dataParent) {
        // A new layout manager and adapter are made on each bind of the card, so the inner list is
        // rebuilt from dataParent every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter<OrderListOldModel.OrderSearchDtoListBean> recyclerAdapter= new RecyclerAdapter<OrderListOldModel.OrderSearchDtoListBean>(getActivity(),R.layout.item_order_child_list,false) {
            @Override
            public void bindDatas(final MyViewHolder holder, final OrderListOldModel.OrderSearchDtoListBean data, final int position) {

                //一级子列表
                TextView itemOrderBatchText = holder.getView(R.id.item_order_batchText);
                TextView itemOrderDate = holder.getView(R.id.item_order_date);
                RecyclerView itemRecyclerView = holder.getView(R.id.item_order_recycler);
                View line = holder.getView(R.id.item_order_line);
                View itemRlt = holder.getView(R.id.item_order_rlt);
                final ImageView unfoldImg = holder.getView(R.id.item_order_unfold);

                itemOrderBatchText.setText(data.getSelectedBatchText());
                itemOrderDate.setText(data.getDeliverDate());

                // isUnfold() true means collapsed: the line and the requirement list are hidden
                // and the down icon is shown. For example, a batch with isUnfold() false renders
                // expanded with the up icon.
                line.setVisibility(data.isUnfold() ? View.GONE : View.VISIBLE);
                itemRecyclerView.setVisibility(data.isUnfold() ? View.GONE : View.VISIBLE);
                unfoldImg.setImageResource(data.isUnfold() ? R.mipmap.icon_order_down : R.mipmap.icon_order_up);

                // The requirement list is filled even while hidden, so toggling only changes
                // visibility.
                itemChildRecyclerView(itemRecyclerView, dataParent, data);

                itemRlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps toggle the row only while the arrow is visible, which needs a
                        // non-empty getOrderRequireList(). notifyDataSetChanged rebinds every
                        // batch row of this adapter, which rebuilds their nested lists too.
                        if(unfoldImg.getVisibility()==View.VISIBLE){
                            data.setUnfold(!data.isUnfold());
                            notifyDataSetChanged();
                        }
                    }
                });
                // Setting visibility after attaching the listener is fine, because the listener
                // reads it at tap time.
                if (data.getOrderRequireList() == null || data.getOrderRequireList().size() == 0) {
                    unfoldImg.setVisibility(View.GONE);
                } else {
                    unfoldImg.setVisibility(View.VISIBLE);
                }

            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(dataParent.getOrderSearchDtoList());
    }

    //二级列表
    private void itemChildRecyclerView(RecyclerView recyclerView, OrderListOldModel dataParent, OrderListOldModel.OrderSearchDtoListBean dataMonthParent) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter<OrderListOldModel.OrderSearchDtoListBean.OrderRequireListBean> recyclerAdapter= new RecyclerAdapter<OrderListOldModel.OrderSearchDtoListBean.OrderRequireListBean>(getActivity(),R.layout.item_order_child_second_list,false) {
            @Override
            public void bindDatas(final MyViewHolder holder, final OrderListOldModel.OrderSearchDtoListBean.OrderRequireListBean data, final int position) {

                TextView remarkText = holder.getView(R.id.item_order_remark);
                TextView number = holder.getView(R.id.item_order_name);
                TextView template = holder.getView(R.id.item_order_template);
                FlowLayout mFlowLayout = holder.getView(R.id.item_order_flow);

                // A null or empty remark shows a fixed placeholder text instead.
                remarkText.setText(TextUtils.isEmpty(data.getRemark()) ? "无备注信息" : data.getRemark());
                number.setText(data.getRequireName());

                template.setVisibility(View.VISIBLE);
                // The bundle is built at tap time from this row. "mDatas" carries
                // getResidueRequireModel. When getOrderRequireDtoList() has at least one entry,
                // the first entry's pid goes under "mType2s" and also becomes the new tag's id.
                template.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("mDatas", getResidueRequireModel);
                    CommodityTagDto commodityTagDto = null;
                    if (null != data.getOrderRequireDtoList() && data.getOrderRequireDtoList().size() > 0) {
                        commodityTagDto = data.getOrderRequireDtoList().get(0);
                        mBundle.putString("mType2s", commodityTagDto.getPid());
                    }

                    // Wraps the requirement as a HISTORY tag with its name, icon, count, remark
                    // and full child list, sent as "mData2s"; with no child entries, the id is
                    // left unset.
                    CommodityTagDto mTagDto = new CommodityTagDto();
                    mTagDto.setTagType("HISTORY");
                    mTagDto.setName(data.getRequireName());
                    mTagDto.setIcon(data.getRequireIcon());
                    mTagDto.setSelectNum(data.getRequireNum());
                    mTagDto.setRemark(data.getRemark());
                    mTagDto.setCommodityTagDtoList(data.getOrderRequireDtoList());
                    if(null != commodityTagDto){
                        mTagDto.setId(commodityTagDto.getPid());
                    }
                    mBundle.putSerializable("mData2s", mTagDto);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealDemand.class, mBundle);
                });

                // selectList keeps a copy of the names, so clearing mTagList for the next row does
                // not change this row's chips.
                List<String> selectList = new ArrayList<>();
                mTagList.clear();

                List<CommodityTagDto> dataList = data.getOrderRequireDtoList();
                if (null != dataList && !dataList.isEmpty()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // The top-level entries' own names are skipped; only names from their
                        // child lists downward are collected. For example, one entry whose
                        // children are A (with child A1) and B gives [A, A1, B].
                        getSelectTags(dataList.get(i).getCommodityTagDtoList());
                    }
                }
                selectList.addAll(mTagList);

                // 添加已选中的标签
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Old chips are removed first, because a recycled holder still carries the chips
                // of the row it showed before.
                if(null != mFlowLayout){
                    mFlowLayout.removeAllViews();
                }
                // One LayoutParams with 10dp bottom and right margins is shared by all chips; the
                // dp value is converted to pixels and truncated to int.
                mLayoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
                mLayoutParams.rightMargin = (int) ScreenUtils.dip2px(10);
                for (int i = 0; i < selectList.size(); i++) {
                    String text = selectList.get(i);
                    // Each chip is a single-line, centred grey TextView with 15dp horizontal
                    // padding and 13dp text.
                    TextView tv = new TextView(getContext());
                    tv.setPadding((int) ScreenUtils.dip2px(15),
                            0,
                            (int) ScreenUtils.dip2px(15),
                            0);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(text);
                    tv.setSingleLine();
                    tv.setBackgroundResource(R.drawable.tag_bg_gray);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tv.setLayoutParams(mLayoutParams);
                    mFlowLayout.addView(tv , mLayoutParams);
                }

            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(dataMonthParent.getOrderRequireList());
    }

    /**
     * Depth-first walk in pre-order: each tag's name is appended before its children's names, to
     * any depth, and a null or empty list adds nothing. Results go into mTagList instead of being
     * returned, so the caller clears it first.
     */
    private void getSelectTags(List<CommodityTagDto> dataList) {
        if (null == dataList || dataList.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            CommodityTagDto commodityTagDto = dataList.get(i);
            mTagList.add(commodityTagDto.getName());

            if (null != commodityTagDto.getCommodityTagDtoList() && !commodityTagDto.getCommodityTagDtoList().isEmpty()) {
                getSelectTags(commodityTagDto.getCommodityTagDtoList());
            }
        }
    }

    /**
     * Sends the current page number and page size from BaseRecyclerView together with a fixed
     * status; isRefresh is passed to BaseAction inverted.
     */
    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("status", "8");
        ApiServiceUtils.provideOrderService().pageAppOrderDetailListOld(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<OrderListOldModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<OrderListOldModel> model, String msg) {
                        // Passes the server's total along with this page's list to the paging
                        // logic in BaseRecyclerView.
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<OrderListOldModel> model) {
                        // The parent's failure handling runs first, then setEmpty shows the list
                        // as empty.
                        super.onFailedCall(code, msg, model);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto tagDto){
        getActivity().finish();
    }

}
