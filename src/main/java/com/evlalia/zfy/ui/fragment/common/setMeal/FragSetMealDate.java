/*
 * Lets the user choose a selection date and build a list of selection requirements against a
 * remaining design quota for an order, then hands everything to a confirmation screen. init reads
 * the order passed in under "mDatas", defaults the date to three days ahead and sets up the list,
 * while loadDatas fetches the quota model that the item-click, add and submit paths pass on.
 * Requirement entries arrive through the EventBus subscriber, which replaces or appends an entry.
 * updateView then recomputes the selected and remaining counts and writes the remainder back into
 * the shared quota model. mYear, mMonth and mDay hold the chosen date with a 1-based month; the
 * picker listener updates them, the picker confirm button shows them, and submit copies them into
 * the model.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选稿日期及选稿需求页面
 */

public class FragSetMealDate extends BaseFragment {
    RecyclerView recyclerView;
    TextView setMealDateText;
    TextView setMealDateSelectNumber;
    public TextView mTitleEt;
    public TextView mRightTv;
    TextView setMealDateNote;
    TextView setMealDateNote2;
    DatePicker setMealDatePicker;
    RelativeLayout setMealDatePickerRlt;
    Button setMealDateSubmitBtn;


    /**
     * Placeholder date with a 1-based month; initData replaces it before the screen is used, and
     * the picker listener keeps it current afterwards.
     */
    private int mYear = 2020;
    private int mMonth=1;
    private int mDay=1;
    private RecyclerAdapter adapter;
    private List<CommodityTagDto> dataList = new ArrayList<>();
    private InsertOrderModel insertOrderModel;
    private GetResidueRequireModel residueRequireModel;
    private int selectDesignNum = 0;//选择设计
    /**
     * Set only from the loaded quota model; the remaining count shown to the user is this value
     * minus selectDesignNum.
     */
    private int selectTotalDesignNum = 0;//可选设计总数
    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_date;
    }

    @Override
    public void init(View mView) {
        super.init(mView);
        initData();
        initHeader();
        initRecyclerView();
    }


    private void initHeader() {
        mTitleEt.setText("选稿日期及选稿需求");
        mRightTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        mRightTv.setPadding(0, 0, (int) ScreenUtils.dip2px(20), 0);
    }

    @SuppressWarnings("deprecation")
    private void initData() {
        // The order model passed in under "mDatas" supplies the order number that loadDatas sends,
        // and submit forwards it unchanged.
        insertOrderModel = IntentUtils.get(this, "mDatas", new InsertOrderModel());
        // Three days in milliseconds is 1000*60*60*24*3 = 259,200,000, which fits in an int, so
        // the product does not overflow before it is added to the long timestamp.
        long time = System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 3;
        Date mDate = new Date(time);
        // Date's deprecated getters count years from 1900 and months from 0, hence the +1900 and
        // +1; a month index of 0 (January) becomes 1.
        mYear = mDate.getYear() + 1900;
        mMonth = mDate.getMonth() + 1;
        mDay = mDate.getDate();
        setMealDateText.setText(String.format(getString(R.string.setMeal_dateDemand_date_text),mYear,mMonth,mDay));

        // Dates earlier than three days from now cannot be picked, so the default date is also the
        // earliest choice.
        setMealDatePicker.setMinDate(time);

        // DatePicker takes a 0-based month, so mMonth - 1 converts back; the listener stores the
        // month 1-based again.
        setMealDatePicker.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear + 1;
                mDay = dayOfMonth;
            }
        });

    }

    @SuppressWarnings("unchecked")
    private void initRecyclerView() {
        // Vertical scrolling is turned off for this list's layout manager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        // Each row shows the tag name, its selected count followed by "款", and its icon; the next
        // arrow is always made visible.
        adapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_set_meal_date_demand, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto data, int position){
                ((ImageView) holder.getView(R.id.item_setMeal_dateDemand_next)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.item_setMeal_dateDemand_title)).setText(data.getName());
                ((TextView) holder.getView(R.id.item_setMeal_dateDemand_value)).setText(data.getSelectNum()+"款");
                GlideUtils.displayCommon(FragSetMealDate.this.getActivity(), data.getIcon(), (ImageView) holder.getView(R.id.item_setMeal_dateDemand_image));
            }
        };
        recyclerView.setAdapter(adapter);
        // Tapping a row opens FragSetMealDemand with the quota model, the tapped entry and its
        // list position under "mTypes".
        adapter.setDatas(dataList).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle mBundle = new Bundle();
                CommodityTagDto dto = (CommodityTagDto) adapter.getItem(position);
                mBundle.putSerializable("mDatas", residueRequireModel);
                mBundle.putSerializable("mData2s", dto);
                mBundle.putInt("mTypes", position);
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealDemand.class, mBundle);
            }
        }).setOnItemLongClickListener(new RecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                // A long press asks for confirmation. On OK, the entry at the pressed position is
                // removed and the totals are recomputed.
                CommonPopupWindow.showSingle(getContext(), "删除此条选稿要求", new CommonPopupWindow.OkPopupClickListener() {
                    @Override
                    public void popupOk(View popView) {
                        dataList.remove(position);
                        adapter.setDatas(dataList);
                        updateView();
                    }
                });

            }
        });
    }

    /**
     * Sums the selectNum of every entry. Example: entries of 2 and 3 against a total of 10 show
     * "本次选稿5款" and "剩余5款" and set the model's count to 5. residueRequireModel must already be
     * loaded when this runs.
     */
    private void updateView() {
        selectDesignNum = 0;
        for (int i=0;i<dataList.size();i++){
            selectDesignNum+=dataList.get(i).getSelectNum();
        }
        setMealDateSelectNumber.setText("本次选稿"+selectDesignNum+"款");
        mRightTv.setText("剩余"+(selectTotalDesignNum-selectDesignNum)+"款");
        residueRequireModel.setSelectDesignNum(selectTotalDesignNum-selectDesignNum);

        // The submit button gets the highlighted background only when at least one design is
        // selected, matching the submit guard below.
        setMealDateSubmitBtn.setBackgroundResource(selectDesignNum>0?R.drawable.login_btn_select:R.drawable.btn_gray_gray);
    }

    /**
     * Receives every click routed by the view binding and dispatches it by view id.
     */
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.setMeal_date_datePicker_open:
                // 点击弹出日期选择器
                setMealDatePickerRlt.setVisibility(View.VISIBLE);
                break;
            case R.id.setMeal_date_add_rlt:// 添加选稿要求
                mBundle.putSerializable("mDatas", residueRequireModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "选择需求", FragSetMealHistory.class, mBundle);
                break;

            // There is no break here on purpose: after the chosen date is shown, control falls
            // through to hide the picker, as the close and background cases do.
            case R.id.setMeal_date_datePicker_submit:// 选定日期
                setMealDateText.setText(String.format(getString(R.string.setMeal_dateDemand_date_text),mYear,mMonth,mDay));
            case R.id.setMeal_date_datePicker_close:
            case R.id.setMeal_date_datePicker_space:
                setMealDatePickerRlt.setVisibility(View.GONE);
                break;

            case R.id.setMeal_date_submit_btn:// 提交
                // Submit does nothing while no design is selected or the loaded total is negative.
                if(selectDesignNum<=0||selectTotalDesignNum<0){
                    return;
                }

                // The chosen date is written into the quota model. The adapter's current list is
                // then wrapped in a new CommodityTagDto and sent as "mData2s".
                residueRequireModel.setYear(mYear);
                residueRequireModel.setMonth(mMonth);
                residueRequireModel.setDay(mDay);
                CommodityTagDto dto = new CommodityTagDto();
                dto.setCommodityTagDtoList(adapter.getDatas());
                mBundle.putSerializable("mDatas", insertOrderModel);
                mBundle.putSerializable("mData2s", dto);
                mBundle.putSerializable("mData3s", residueRequireModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealDemandConfirm.class, mBundle);
                break;
        }
    }
    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil mParams = new ParamsUtil();
        mParams.put("orderNo", insertOrderModel.getOrderNo());
        // Posts the order number as form data and, through io_main, handles the result on the main
        // thread. On success it stores the model and total that updateView and the submit and
        // navigation paths rely on; errors go to ThrowableAction.
        ApiServiceUtils.provideOrderService().getResidueRequire(mParams.getForm()).compose(RxSchedulers.<GetResidueRequireModel>io_main()).subscribe(new BaseAction<GetResidueRequireModel>(getActivity()) {
            @Override
            public void onSuccessedCall(GetResidueRequireModel model, String message) {
                residueRequireModel = model;
                selectTotalDesignNum = model.getSelectDesignNum();
                mRightTv.setText("剩余"+selectTotalDesignNum+"款");
                setMealDateNote.setText(model.getSelectDate());
                setMealDateNote2.setText(model.getRemark());
            }
        },new ThrowableAction());
    }

    /**
     * A selectPosition of 0 or more replaces that index, for example 1 replaces the second entry;
     * a negative value appends a new entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto data) {
        if(data.getSelectPosition()>=0){
            dataList.set(data.getSelectPosition(),data);//修改
        }else{
            dataList.add(data);//添加
        }
        adapter.setDatas(dataList);
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        getActivity().finish();
    }
}
