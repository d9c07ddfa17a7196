/*
 * Lists the factories that quoted on an inquiry, a page at a time, on top of BaseRecyclerView.
 * loadDatas sends the page number, page size and the id passed in as the "mIds" argument to
 * getFactoryInquiryInfos, then hands the total and list to setRecyclerData, or shows the empty
 * state on failure. bindDataView fills each row with logo, name, address, profile, price, days and
 * comma-separated category tags. Tapping a row opens the quotation sheet detail for that factory
 * and inquiry; the pay button first creates a goods order and then opens the pay screen with it. A
 * SetMealBackEvent closes the hosting activity.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.FactoryListModel;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.make.product.FragProductPay;
import com.evlalia.zfy.ui.fragment.users.make.product.FragQuotationSheetDetail;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragFactoryList extends BaseRecyclerView<FactoryListModel> {


    @Override
    protected void initRecyclerView() {
        // Each row is inflated from item_make_factory_list; bindDataView fills it.
        super.initRecyclerView(R.layout.item_make_factory_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final FactoryListModel t, int position) {
        super.bindDataView(holder, t, position);
        holder.setImage(R.id.item_make_image, t.getFactoryLogo());
        // The listener is set again on every bind, so a recycled row always pays for the item now
        // shown in it.
        holder.getView(R.id.item_make_pay_btn).setOnClickListener(v -> pay(t.getInquiryId(), t.getFactoryId()));
        holder.setText(R.id.item_make_company, t.getFactoryName());
        holder.setText(R.id.item_make_adddress, t.getFactoryAddress());
        holder.setText(R.id.item_make_des, String.format("主营：%s",t.getFactoryProfile()));
        // A null price shows "¥0.00"; otherwise the string is shown as given, so "12.5" becomes
        // "¥12.5", not "¥12.50".
        holder.setText(R.id.item_make_price, String.format("¥%s",t.getPrice()==null?"0.00":t.getPrice()));
        // A null day count shows as "0天".
        holder.setText(R.id.item_make_dayNum, String.format("%s天",t.getDays()==null?"0":t.getDays()));
        FlowLayout flowLayout = holder.getView(R.id.item_make_flowLayout);
        if (flowLayout != null) {
            // A recycled row still holds the previous item's tags, so they are removed before the
            // new ones are added.
            flowLayout.removeAllViews();
        }
        String tempStr = t.getProductionCategory();
        // Tags are rebuilt only for a non-empty category string; a null or empty one leaves the
        // layout empty.
        if (!TextUtils.isEmpty(tempStr)) {
            // String.split drops trailing empty pieces, so "," yields no tags (the length check
            // below) and "a,b," yields two, but "a,,b" yields three with an empty middle one.
            String[] tags = tempStr.split(",");
            if (tags.length > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (flowLayout != null) {
                    flowLayout.removeAllViews();
                }
                // One LayoutParams is shared by every tag, giving each a 5dp gap on its right.
                lp.rightMargin = (int) ScreenUtils.dip2px(5f);
                for (int i = 0; i < tags.length; i++) {

                    TextView textView = new TextView(getContext());
                    textView.setPadding((int) ScreenUtils.dip2px(5f), (int) ScreenUtils.dip2px(2f), (int) ScreenUtils.dip2px(5f), (int) ScreenUtils.dip2px(2f));
                    textView.setSingleLine();
                    textView.setGravity(Gravity.CENTER);
                    // An empty piece still adds a tag view, just with no text.
                    if (!TextUtils.isEmpty(tags[i])) {
                        textView.setText(tags[i]);
                    }
                    textView.setBackgroundResource(R.drawable.tag_bg_white);
                    textView.setTextColor(Color.parseColor("#312E38"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setLayoutParams(lp);
                    flowLayout.addView(textView, lp);
                }

            }
        }
    }

    @Override
    protected void onItemClick(View v, final FactoryListModel t, int position) {
        super.onItemClick(v, t, position);
        Bundle bundle=new Bundle();
        // The detail screen reads the factory id under "mIds" and the inquiry id under "mDatas".
        bundle.putString("mIds",t.getFactoryId());
        bundle.putString("mDatas",t.getInquiryId());
        JumpUtils.setTitleWithDataSwitch(getContext(), "报价单详情", FragQuotationSheetDetail.class, bundle);
    }

    /**
     * Creates the goods order from the factory and inquiry ids, then opens the cashier with the
     * factory id under "mIds" and the returned order under "mDatas"; request errors go to
     * ThrowableAction, and no screen opens then.
     */
    private void pay(String inquiryId,String factoryId) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("factoryId", factoryId);
        paramsUtil.put("inquiryOrderId", inquiryId);
        ApiServiceUtils.provideCoManufacturingService().insertGoodsOrder(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GoodsOrderModel>(activity) {
                    @Override
                    public void onSuccessedCall(GoodsOrderModel model, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mIds", factoryId);
                        bundle.putSerializable("mDatas", model);
                        JumpUtils.setTitleWithDataSwitch(FragFactoryList.this.getActivity(), "衣图收银台", FragProductPay.class, bundle);
                    }

                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isLoadMore) {
        // The base call runs before mPageNum and mPageSize are read below.
        super.loadDatas(isLoadMore);
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("id",IntentUtils.get(FragFactoryList.this, "mIds", ""));
        ApiServiceUtils.getApi(CoManufacturingService.class).getFactoryInquiryInfos(paramsUtil.getBody())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<BaseListModel<FactoryListModel>>(getActivity(),!isLoadMore) {

            @Override
            public void onSuccessedCall(BaseListModel<FactoryListModel> model, String msg) {
                // Both the total and the page go to the base class, which owns how rows are added.
                setRecyclerData(model.getTotal(),model.getList());

            }

            @Override
            public void onFailedCall(String code, String msg, BaseListModel<FactoryListModel> model) {
                super.onFailedCall(code, msg, model);
                // A failed response leaves the list showing its empty state.
                setEmpty();

            }
        },new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent backEvent) {
        // requireNonNull throws if the fragment is no longer attached when the event arrives.
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_make_factory_list;
    }
}
