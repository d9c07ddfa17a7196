/*
 * Shows the set-meal requirements picked on earlier screens for one order and submits them.
 * initHeader reads the order, the tag groups and the first selection date from the fragment's
 * intent extras. It strips each group's empty and REMARK tags, copying the REMARK value into the
 * group's remark, then hands the groups to the list. bindDataView renders each group as a title
 * with its selected count, a nested list of name/value rows and a remark line. Tapping the submit
 * view runs submitData, which sends the same cleaned groups as OrderRequireDto trees with the
 * order number and date. On success it posts SetMealBackEvent, opens FragOrderTab and finishes the
 * activity.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.OrderRequireDto;
import com.evlalia.zfy.model.OrderRequiresModel;
import com.evlalia.zfy.model.SaveOrderRequireModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragSetMealDemandConfirm extends BaseRecyclerView<CommodityTagDto> {

    public TextView mTitleEt;
    public TextView mRightTv;
    /**
     * Assigned by FragSetMealDemandConfirm_ViewBinding, which is in the same package, so package
     * access is enough.
     */
    TextView setMealDemandSubmitDate;

    /**
     * Source of the order number sent by submitData.
     */
    private InsertOrderModel insertOrderModel;
    /**
     * Holder whose own tag list is the list of groups this screen shows.
     */
    private CommodityTagDto commodityTagDto;
    /**
     * Its year, month and day build date.
     */
    private GetResidueRequireModel residueRequireModel;
    /**
     * Groups shown and submitted; initHeader edits each group's tag list in place before the list
     * reaches the adapter.
     */
    private List<CommodityTagDto> commodityTagDtoList;
    /**
     * Shown with slashes on screen; submitData swaps them for dashes before sending.
     */
    private String date;

    @Override
    public void init(View view) {
        super.init(view);
        initHeader();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_demand_confirm;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_set_meal_date_demand_confirm, false);
        mRecyclerView.setPullRefreshEnabled(false);
        //  禁止加载更多
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CommodityTagDto info, int position) {
        super.bindDataView(holder, info, position);
        // Each group row holds its own RecyclerView; a new LayoutManager and adapter are attached
        // on every bind so a recycled holder shows only this group's tags.
        RecyclerView rv = holder.getView(R.id.set_meal_demand_confirm_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommodityTagDto> mAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_set_meal_date_demand_confirm_list, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto model, int position) {
                TextView title = holder.getView(R.id.item_set_meal_confirm_list_name);
                title.setText(model.getName() + "：");

                TextView value = holder.getView(R.id.item_set_meal_confirm_list_value);
                value.setText(model.getValue());
            }
        };
        rv.setAdapter(mAdapter);
        // Drop tags without a value; the REMARK tag becomes the group's remark
        List<CommodityTagDto> commodityTagDtoList = info.getCommodityTagDtoList();
        // Walks backwards so remove(i) never shifts an unvisited tag into an index already passed;
        // the test mirrors the cleanup in initHeader.
        for (int i = commodityTagDtoList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(commodityTagDtoList.get(i).getValue()) || TextUtils.equals(commodityTagDtoList.get(i).getTagType(), "REMARK")) {
                if (TextUtils.equals(commodityTagDtoList.get(i).getTagType(), "REMARK")) {
                    // The REMARK value becomes the group's remark; an empty one shows as placeholder text.
                    info.setRemark(commodityTagDtoList.get(i).getValue());
                }
                commodityTagDtoList.remove(i);
            }
        }
        mAdapter.setDatas(info.getCommodityTagDtoList());

        TextView title = holder.getView(R.id.set_meal_demand_confirm_title);
        // E.g. name "A" with selectNum 3 reads "A3款".
        title.setText(info.getName() + info.getSelectNum() + "款");

        TextView remark = holder.getView(R.id.set_meal_demand_confirm_remark);
        // TextUtils.isEmpty is true for both null and "", so either falls back to the placeholder.
        remark.setText(String.format(getString(R.string.set_meal_demand_confirm_remark), !TextUtils.isEmpty(info.getRemark()) ? info.getRemark() : "无备注信息"));
    }

    private void initHeader() {
        // Closes any loading indicator still showing before the screen fills in.
        LoadingUtils.dismiss();
        // Each extra falls back to the new empty model passed as the default argument to
        // IntentUtils.get.
        insertOrderModel = IntentUtils.get(this, "mDatas", new InsertOrderModel());
        commodityTagDto = IntentUtils.get(this, "mData2s", new CommodityTagDto());
        residueRequireModel = IntentUtils.get(this, "mData3s", new GetResidueRequireModel());
        commodityTagDtoList = commodityTagDto.getCommodityTagDtoList();
        // E.g. year Y, month M and day D give "Y/M/D"; the parts are joined as they come, with no
        // zero padding added.
        date = residueRequireModel.getYear() + "/" + residueRequireModel.getMonth() + "/" + residueRequireModel.getDay();
        // When there are no groups, the null list is passed straight to the adapter.
        if (commodityTagDtoList != null) {
            for (CommodityTagDto group : commodityTagDtoList) {
                List<CommodityTagDto> tags = group.getCommodityTagDtoList();
                // Backwards for safe removal by index. The REMARK check runs before removal so the
                // value is copied to the group first; a REMARK tag with an empty value still sets
                // the group's remark to that empty value.
                for (int i = tags.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(tags.get(i).getTagType(), "REMARK")) {
                        group.setRemark(tags.get(i).getValue());
                    }
                    if (TextUtils.isEmpty(tags.get(i).getValue()) || TextUtils.equals(tags.get(i).getTagType(), "REMARK")) {
                        tags.remove(i);
                    }
                }
            }
        }
        mAdapter.setDatas(commodityTagDtoList);

        mTitleEt.setText("确认选稿需求");
        setMealDemandSubmitDate.setText("第一批选稿日期：" + date);
        mRightTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        // 20 dp of right padding, converted to pixels and truncated to int for setPadding.
        mRightTv.setPadding(0, 0, (int) ScreenUtils.dip2px(20), 0);
    }

    /**
     * Reached through the click listeners that FragSetMealDemandConfirm_ViewBinding attaches to
     * the back and submit views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.setMeal_demand_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one OrderRequireDto per group, each with one child per remaining tag, and posts them
     * as a request body through saveOrderRequireOld. It reads commodityTagDtoList after initHeader
     * has cleaned it, so empty and REMARK tags are not sent.
     */
    private void submitData() {
        List<OrderRequireDto> orderRequireDtoList = new ArrayList<>();
        for (int i = 0; i < commodityTagDtoList.size(); i++) {
            OrderRequireDto orderRequireDto = new OrderRequireDto();
            List<OrderRequireDto> orderRequiresDtoList = new ArrayList<>();
            CommodityTagDto dto = commodityTagDtoList.get(i);
            // Joins the tags' non-empty selectTagIds with commas and no leading comma: tags with
            // "1,2", "" and "3" give "1,2,3".
            String selectTagIds = "";
            for (int index = 0; index < dto.getCommodityTagDtoList().size(); index++) {
                CommodityTagDto commodityTagDto = dto.getCommodityTagDtoList().get(index);
                if (TextUtils.isEmpty(selectTagIds)) {
                    if (!TextUtils.isEmpty(commodityTagDto.getSelectTagIds())) {
                        selectTagIds = commodityTagDto.getSelectTagIds();
                    }
                } else {
                    if (!TextUtils.isEmpty(commodityTagDto.getSelectTagIds())) {
                        selectTagIds = selectTagIds + "," + commodityTagDto.getSelectTagIds();
                    }
                }
                // Child entry per tag: its id, its name, its ids passed through getIds, its remark
                // and its selectNum.
                OrderRequireDto orderRequireDtoList_ = new OrderRequireDto(commodityTagDto.getId(), commodityTagDto.getName(), getIds(commodityTagDto.getSelectTagIds()), commodityTagDto.getRemark(), commodityTagDto.getSelectNum());
                orderRequiresDtoList.add(orderRequireDtoList_);
            }
            orderRequireDto.setId(dto.getId());
            orderRequireDto.setName(dto.getName());
            orderRequireDto.setRemark(dto.getRemark());
            orderRequireDto.setSelectNum(dto.getSelectNum());
            // The group carries the joined ids of all its tags, passed through getIds as well.
            orderRequireDto.setSelectTagIds(getIds(selectTagIds));
            orderRequireDto.setOrderRequires(orderRequiresDtoList);
            orderRequireDtoList.add(orderRequireDto);
        }
        // The date goes out with dashes, e.g. "Y/M/D" becomes "Y-M-D", together with the order
        // number taken from insertOrderModel.
        OrderRequiresModel data = new OrderRequiresModel(date.replaceAll("/", "-"), insertOrderModel.getOrderNo(), orderRequireDtoList);
        ParamsUtil util = new ParamsUtil(data);
        ApiServiceUtils.provideOrderService()
                .saveOrderRequireOld(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SaveOrderRequireModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SaveOrderRequireModel data, String msg) {
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class);
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class);
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    /**
     * Collapses ",," in the ids to ",", so "1,,2" becomes "1,2"; null or empty input returns "".
     */
    private String getIds(String idss) {
        String ids = "";
        if (!TextUtils.isEmpty(idss)) {
            if (idss.contains(",,")) {
                ids = idss.replaceAll(",,", ",");
            } else {
                ids = idss;
            }
        } else {
            ids = "";
        }
        return ids;
    }
}
