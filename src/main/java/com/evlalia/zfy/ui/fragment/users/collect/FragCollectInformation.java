/*
 * Lists the user's collected articles page by page from the information service, binding title,
 * keyword, date and image into each row and opening the article detail screen with the article id
 * on tap. loadDatas sends the current page number and page size, hands the total and this page's
 * list to setRecyclerData on success, and shows the empty state on failure. A CollectEvent handler
 * reloads the list on the main thread and then posts a MainPanelEvent. A login event also reloads.
 */
package com.evlalia.zfy.ui.fragment.users.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.TimeUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.CollectEvent;
import com.evlalia.zfy.event.MainPanelEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.InformationListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我收藏的文章
 */
public class FragCollectInformation extends BaseRecyclerView<InformationListModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_information_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, InformationListModel model, int pos) {
        super.bindDataView(holder, model, pos);

        View itemInterval = holder.getView(R.id.item_information_interval);
        ImageView image = holder.getView(R.id.item_information_image);
        TextView tvTitle = holder.getView(R.id.item_information_title);
        TextView tvDes = holder.getView(R.id.item_information_des);
        TextView tvDate = holder.getView(R.id.item_information_date);

        tvTitle.setText(model.getTitle());
        // The description line shows the article's keyword, not an excerpt of its body.
        tvDes.setText(model.getKeyword());
        // The creation date is read as milliseconds and formatted by TimeUtils.millis2Date.
        tvDate.setText(TimeUtils.millis2Date(model.getCreateDate()));
        GlideUtils.displayCommon(getActivity(), model.getImageUrl(), image);

        // Only the first row shows the spacer; setting GONE for every other position resets
        // holders that are reused from row 0.
        itemInterval.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, InformationListModel model, int pos) {
        super.onItemClick(view, model, pos);

        Bundle extras = new Bundle();
        // The detail fragment receives the article id in its arguments under the key "mIds".
        extras.putString("mIds", model.getId());
        JumpUtils.setTitleWithDataSwitch(getActivity(),
                "", FragInformationDetail.class, extras);
    }

    @Override
    public void loadDatas(final boolean isFreshFlag){

        ParamsUtil paramsUtil = new ParamsUtil();
        // mPageNum and mPageSize are inherited from BaseRecyclerView; this method reads them but
        // never changes them.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);

        // The call runs through RxSchedulers.io_main(), and results reach the BaseAction
        // callbacks. Errors emitted by the stream go to the ThrowableAction passed as the second
        // subscriber.
        ApiServiceUtils.provideInformationService().myCollect(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<InformationListModel>>(getActivity(), !isFreshFlag) {
                    @Override
                    public void onSuccessedCall(BaseListModel<InformationListModel> model, String msg) {

                        // setRecyclerData gets the server's total count together with the items of
                        // this page only.
                        setRecyclerData(model.getTotal(), model.getList());
                    }
                    @Override
                    public void onFailedCall(String errorCode, String errorMsg, BaseListModel<InformationListModel> model) {

                        super.onFailedCall(errorCode, errorMsg, model);
                        // After BaseAction's own failure handling runs, the screen switches to its
                        // empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * 注意：方法名可以任意
     * 接受订阅事件，相当于BroadcastReceiver
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CollectEvent event){

        // 刷新列表
        refreshDatas();

        // 发送主面板事件
        EventBus.getDefault().post(new MainPanelEvent());
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);

        // Only a login reloads the list; a logout changes nothing here beyond what the base class
        // does.
        if (event.isLogin())
            refreshDatas();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_information_item;
    }
}
