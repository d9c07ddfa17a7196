/*
 * Shows a list of items, each drawn from an image resource id, and a tap opens
 * FragTaskLookDesignBig with the whole list and the tapped index. The class is marked deprecated.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝套餐
 * 废弃
 */

@Deprecated
public class FragTaskLookDesign extends BaseRecyclerView<CommIconModel> {

    //选中套餐
    Button setMealCheckBtn;
    //选择套餐数量
    Button setMealCheckNum;

    private List<CommIconModel> checkList = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_look_design;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_look, 3, false, true, false);
        setMealCheckBtn.setVisibility(View.GONE);

        // Set after the base setup, so 30 is the page size in force whatever value the base
        // assigned.
        mPageSize = 30;
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CommIconModel item, int position) {
        super.bindDataView(holder, item, position);

        ImageView likeImg = holder.getView(R.id.item_order_look_icon);
        likeImg.setImageResource(item.getImg());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likeImg.getLayoutParams();
        // The height is a third of the screen width, truncated by integer division, times 0.875; a
        // 1080-pixel screen gives 360 × 0.875 = 315 pixels.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() / 3) * (0.875));
        likeImg.setLayoutParams(layoutParams);
    }

    @Override
    protected void onItemClick(View view, CommIconModel item, int position) {
        super.onItemClick(view, item, position);

        //套餐选中跳转至详情页
        SetMealCheckModel mDatas = new SetMealCheckModel();
        // The whole adapter list is passed rather than just the tapped item, so the detail pager
        // can page through every item; "mIds" carries the 0-based adapter position.
        mDatas.setList(mAdapter.getDatas());
        Bundle bundle = new Bundle();
        bundle.putInt("mIds", position);
        bundle.putSerializable("mDatas", mDatas);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragTaskLookDesignBig.class, bundle);
    }

    /**
     * Only the check button reacts, by showing a toast; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_meal_check_btn:
                ToastUtils.showShort("复制成功");
                break;
        }
    }
}
