/*
 * Shows one saved tag selection read from the mDatas argument: its category path as text and a row
 * per attribute, showing an image for IMG types and text otherwise. Tapping an image opens it full
 * size. Delete asks for confirmation and returns the mTypes position as the activity result; edit
 * reopens FragDesignTagsCategory with the same DTO, which puts that page into edit mode.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragDesignTagsDetail extends BaseFragment {

    /**
     * Set by FragDesignTagsDetail_ViewBinding.
     */
    TextView designTagsDetailCategory;
    RecyclerView recyclerView;

    private CommodityTagDto commodityTagDto;

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tags_detail;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Read before initRecycler, which uses it right away.
        commodityTagDto = (CommodityTagDto) IntentUtils.get(this, "mDatas", null);

        initRecycler();
    }

    /** 初始化RecyclerView */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        RecyclerAdapter mAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_tags_detail) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto commodityTagDto, int position) {
                // Both value views are hidden first so a recycled row does not keep the other
                // type's view visible.
                holder.getView(R.id.item_design_tags_detail_image).setVisibility(View.GONE);
                holder.getView(R.id.item_design_tags_detail_value).setVisibility(View.GONE);

                holder.setText(R.id.item_design_tags_detail_name, commodityTagDto.getName() + "：");
                // IMG rows treat the value as an image source; every other type shows it as text.
                if (TextUtils.equals(commodityTagDto.getTagType(), "IMG")) {
                    holder.setImage(R.id.item_design_tags_detail_image, commodityTagDto.getValue()).setVisibility(View.VISIBLE);
                    // The single image is wrapped in a one-item list for the picture viewer.
                    holder.getView(R.id.item_design_tags_detail_image).setOnClickListener(view -> {
                        final ArrayList<String> mList = new ArrayList<>();
                        mList.add(commodityTagDto.getValue());
                        final Bundle mBundle = new Bundle();
                        mBundle.putSerializable("mDatas", new CommIconModel(mList));
                        JumpUtils.setTitleWithDataSwitch(FragDesignTagsDetail.this.getActivity(), null, FragPictureShowBig.class, mBundle);
                    });
                } else {
                    holder.setText(R.id.item_design_tags_detail_value, commodityTagDto.getValue()).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Rows come from the DTO's own list of attribute DTOs, so each row is bound with a
        // CommodityTagDto as well.
        mAdapter.setDatas(commodityTagDto.getCommodityTagDtos());

        // 设置分类
        designTagsDetailCategory.setText(commodityTagDto.getPidNames());
    }

    public void onViewClicked(View view) {
        // The binding wires only the delete and edit views to this method.
        switch (view.getId()) {
            case R.id.design_tags_detail_delete: // 删除
                // mTypes holds the record's position in the previous list and is sent back so that
                // page can remove it.
                final int position = (int) IntentUtils.get(this, "mTypes", -1);
                CommonPopupWindow.setOnClickListener(getActivity(),
                        "提示", "确认删除该条需求记录？", new CommonPopupWindow.OnPopupClickListener() {
                            @Override
                            public void popupOk(View v) {
                                // 将删除的位置返回给上一页
                                final Intent intent = new Intent();
                                intent.putExtra("mTypes", position);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                            @Override
                            public void popupCancel(View v) {
                                CommonPopupWindow.dismiss();
                            }
                        });
                break;
            case R.id.design_tags_detail_edit: // 修改
                final Bundle bundle = new Bundle();
                // The DTO still carries its stored level list, so the category page restores rows
                // instead of loading them; mIds and mTypes are forwarded.
                bundle.putSerializable("mDatas", commodityTagDto);
                bundle.putString("mIds", IntentUtils.get(this, "mIds", ""));
                bundle.putInt("mTypes", (int) IntentUtils.get(this, "mTypes", -1));
                JumpUtils.setTitleWithDataSwitch(getActivity(), "服装品类",
                        FragDesignTagsCategory.class, bundle);
                break;
        }
    }

    // 在主线程接收事件并关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto event) {
        // Any CommodityTagDto posted on the bus closes this activity, as on the category page.
        getActivity().finish();
    }
}
