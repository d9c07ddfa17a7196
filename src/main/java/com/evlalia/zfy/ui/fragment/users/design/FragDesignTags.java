/*
 * Builds a design requirement order: the user picks a solicitation type and a delivery date,
 * collects tag entries in a list, and submits them for the order number read from the arguments.
 * Entries arrive as CommodityTagDto events on the main thread, which add or replace rows and
 * refresh the submit button's look, while the detail screen opened with REQUEST_CODE returns an
 * index to remove. The year/month/day fields and solicitationType are shared by the pickers and
 * saveRequire, and isClick blocks a second request until the first completes or fails. A
 * successful save opens the success screen, posts a SetMealBackEvent and finishes the host
 * activity.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.SaveOrderRequireModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragDesignTags extends BaseFragment {

    /**
     * These views are not assigned in this class, yet initDate and initRecycler dereference them,
     * so they must be set before init runs.
     */
    RecyclerView recyclerView;
    TextView designTagsDate;
    Button designTagsSubmit;
    TextView designTagsType;

    private RecyclerAdapter mAdapter;
    /**
     * Backing list for both the adapter and the submit payload; every change is followed by
     * setDatas so the RecyclerView shows the same entries.
     */
    private List<CommodityTagDto> mCommodityTagDtoList = new ArrayList<>();

    /**
     * Label shown in the type row; it starts as the same string as the type picker's first option,
     * which matches solicitationType 0.
     */
    private String typeValue = "\u7cbe\u51c6\u7ea6\u7a3f";
    /**
     * Index of the chosen option in popupTypeView's list, sent unchanged by saveRequire.
     */
    private int solicitationType = 0;
    /**
     * Committed delivery date with a 1-based month; initDate replaces these starting values before
     * anything reads them.
     */
    private int year = 2020, month = 1, day = 1;
    /**
     * Staging copy edited by the date picker and copied into year/month/day only on confirm, so
     * closing the dialog keeps the old date.
     */
    private int yearTemp, monthTemp, dayTemp;
    /**
     * False while a save request is in flight.
     */
    private boolean isClick = true;
    private String orderNo = "";
    /**
     * Category of the most recently added entry, passed to the category screen as mId2s and
     * cleared when the list becomes empty.
     */
    private String pidCategory = "";

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static int REQUEST_CODE = 100;

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tags;
    }

    @Override
    public void init(View v) {
        // initDate runs before initRecycler, and both need the bound views.
        super.init(v);
        initDate();
        initRecycler();
    }

    private void initDate() {
        // Order number read under the key mIds; it is forwarded to each child screen and sent by
        // saveRequire.
        orderNo = IntentUtils.get(this, "mIds", "");

        // Default delivery date: one week from now
        long mTomorrow = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000;

        // The offset added above, 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, fits in an int, so the
        // product is widened to long without overflow.
        Date date = new Date(mTomorrow);// 第一个参数为毫秒数
        // Date reports years since 1900 and zero-based months, so both are shifted; for example,
        // getYear 120 and getMonth 0 give 2020 and 1.
        year = date.getYear() + 1900;
        month = date.getMonth() + 1;  //注意，月份是从0开始
        day = date.getDate();

        // The date is shown without zero padding, for example 2020/1/8.
        designTagsDate.setText(String.format("%d/%d/%d", year, month, day));
        designTagsType.setText(typeValue);

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each row shows the entry's category names and three description lines.
        mAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_design_tags) {
            @Override
            public void bindDatas(MyViewHolder myViewHolder, CommodityTagDto data, int position) {
                myViewHolder.setText(R.id.item_design_tags_list_title, data.getPidNames());
                myViewHolder.setText(R.id.item_design_tags_list_des1, data.getDes1());
                myViewHolder.setText(R.id.item_design_tags_list_des2, data.getDes2());
                myViewHolder.setText(R.id.item_design_tags_list_des3, data.getDes3());
            }
        };

        recyclerView.setAdapter(mAdapter);
        // Tapping a row opens the detail screen with the row position as mTypes and the entry
        // itself; the result comes back to onActivityResult, which removes that position.
        mAdapter.setOnItemClickListener((view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("mTypes", position);
            bundle.putString("mIds", orderNo);
            bundle.putSerializable("mDatas", (Serializable) mAdapter.getItem(position));
            JumpUtils.setTitleWithDataSwitch(getActivity(), "\u8be6\u60c5", FragDesignTagsDetail.class, bundle, REQUEST_CODE);
        });

    }

    private void popupDateView() {
        // Seeds the staging fields with the committed date, so confirming without touching the
        // picker leaves the date unchanged.
        yearTemp = year;
        monthTemp = month;
        dayTemp = day;

        // The earliest selectable date is one day ahead, while initDate defaults to seven days
        // ahead.
        long mTomorrow = System.currentTimeMillis() + 24 * 60 * 60 * 1000;

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        View v_mainview = view.findViewById(R.id.dialog_parent);
        View v_close = view.findViewById(R.id.dialog_common_close);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_date_datePicker);
        Button b_ok = (Button) view.findViewById(R.id.dialog_common_confirm);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_common_title);

        tv_title.setText("\u4ea4\u4ed8\u65f6\u95f4\u9009\u62e9");
        datePicker.setMinDate(mTomorrow);
        // DatePicker months are zero-based, hence month - 1 here and monthOfYear + 1 in the
        // listener; the listener's year parameter shadows the field, so only the temp copy
        // changes.
        datePicker.init(year, month - 1, day, (view1, year, monthOfYear, dayOfMonth) -> {
            yearTemp = year;
            monthTemp = monthOfYear + 1;
            dayTemp = dayOfMonth;
        });

        // Swallow clicks on the dialog body so they don't reach the popup background
        v_mainview.setOnClickListener(view12 -> {
        });

        v_close.setOnClickListener(view13 -> CommonPopupWindow.dismiss());

        // Commits the staged date only on confirm, then refreshes the label.
        b_ok.setOnClickListener(v -> {
            year = yearTemp;
            month = monthTemp;
            day = dayTemp;
            designTagsDate.setText(String.format("%d/%d/%d", this.year, this.month, this.day));
            CommonPopupWindow.dismiss();
        });

        CommonPopupWindow.popupW(view, v_mainview, Gravity.BOTTOM, true);

    }

    private void popupTypeView() {
        View v_title = View.inflate(getActivity(), R.layout.dialog_common_header, null);
        View v_okButton = View.inflate(getActivity(), R.layout.dialog_common_footer, null);
        View v_close = v_title.findViewById(R.id.dialog_common_close);
        Button b_ok = (Button) v_okButton.findViewById(R.id.dialog_common_confirm);
        TextView tv_title = (TextView) v_title.findViewById(R.id.dialog_common_title);

        tv_title.setText("\u7ea6\u7a3f\u65b9\u5f0f");
        // Option order matters: the picked index becomes solicitationType, so the first entry is 0
        // and the second is 1.
        List<String> data = new ArrayList<>();
        data.add("\u7cbe\u51c6\u7ea6\u7a3f");
        data.add("\u5927\u65b9\u5411\u7ea6\u7a3f");

        final SinglePicker<String> picker = new SinglePicker<>(getActivity(), data);

        picker.setHeaderView(v_title);
        picker.setFooterView(v_okButton);
        picker.setDividerRatio(0);
        picker.setUseWeight(true);
        picker.setTextSize(18);
        picker.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The footer button calls onSubmit before dismissing, and that call delivers the
                // pick here; v_close only dismisses.
                solicitationType = index;
                typeValue = item.toString();
                designTagsType.setText(typeValue);

            }
        });

        v_close.setOnClickListener(v -> picker.dismiss());

        b_ok.setOnClickListener(v -> {
            picker.onSubmit();
            picker.dismiss();
        });

        picker.show();

    }


    private void saveRequire() {
        // Builds the request from the committed date, the type index and one tag bean per list
        // entry.
        SaveOrderRequireModel paramsModel = new SaveOrderRequireModel();
        paramsModel.setClientType("APP");
        paramsModel.setOrderNo(orderNo);

        // The date is sent as year-month-day without padding, for example 2020-3-5.
        paramsModel.setSelectDesignTime(year + "-" + month + "-" + day);
        paramsModel.setSolicitationType(solicitationType);

        List<SaveOrderRequireModel.OrderRequireTagParamsBean> params = new ArrayList<>();
        // Each bean copies the entry's ids, selection, count, remark and icon; onViewClicked never
        // reaches this method with an empty list.
        for (int i = 0; i < mCommodityTagDtoList.size(); i++) {
            SaveOrderRequireModel.OrderRequireTagParamsBean paramsBean = new SaveOrderRequireModel.OrderRequireTagParamsBean();
            paramsBean.setCategoryIds(mCommodityTagDtoList.get(i).getPid());
            paramsBean.setOneCategoryId(mCommodityTagDtoList.get(i).getPidCategory());
            paramsBean.setSelectIds(mCommodityTagDtoList.get(i).getSelectTagIds());
            paramsBean.setSelectNum(mCommodityTagDtoList.get(i).getSelectNum());
            paramsBean.setRemark(mCommodityTagDtoList.get(i).getRemark());
            paramsBean.setIcon(mCommodityTagDtoList.get(i).getIcon());

            params.add(paramsBean);
        }
        paramsModel.setOrderRequireTagParams(params);
        // Guard against duplicate submissions while a request is in flight
        if (!isClick) {
            return;
        }
        // Cleared before the request; onCompletedCall and the error handler both restore it, so a
        // failed save can be retried.
        isClick = false;
        final ParamsUtil paramsUtil = new ParamsUtil(paramsModel);

        ApiServiceUtils.provideOrderService().saveOrderRequire(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        // data's toString goes to the success screen as mIds with the order number
                        // as mId2s; then the refresh event is posted and the host activity
                        // finishes.
                        Bundle bundle = new Bundle();
                        bundle.putString("mIds", data.toString());
                        bundle.putString("mId2s", orderNo);
                        JumpUtils.setTitleWithDataSwitch(FragDesignTags.this.getActivity(), "", FragDesignTagsSucceed.class, bundle);
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        FragDesignTags.this.getActivity().finish();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        isClick = true;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        isClick = true;
                    }
                });


    }

    private void checkEdit() {
        // The button is gray while the list is empty; this changes only the look, and the empty
        // check in onViewClicked is what blocks submitting.
        designTagsSubmit.setBackgroundResource(mCommodityTagDtoList.isEmpty() ?
                R.drawable.btn_gray_gray : R.drawable.login_btn_select);
    }


    /**
     * Click dispatcher for the type row, the date row, the add row and the submit button.
     */
    public void onViewClicked(View view) {

        // Each case keys on a layout id, so any view wired to this method must use one of these
        // ids.
        switch (view.getId()) {
            case R.id.design_tags_type_llt:
                popupTypeView();
                break;
            case R.id.design_tags_date_llt:
                popupDateView();
                break;
            case R.id.design_tags_add_llt:
                Bundle bundle = new Bundle();
                // mTypes is -1 here, while row clicks pass the row position; updateDataList
                // likewise treats a selectPosition of -1 as an addition.
                bundle.putInt("mTypes", -1);
                bundle.putString("mIds", orderNo);
                bundle.putString("mId2s", pidCategory);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "\u670d\u88c5\u54c1\u7c7b", FragDesignTagsCategory.class, bundle);
                break;
            case R.id.design_tags_submit:
                if (mCommodityTagDtoList == null || mCommodityTagDtoList.isEmpty()) {
                    return;
                }
                // Submission goes ahead only after the user confirms in this dialog; cancel just
                // dismisses it.
                CommonPopupWindow.setOnClickListener(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u63d0\u4ea4\u9700\u6c42\u5355\uff1f", new CommonPopupWindow.OnPopupClickListener() {
                    @Override
                    public void popupOk(View view) {
                        saveRequire();
                    }

                    @Override
                    public void popupCancel(View view) {
                        CommonPopupWindow.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen returns the index of the entry to delete
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Only a non-negative index removes an entry, otherwise a failure toast is shown; for
            // example, index 2 drops the third row and the adapter gets the shortened list.
            if (bundle != null && bundle.getInt("mTypes") >= 0) {
                int index = bundle.getInt("mTypes");
                mCommodityTagDtoList.remove(index);
                mAdapter.setDatas(mCommodityTagDtoList);

                // Clearing pidCategory once the list is empty means the next add screen receives
                // an empty category.
                if (mCommodityTagDtoList.size() == 0) {
                    pidCategory = "";
                }
                ToastUtils.showShort("\u5220\u9664\u6210\u529f");
            } else {
                ToastUtils.showShort("\u5220\u9664\u5931\u8d25");
            }
            // The button look is refreshed in both outcomes.
            checkEdit();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent data) {
        // A refresh event finishes the host activity; saveRequire posts one with true after a
        // successful save.
        if (data.isRefresh()) {
            getActivity().finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(CommodityTagDto data) {

        // -1 means a newly added entry; otherwise replace the entry at that position
        if (data.getSelectPosition() == -1) {
            mCommodityTagDtoList.add(data);
            pidCategory = data.getPidCategory();
        } else {
            // set replaces in place, so the position must lie within the current list size.
            mCommodityTagDtoList.set(data.getSelectPosition(), data);
        }
        mAdapter.setDatas(mCommodityTagDtoList);

        checkEdit();

    }

}
