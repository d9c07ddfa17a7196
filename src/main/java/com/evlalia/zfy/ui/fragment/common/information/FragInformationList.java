/*
 * Shows a paged list of information entries for one channel and the selected category. loadDatas
 * sends the page number and size, the channel id from the arguments and categoryType to the
 * information service. It then hands the total and rows to the base list, or shows the empty state
 * on failure. bindDataView fills each row, and onItemClick opens FragInformationDetail for that
 * entry. An InformationCategoryEvent, delivered on the main thread, switches categoryType and
 * reloads the list.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.TimeUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.InformationCategoryEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InformationListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragInformationList extends BaseRecyclerView<InformationListModel> {

    /**
     * Serves as the index into categoryName and as the gener value sent to the server, so both the
     * request and the detail page title follow it.
     */
    private int categoryType = 0;
    private String[] categoryName = {"女装","男装","童装"};

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_information_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, InformationListModel model, int position) {
        super.bindDataView(holder, model, position);
        View informationIntervalView = holder.getView(R.id.item_information_interval);
        ImageView informationImage = holder.getView(R.id.item_information_image);
        TextView informationTitle = holder.getView(R.id.item_information_title);
        TextView informationDes = holder.getView(R.id.item_information_des);
        TextView informationDate = holder.getView(R.id.item_information_date);
        /** 赋值 */
        informationTitle.setText(model.getTitle());
        informationDes.setText(model.getKeyword());
        informationDate.setText(TimeUtils.millis2Date(model.getCreateDate()));
        GlideUtils.displayCommon(getActivity(), model.getImageUrl(), informationImage);
        // The spacer is shown only above the row at position 0 and hidden on every other row; it
        // is set both ways because rows are recycled.
        informationIntervalView.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, InformationListModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle bundle = new Bundle();
        // The detail page gets a true flag under mDatas and the entry id under mIds. Its title is
        // the label for the current category: categoryType 1 gives the second of the three labels.
        bundle.putBoolean("mDatas", true);
        bundle.putString("mIds", model.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(), categoryName[categoryType], FragInformationDetail.class, bundle);
    }

    @Override
    public void loadDatas(boolean isSwipe) {
        /** 设置入参 */
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // The channel id is read from the fragment arguments under mTypes, with an empty string as
        // the default.
        params.put("channelCategoryId", IntentUtils.get(this, "mTypes", ""));
        params.put("gener", categoryType);
        /** 调用接口 */
        ApiServiceUtils.provideInformationService().query(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<InformationListModel>>(getActivity(), !isSwipe) {
                    @Override
                    public void onSuccessedCall(BaseListModel<InformationListModel> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }
                    @Override
                    public void onFailedCall(String errorCode, String errorMsg, BaseListModel<InformationListModel> data) {
                        super.onFailedCall(errorCode, errorMsg, data);
                        // After the base failure handling runs, the list switches to its empty
                        // state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_information_item;
    }

    /** 刷新列表 - 性别 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(InformationCategoryEvent event) {
        // Negative types and the type already showing are ignored, so repeated events do not cause
        // reloads. With categoryType 0, an event of 0 does nothing, while an event of 2 sets
        // categoryType to 2 and reloads with gener 2.
        if (event.getType() >= 0 && event.getType() != categoryType) {
            categoryType = event.getType();
            loadDatas();
        }
    }
}
