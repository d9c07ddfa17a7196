/*
 * Shows the user's design orders filtered by an optional start and end date, with each order
 * expanding into dated batches and each batch into a two-column grid of product images. loadDatas
 * sends the chosen dates to the user service and fills the list or the empty state. popupCalendar
 * edits the date bounds through a picker: it works on scratch fields and only copies them into the
 * start or end fields on confirm, after checking that start does not exceed end. Per order, a
 * download button asks the order service for links and copies them to the clipboard, and tapping
 * an image opens a full-screen viewer over that batch's images.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragMyDesign extends BaseRecyclerView<GetCustomerProductsModel>{

    /**
     * Bound by FragMyDesign_ViewBinding; each shows the chosen date as year/month/day, or its
     * placeholder text when no date is set.
     */
    TextView myDesignStartDate;
    TextView myDesignEndDate;

    /**
     * A year of 0 means no bound is chosen, and loadDatas and the confirm checks test only the
     * year. Months are stored 1 to 12, not zero-based like Calendar and DatePicker. The temp
     * fields hold the picker's value while the popup is open.
     */
    private int yearStart = 0, yearEnd = 0;
    private int monthStart = 1, monthEnd = 1;
    private int dayStart = 1, dayEnd = 1;
    private int yearTemp, monthTemp, dayTemp;

    @Override
    public int setFragmentId() {
        return R.layout.frag_my_design;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design,false,false,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GetCustomerProductsModel d, int p) {
        super.bindDataView(holder, d, p);
        holder.setText(R.id.item_my_design_no,String.format("需求号：%s",d.getRequireId()));
        holder.getView(R.id.item_my_design_download).setOnClickListener(v -> copyContent(d.getRequireId()));

        RecyclerView recyclerView = holder.getView(R.id.item_my_design_recycler);
        // A staggered grid with a span count of 1 lays the batches out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        RecyclerAdapter<GetCustomerProductsModel.BatchesBean> adapter = new RecyclerAdapter<GetCustomerProductsModel.BatchesBean>(getActivity(), R.layout.item_my_design_header, false) {
            @Override
            public void bindDatas(MyViewHolder holder, GetCustomerProductsModel.BatchesBean data, int position) {
                holder.setText(R.id.item_my_design_header_date,data.getCreateDate());
                RecyclerView recyclerView = holder.getView(R.id.item_my_design_header_recycler);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                RecyclerAdapter<GetCustomerProductsModel.BatchesBean.ProductDetailsBean> adapter =
                        new RecyclerAdapter<GetCustomerProductsModel.BatchesBean.ProductDetailsBean>(FragMyDesign.this.getActivity(), R.layout.item_my_design_image) {
                            @Override
                            public void bindDatas(MyViewHolder holder, GetCustomerProductsModel.BatchesBean.ProductDetailsBean data, int position) {
                                holder.setText(R.id.item_my_design_no,String.format("稿件编号：%s",data.getNo()));
                                holder.setText(R.id.item_my_design_title,data.getTitle());
                                holder.setText(R.id.item_my_design_price,data.getPrice());
                                ImageView img = holder.setImage(R.id.item_my_design_image,data.getFrontImage());

                                // two columns, 40dp of margins in total, 4:5 aspect ratio
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)  img.getLayoutParams();
                                // Width is half of the screen minus 40dp, and height is 1.25 times
                                // the width. On a 1080px screen where 40dp is 120px, that gives
                                // (1080 - 120) / 2 = 480px wide and 600px tall.
                                layoutParams.width = (int)(ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40)) / 2;
                                layoutParams.height = (int)(layoutParams.width * 1.25);
                                img.setLayoutParams(layoutParams);
                            }
                        };
                recyclerView.setAdapter(adapter);
                // A tap collects the front images of every product in this batch and passes the
                // tapped index under "mIds", so the viewer opens on that image and can page
                // through the rest.
                adapter.setDatas(data.getProductDetails()).setOnItemClickListener((view, position1) -> {
                    List<String> images = new ArrayList<>();
                    for (GetCustomerProductsModel.BatchesBean.ProductDetailsBean bean : adapter.getDatas()){
                        images.add(bean.getFrontImage());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("mIds", position1);
                    bundle.putSerializable("mDatas", new CommIconModel(images));
                    JumpUtils.setTitleWithDataSwitch(FragMyDesign.this.getActivity(),null,FragPictureShowBig.class,bundle);
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setDatas(d.getBatches());
    }

    /**
     * Sends the requirement id to the order service and copies the returned strings to the
     * clipboard, then shows a confirmation popup whose button only dismisses it.
     */
    private void copyContent(String productNos) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("requireId",productNos);

        ApiServiceUtils.provideOrderService().getDownProductUrlByCurrentConfirm(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<String>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<String> datas, String msgs) {
                        String copyConnect = "";
                        // Only entries after the first get a newline in front, so ["a", "b"]
                        // becomes "a\nb" with no leading or trailing break; an empty list copies
                        // an empty string.
                        for (int i = 0; i < datas.size(); i++) {
                            if (i == 0) copyConnect = datas.get(i);
                            else copyConnect = copyConnect + "\n"+ datas.get(i);
                        }
                        Utils.setClipboard(FragMyDesign.this.getActivity(),copyConnect);
                        CommonPopupWindow.setOkClickListener(FragMyDesign.this.getActivity(),"复制成功！\n请粘贴至（Ctrl+V）浏览器下载", v -> CommonPopupWindow.dismiss());
                    }
                }, new ThrowableAction());
    }


    /**
     * Opens the picker for the start bound when isStart is true, otherwise for the end bound,
     * starting from that bound's current value.
     */
    private void popupCalendar(boolean isStart) {
        yearTemp = isStart ? yearStart : yearEnd;
        monthTemp = isStart ? monthStart : monthEnd;
        dayTemp = isStart ? dayStart : dayEnd;
        // no date chosen yet: start from today
        if (yearTemp == 0){
            Calendar instance = Calendar.getInstance();
            yearTemp = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to keep the 1-based convention; the init
            // call below subtracts it again for the picker.
            monthTemp = instance.get(Calendar.MONTH) + 1;
            dayTemp = instance.get(Calendar.DAY_OF_MONTH);
        }

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        View dialog_parent = view.findViewById(R.id.dialog_parent);
        View dialog_common_close = view.findViewById(R.id.dialog_common_close);
        View dialog_common_close_image = view.findViewById(R.id.dialog_common_close_image);
        View dialog_common_close_text = view.findViewById(R.id.dialog_common_close_text);
        DatePicker dialog_date_datePicker = view.findViewById(R.id.dialog_date_datePicker);
        Button dialog_common_confirm = view.findViewById(R.id.dialog_common_confirm);
        TextView dialog_common_title = view.findViewById(R.id.dialog_common_title);

        dialog_common_close_image.setVisibility(View.GONE);
        dialog_common_close_text.setVisibility(View.VISIBLE);
        dialog_common_title.setText(isStart ? "开始日期选择" : "截止日期选择");

        // Turning the picker changes only the temp fields; nothing is committed and no label
        // changes until confirm.
        dialog_date_datePicker.init(yearTemp,monthTemp - 1,dayTemp, (view1, year, monthOfYear, dayOfMonth) -> {
            yearTemp = year;
            monthTemp = monthOfYear + 1;
            dayTemp = dayOfMonth;
        });

        // A no-op handler makes the panel consume taps on itself.
        dialog_parent.setOnClickListener(v -> {});
        // closing clears the chosen date
        dialog_common_close.setOnClickListener(v -> {
            if (isStart) {
                // Only the year is reset; the old month and day stay behind but are ignored while
                // the year is 0.
                yearStart = 0;
                myDesignStartDate.setText("开始日期");
            } else {
                yearEnd = 0;
                myDesignEndDate.setText("截止日期");
            }

            CommonPopupWindow.dismiss();
        });
        dialog_common_confirm.setOnClickListener(v -> {
            if (isStart) {
                // Refuses a start later than the current end, comparing year, then month, then
                // day. With equal year and month, a start day of 12 against an end day of 10 is
                // refused. The return keeps the popup open so another day can be picked.
                if (yearEnd != 0 && yearTemp > yearEnd || yearTemp == yearEnd && monthTemp > monthEnd || yearTemp == yearEnd&& monthTemp == monthEnd&& dayTemp > dayEnd){
                    ToastUtils.showShort("开始日期不能大于截止日期");
                    return;
                }

                yearStart = yearTemp;
                monthStart = monthTemp;
                dayStart = dayTemp;
                // The label has no zero padding, so month 3 shows as "3" rather than "03".
                myDesignStartDate.setText(String.format("%d/%d/%d", yearStart,monthStart, dayStart));
            } else {
                // Mirror of the start check: refuses an end earlier than the chosen start,
                // comparing year, then month, then day.
                if (yearStart != 0 && yearTemp < yearStart || yearTemp == yearStart && monthTemp < monthStart || yearTemp == yearStart&& monthTemp == monthStart&& dayTemp < dayStart){
                    ToastUtils.showShort("截止日期不能小于开始日期");
                    return;
                }

                yearEnd = yearTemp;
                monthEnd = monthTemp;
                dayEnd = dayTemp;
                myDesignEndDate.setText(String.format("%d/%d/%d", yearEnd,monthEnd, dayEnd));
            }
            CommonPopupWindow.dismiss();
        });
        CommonPopupWindow.popupW(view, dialog_parent, Gravity.BOTTOM, true);
    }

    /**
     * Target of both date labels' clicks from the binding; the id picks which bound the popup
     * edits, and other ids fall through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_design_startDate:
                popupCalendar(true);
                break;
            case R.id.my_design_endDate:
                popupCalendar(false);
                break;
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        // Each bound is sent only if chosen, as year-month-day without padding, so month 3 day 5
        // ends in "-3-5"; with neither bound set the request carries no date filter.
        if (yearStart != 0) paramsUtil.put("startDate",yearStart+"-"+monthStart+"-"+dayStart);
        if (yearEnd != 0) paramsUtil.put("endDate",yearEnd+"-"+monthEnd+"-"+dayEnd);

        ApiServiceUtils.provideUserService().getCustomerProducts(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<GetCustomerProductsModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<GetCustomerProductsModel> datas, String msgs) {
                        // An empty result shows the empty state instead of handing an empty list
                        // to the adapter.
                        if (datas.isEmpty()) setEmpty();
                        else mAdapter.setDatas(datas);
                    }

                    @Override
                    public void onFailedCall(String code, String msgs, List<GetCustomerProductsModel> datas) {
                        super.onFailedCall(code, msgs, datas);
                        // After the base failure handling, the empty state is shown as well.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }
}
