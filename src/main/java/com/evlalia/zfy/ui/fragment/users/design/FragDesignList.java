/*
 * Shows a paged list of design requirement orders filtered by month and by status, and lets the
 * user start a new requirement from an available package. Two popups anchored under the top bar
 * set the filter fields screenTime and status, and each choice calls refreshDatas. loadDatas then
 * sends both filters with the base class's page number and size. The action button first fetches
 * usable package orders into packageList, then opens the package popup, or a purchase prompt when
 * none come back. Rows and package items open other screens through JumpUtils with ids in a
 * Bundle, and the list also refreshes after login and set-meal events.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.OrderListModel;
import com.evlalia.zfy.model.RequireListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMeal;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  需求单列表/约稿一览
 */

public class FragDesignList extends BaseRecyclerView<RequireListModel> {

    /**
     * The four view fields are filled by FragDesignList_ViewBinding from the layout ids, so they
     * are usable only after binding and before unbind.
     */
    TextView designDate;
    TextView designStatus;
    TextView designBalance;
    LinearLayout designTopBar;
    /**
     * The month filter the user has chosen; init sets both to today's date before the first load.
     */
    private int yearCurrent = 2020,monthCurrent = 1;
    /**
     * The calendar year and month at init, kept fixed afterwards; year is the upper bound of the
     * year picker.
     */
    private int year = 2020,month = 1;
    private String status = "";//1-处理中，2-设计中，3-选稿中，4-已完成
    /**
     * Month filter sent as "screenTime": year, a hyphen, then the month passed through
     * Utils.formatTwoDigits; it is rebuilt only when a month is picked.
     */
    private String screenTime = "";
    /**
     * Filled by loadPackageDatas and read by popupDesignView, so the popup shows whatever the last
     * non-empty fetch returned.
     */
    private List<OrderListModel> packageList = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_list;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Defaults the filter and the header label to the current month, so the first request asks
        // for this month with the empty status.
        Calendar calendar= Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;//Java月份从0开始算
        yearCurrent = year;
        monthCurrent = month;
        screenTime = yearCurrent+"-"+ Utils.formatTwoDigits(monthCurrent);
        designDate.setText(String.format("%d年%d月",yearCurrent,monthCurrent));
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_design_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final RequireListModel model, int position) {
        super.bindDataView(holder, model, position);
        holder.setText(R.id.item_design_tags, model.getTagsText());
        holder.setText(R.id.item_design_requireNo, String.format("需求单号：%s", model.getId()));
        holder.setText(R.id.item_design_orderNo, String.format("关联订单：%s", model.getOrderNo()));
        holder.setText(R.id.item_design_date, String.format("时间：%s", model.getCreateTime()));
        holder.setText(R.id.item_design_status, model.getStatusText());
    }

    /**
     * Opens the detail screen, passing the requirement id under "mIds" and its order number under
     * "mId2s".
     */
    @Override
    protected void onItemClick(View view, RequireListModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle bundle = new Bundle();
        bundle.putString("mIds",model.getId());
        bundle.putString("mId2s",model.getOrderNo());
        JumpUtils.setTitleWithDataSwitch(getContext(),"详情", FragDemandDetailGroup.class,bundle);
    }

    /**
     * Receives the clicks that FragDesignList_ViewBinding wires to the date label, the status
     * label and the action button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.design_btn:
                loadPackageDatas();
                break;
            case R.id.design_date:
                popupDateView();
                break;
            case R.id.design_status:
                popupStatusView();
                break;
        }
    }

    /**
     * Builds a year list and a month list, marking the current choice in each; only a month tap
     * applies the filter.
     */
    private void popupDateView(){
        List<CommIconModel>  yearList = new ArrayList<>();
        List<CommIconModel>  monthList = new ArrayList<>();
        // Years run from this year down to 2020, newest first; if year is 2022, the list holds
        // 2022, 2021 and 2020.
        for (int i = year; i >= 2020; i--) {
            yearList.add(new CommIconModel(i+"年",String.valueOf(i),i==yearCurrent));
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(new CommIconModel(i+"月",String.valueOf(i),i==monthCurrent));
        }
        View view = View.inflate(getActivity(), R.layout.dialog_date_list, null);
        // A no-op listener makes the container clickable, so taps on its empty area do nothing.
        view.findViewById(R.id.dialog_date_llt).setOnClickListener(v -> {
        });
        RecyclerView recyclerView = view.findViewById(R.id.dialog_year_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommIconModel> yearAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName())
                        .setTextColor(Color.parseColor(model.isChecked() ? "#4F08FF" : "#312E38"));

            }
        };
        recyclerView.setAdapter(yearAdapter);
        yearAdapter.setDatas(yearList)
                .setOnItemClickListener((view1, position) -> {
                    // Only one entry stays checked: the tapped position becomes true and every
                    // other entry false.
                    for (int i = 0; i < yearAdapter.getDatas().size(); i++) {
                        yearAdapter.getDatas().get(i).setChecked(i == position);
                    }
                    // Picking a year only stores it; screenTime and the list stay as they were
                    // until a month is picked.
                    yearCurrent = Integer.parseInt(yearAdapter.getDatas().get(position).getValue());
                    yearAdapter.notifyDataSetChanged();
                });
        RecyclerView recyclerView1 = view.findViewById(R.id.dialog_month_recycler);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommIconModel> monthAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName())
                        .setTextColor(Color.parseColor(model.isChecked() ? "#4F08FF" : "#312E38"));

            }
        };
        recyclerView1.setAdapter(monthAdapter);
        monthAdapter.setDatas(monthList)
                .setOnItemClickListener((view1, position) -> {
                    for (int i = 0; i < monthAdapter.getDatas().size(); i++) {
                        monthAdapter.getDatas().get(i).setChecked(i == position);
                    }
                    // Committing a month rebuilds screenTime from yearCurrent as well, so a year
                    // picked earlier takes effect here; the date label takes the selected colour
                    // and the status label goes back to normal.
                    monthCurrent = Integer.parseInt(monthAdapter.getDatas().get(position).getValue());
                    designDate.setText(String.format("%d年%d月",yearCurrent,monthCurrent));
                    designDate.setTextColor(Color.parseColor("#4F08FF"));
                    designStatus.setTextColor(Color.parseColor("#312E38"));
                    screenTime = yearCurrent+"-"+ Utils.formatTwoDigits(monthCurrent);
                    monthAdapter.notifyDataSetChanged();
                    CommonPopupWindow.delayDismiss();
                    refreshDatas();
                });
        CommonPopupWindow.popupW(view, designTopBar, 0, 0,ScreenUtils.getScreenWidth());
    }

    /**
     * Entries 0 to 3 stand for status codes 1 to 4, and the last entry "全部" stands for the empty
     * status; the entry matching the current status is checked.
     */
    private void popupStatusView(){
        List<CommIconModel>  statusList = new ArrayList<>();
        statusList.add(new CommIconModel("处理中",  TextUtils.equals("1",status)));
        statusList.add(new CommIconModel("设计中",  TextUtils.equals("2",status)));
        statusList.add(new CommIconModel("选稿中",  TextUtils.equals("3",status)));
        statusList.add(new CommIconModel("已完成",  TextUtils.equals("4",status)));
        statusList.add(new CommIconModel("全部",  TextUtils.equals("",status)));
        View view = View.inflate(getActivity(), R.layout.dialog_design, null);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_design_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommIconModel> statusAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel model, int position) {
                holder.setText(R.id.item_design_date_name, model.getName())
                        .setTextColor(Color.parseColor(model.isChecked() ? "#4F08FF" : "#312E38"));

            }
        };
        recyclerView.setAdapter(statusAdapter);
        statusAdapter.setDatas(statusList)
                .setOnItemClickListener((view1, position) -> {
                    for (int i = 0; i < statusAdapter.getDatas().size(); i++) {
                        statusAdapter.getDatas().get(i).setChecked(i == position);
                    }
                    // Maps the tapped position back to a code, so position 2 gives "3" and
                    // position 4 gives "" for all statuses.
                    status = position==4?"":String.valueOf(position+1);
                    designStatus.setText(statusAdapter.getDatas().get(position).getName());
                    designStatus.setTextColor(Color.parseColor("#4F08FF"));
                    designDate.setTextColor(Color.parseColor("#312E38"));
                    statusAdapter.notifyDataSetChanged();
                    CommonPopupWindow.delayDismiss();
                    refreshDatas();
                });
        CommonPopupWindow.popupW(view, designTopBar, 0, 0,ScreenUtils.getScreenWidth());
    }

    /**
     * Lists the packages in packageList; it must run after loadPackageDatas has filled the list.
     */
    private void popupDesignView(){
        View view = View.inflate(getActivity(), R.layout.dialog_design, null);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_design_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<OrderListModel> packageAdapter = new RecyclerAdapter<OrderListModel>(getActivity(), R.layout.item_design_package_list) {
            @Override
            public void bindDatas(MyViewHolder holder, OrderListModel model, int position) {
                // The spacer shows only above the first item.
                holder.getView(R.id.item_design_package_space).setVisibility(position==0?View.VISIBLE:View.GONE);
                holder.setText(R.id.item_design_package_name, model.getPackageName());
                holder.setText(R.id.item_design_package_count, String.format("剩余稿件数：%s件",model.getPackageNum()));
                holder.setText(R.id.item_design_package_des, "套餐内容："+model.getPackageDescribe());

            }
        };
        recyclerView.setAdapter(packageAdapter);
        packageAdapter.setDatas(packageList)
                .setOnItemClickListener((view1, position) -> {
                    Bundle bundle = new Bundle();
                    // The package's order number is handed to the requirement form under "mIds".
                    bundle.putString("mIds",packageAdapter.getItem(position).getOrderNo());
                    JumpUtils.setTitleWithDataSwitch(getActivity(),"约稿需求单", FragDesignTags.class,bundle);
                    CommonPopupWindow.dismiss();
                });
        CommonPopupWindow.popupW(view, designTopBar, 0, 0,ScreenUtils.getScreenWidth());
    }

    /**
     * Fetches the first page of up to 30 orders with status "1" to find packages a new requirement
     * can be drawn from.
     */
    private void loadPackageDatas(){
        ParamsUtil util = new ParamsUtil();
        util.put("pageNum",1);
        util.put("pageSize",30);
        util.put("status","1");
        ApiServiceUtils.provideOrderService()
                .pageAppOrderDetailList(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<OrderListModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BaseListModel<OrderListModel> model, String msg) {
                        // A null or empty list leaves packageList unchanged and shows a prompt
                        // instead of the package popup.
                        if (model.getList()!=null && !model.getList().isEmpty()) {
                            packageList.clear();
                            packageList.addAll(model.getList());
                            popupDesignView();
                        } else {
                            // The confirm button opens the set-meal purchase screen; the cancel
                            // button only closes the prompt.
                            CommonPopupWindow.setOnClickListener(getActivity(), "提示", "暂无可用约稿套餐!", "立即购买", "", new CommonPopupWindow.OnPopupClickListener() {
                                @Override
                                public void popupOk(View v) {
                                    JumpUtils.setTitleToSwitchSingleTop(getActivity(),"套餐类别",FragSetMeal.class);
                                }

                                @Override
                                public void popupCancel(View v) {
                                    CommonPopupWindow.dismiss();
                                }
                            });
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * Loads one page of requirements for the current mPageNum and mPageSize, filtered by
     * screenTime and status, and hands the total and rows to setRecyclerData.
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil util = new ParamsUtil();
        util.put("pageNum",mPageNum);
        util.put("pageSize",mPageSize);
        util.put("screenTime",screenTime);
        util.put("status",status);
        ApiServiceUtils.provideOrderService()
                .myOrderRequireList(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<RequireListModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<RequireListModel> model, String msg) {
                        // The balance label is updated only for page 1, so loading later pages
                        // does not rewrite it.
                        setRecyclerData(model.getTotal(), model.getList());
                        //请求第一页即更新
                        if (mPageNum==1 && designBalance!=null)
                            designBalance.setText(String.format("余额￥%s",model.getBalance()));
                    }

                    // On a failed call, the base handling runs first and then the list switches to
                    // its empty state.
                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<RequireListModel> model) {
                        super.onFailedCall(code, msg, model);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * Refreshes the list from page one on the main thread when a set-meal event asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event){
        if (event.isRefresh()) {
            refreshDatas();
        }
    }

    /**
     * A login triggers a reload so the list matches the new account; a logout only goes through
     * the base handling.
     */
    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) {
            refreshDatas();
        }
    }
}
