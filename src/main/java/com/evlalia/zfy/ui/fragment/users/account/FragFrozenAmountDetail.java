/*
 * Lists the account's package-balance flow entries page by page on top of BaseRecyclerView, which
 * holds the paging state and adapter. loadDatas requests one page for the group ID stored under
 * accountId and hands the total and items to setRecyclerData, or shows the empty state on a
 * server-reported failure. bindDataView then renders each item's date, signed amount, service type
 * and remark.
 */
package com.evlalia.zfy.ui.fragment.users.account;

import android.graphics.Color;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.UserFrozenAmountItemModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 冻结余额明细
 */
public class FragFrozenAmountDetail extends BaseRecyclerView<UserFrozenAmountItemModel> {
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_bill_detail,
                true, true);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder vh, UserFrozenAmountItemModel item, int pos) {
        super.bindDataView(vh, item, pos);
        ((TextView) vh.getView(R.id.tv_date)).setText(item.getCreateAt());
        // Type 0 is shown with a plus sign and one color; every other type value gets a minus sign
        // and a second color, so a price of 50 with type 2 reads -50.
        if (item.getType() == 0) {
            ((TextView) vh.getView(R.id.tv_amount)).setText(String.format("+%s", item.getPrice()));
            ((TextView) vh.getView(R.id.tv_amount)).setTextColor(Color.parseColor("#46D1A2"));
        } else {
            ((TextView) vh.getView(R.id.tv_amount)).setText(String.format("-%s", item.getPrice()));
            ((TextView) vh.getView(R.id.tv_amount)).setTextColor(Color.parseColor("#F83B7D"));
        }
        ((TextView) vh.getView(R.id.tv_type)).setText(String.format("%s", item.getServiceTypeText()));
        ((TextView) vh.getView(R.id.tv_remark)).setText(String.format("备注：%s，单号：%s", item.getPackageName(), item.getOrderNo()));
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        // The loading dialog appears only when isRefresh is false. Paging uses mPageNum and
        // mPageSize.
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // Falls back to an empty group ID when no accountId has been stored.
        params.put("groupId", DataManager.get("accountId", ""));
        ApiServiceUtils.provideUserService().pagePackageFlowDetails(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<UserFrozenAmountItemModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<UserFrozenAmountItemModel> data, String message) {
                        // The server's total count goes along with this page's items, so the base
                        // class receives both.
                        setRecyclerData(data.getTotal(), data.getList());
                    }


                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<UserFrozenAmountItemModel> data) {
                        super.onFailedCall(code, message, data);
                        // Only server-reported failures show the empty state; a thrown error goes
                        // just to a plain ThrowableAction, which does not call setEmpty.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }
}
