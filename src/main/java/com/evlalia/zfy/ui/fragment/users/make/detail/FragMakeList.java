/*
 * Pages through one factory's products and shows each one as a card with its title,
 * classification, cover image and fabric tag; tapping a card opens its description in a web view.
 * BaseRecyclerView handles paging and the adapter. This class supplies the item layout, the
 * per-item binding, the click target and loadDatas. loadDatas sends mPageNum, mPageSize and the
 * factory id from the "mIds" argument, and passes the returned total and list back through
 * setRecyclerData.
 */
package com.evlalia.zfy.ui.fragment.users.make.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.MakeDetailListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.BaseWebView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FragMakeList extends BaseRecyclerView<MakeDetailListModel> {
    @Override
    public int setFragmentId() {
        return R.layout.frag_make_list;
    }

    @Override
    protected void initRecyclerView() {
        // Registers item_make_detail_list as the row layout that bindDataView fills.
        super.initRecyclerView(R.layout.item_make_detail_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, MakeDetailListModel content, int position) {
        super.bindDataView(holder, content, position);
        holder.setText(R.id.item_make_detail_title, content.getProductTitle());
        holder.setText(R.id.item_make_detail_tag, content.getProductClassificationText());
        holder.setImage(R.id.item_make_detail_image, content.getCoverImg());

        FlowLayout flowLayout = holder.getView(R.id.item_make_detail_flowLayout);
        // Tag texts for the chip row; only the fabric is added, and only when non-empty, so a row
        // has at most one chip.
        List<String> str = new ArrayList<>();
        if (!TextUtils.isEmpty(content.getFabric())) {
            str.add(content.getFabric());
        }

        // clear tags left over from a recycled item
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        if (!str.isEmpty()) {
            // One LayoutParams with a 5dp right margin is shared by every chip the loop creates.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) ScreenUtils.dip2px(5);
            for (int i = 0; i < str.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setPadding((int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(2), (int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(2));
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                if (!TextUtils.isEmpty(str.get(i))) {
                    textView.setText(str.get(i).trim());
                }
                textView.setBackgroundResource(R.drawable.tag_bg_white);
                textView.setTextColor(Color.parseColor("#312E38"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setLayoutParams(layoutParams);
                flowLayout.addView(textView, layoutParams);
            }
        }
    }

    @Override
    protected void onItemClick(View v, MakeDetailListModel model, int position) {
        super.onItemClick(v, model, position);
        Bundle bundle = new Bundle();
        // BaseWebView receives the product description under "data" with "type" set to "string";
        // the screen title is the fixed heading passed below.
        bundle.putString("type", "string");
        bundle.putString("data", model.getProductDescribe());
        JumpUtils.setTitleWithDataSwitch(activity, "产品详情", BaseWebView.class, bundle);
    }

    @Override
    public void loadDatas(boolean isLoadMore) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        // The factory id comes from the same "mIds" key that FragMakeDetail wrote into this
        // fragment's argument bundle.
        params.put("factoryId", IntentUtils.get(this, "mIds", ""));
        ApiServiceUtils.getApi(CoManufacturingService.class)
                .pageFactoryProductAppList(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<MakeDetailListModel>>(getActivity(), !isLoadMore) {
                    @Override
                    public void onSuccessedCall(BaseListModel<MakeDetailListModel> model, String msg) {
                        setRecyclerData(TYPE_HEADER, model.getTotal(), model.getList());
                    }
                }, new ThrowableAction());
    }
}
