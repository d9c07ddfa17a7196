/*
 * Shows the package categories fetched from the order service as a grid of circular images with
 * names. Tapping a category opens FragSetMealTab for that category, with the category name as the
 * title. A SetMealBackEvent closes the hosting activity. A failed request leaves the list in its
 * empty state.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.TabTypesModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐
 */
public class FragSetMeal extends BaseRecyclerView<TabTypesModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_setmeal, 3, false,false,true);
        // Adds 12dp of horizontal padding on each side of the list, with none at top or bottom.
        mRecyclerView.setPadding((int) ScreenUtils.dip2px(12), 0, (int) ScreenUtils.dip2px(12), 0);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, TabTypesModel model, int position) {
        super.bindDataView(holder, model, position);
        holder.setText(R.id.item_setmeal_name, model.getTypeName());
        ImageView bg = holder.setCircle(R.id.item_setmeal_image, model.getPicpath());
        // The cast needs the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bg.getLayoutParams();
        // Removes 24dp per column over four columns from the screen width, then splits the rest by
        // four. For example, at 1080px and density 3, dip2px(24) is 72, 72×4 is 288, and
        // (1080−288)/4 gives 198px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(12 + 12) * 4) / 4;
        // The height uses the same formula, so each image stays square.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(12 + 12) * 4) / 4;
        bg.setLayoutParams(layoutParams);
    }

    @Override
    protected void onItemClick(View view, TabTypesModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle mBundle = new Bundle();
        // The category code travels under "mIds" and is the only data passed to the next screen.
        mBundle.putString("mIds", model.getCode());

        JumpUtils.setTitleWithDataSwitch(getActivity(),model.getTypeName(), FragSetMealTab.class,mBundle);
    }

    /**
     * Runs on the main thread when a SetMealBackEvent is posted and closes the whole hosting
     * activity, not just this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        getActivity().finish();
    }
    /************************
     * 接口
     *******************************/

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil apiParams = new ParamsUtil();
        // Sends an empty parameter body; the request runs off the main thread and its results come
        // back on the main thread.
        ApiServiceUtils.provideOrderService().getTabTypes(apiParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<TabTypesModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<TabTypesModel> model, String msg) {
                        setRecyclerData(model);
                    }

                    @Override
                    public void onFailedCall(String errorCode, String errorMsg, List<TabTypesModel> data) {
                        super.onFailedCall(errorCode, errorMsg, data);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /************************
     * 重载父类设置
     *******************************/
    @Override
    public int setFragmentId() {
        return R.layout.view_recycler_comm_white;
    }
}
