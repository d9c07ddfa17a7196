/*
 * Hosts the meal package tabs and places the order for the package chosen in any of them.
 * loadDatas fetches the tab types and builds one FragSetMealListOld per type, passing the type
 * code as "mDatas" and the type name as the title, then calls initViewPager. Child fragments
 * report choices through onSelectMeal, which keeps one selection across tabs by clearing the
 * previous child's choice, and which recolors the submit button. The submit button sends the
 * stored package to insertOrder; on success it opens the payment screen and finishes the activity.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.SeriesBodyModel;
import com.evlalia.zfy.model.TabTypesModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseTabLayout;
import com.evlalia.zfy.ui.fragment.users.setting.FragSetMerchant;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.wxapi.WXPayEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class FragSetMealOld extends BaseTabLayout implements FragSetMealListOld.SelectMealImpl {

    /**
     * Request code passed when jumping to FragSetMerchant after the order fails with the specific
     * error code checked in submitOrder.
     */
    public static int REQUEST_CODE_CONTRACT = 157;
    public static int REQUEST_CODE_CONTRACT_POSTPONE = 158;
    @BindView(R.id.setMeal_submit_count) TextView setMealSubmitCount;
    @BindView(R.id.view_data_empty) RelativeLayout viewDataEmpty;
    @BindView(R.id.setMeal_submit_btn) Button setMealSubmitBtn;

    /**
     * Package currently chosen in any tab, or null when none; submitOrder reads it.
     */
    private SeriesBodyModel.SeriesDetailsBean detailsBean;
    /**
     * Child fragment that reported the last choice, so its selection can be cleared when another
     * tab reports one.
     */
    private FragSetMealListOld fragSetMealListOld;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal;
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);

        // The count text starts at 0 through the string resource's format placeholder.
        setMealSubmitCount.setText(String.format(getString(R.string.setMeal_submit_count), 0)); //初始化数量为0

    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideOrderService().getTabTypes(params.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<List<TabTypesModel>>(getActivity()) {
            @Override
            public void onSuccessedCall(List<TabTypesModel> result, String message) {
                // An empty list, a no-data reply and a failure all end the same way: the tabs are
                // hidden and the empty view is shown.
                if (result.size() == 0) {
                    mTabLayout.setVisibility(View.GONE);
                    viewDataEmpty.setVisibility(View.VISIBLE);
                    return;
                }

                // With more than four tabs the tab mode is switched to 0; with four or fewer the
                // base class's mode is kept.
                if (result.size() > 4) {
                    mTabLayout.setTabMode(0);
                }

                mTabLayout.setVisibility(View.VISIBLE);
                viewDataEmpty.setVisibility(View.GONE);

                // Fragments and titles are added in matching order, so tab i shows the title of
                // type i with that type's packages.
                for (int i = 0; i < result.size(); i++) {
                    Bundle args = new Bundle();
                    args.putString("mDatas", result.get(i).getCode());
                    FragSetMealListOld fragment = new FragSetMealListOld();
                    fragment.setArguments(args);
                    mFragments.add(fragment);
                    mTitles.add(result.get(i).getTypeName());
                }
                initViewPager();
            }

            @Override
            public void onSuccessedNoDataCall(String message) {
                super.onSuccessedNoDataCall(message);
                mTabLayout.setVisibility(View.GONE);
                viewDataEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedCall(String code, String message, List<TabTypesModel> result) {
                super.onFailedCall(code, message, result);
                mTabLayout.setVisibility(View.GONE);
                viewDataEmpty.setVisibility(View.VISIBLE);
            }
        }, new ThrowableAction());
    }

    @OnClick(R.id.setMeal_submit_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.setMeal_submit_btn) {
            submitOrder();
        }
    }

    private void submitOrder() {
        // Nothing is sent while no package is chosen; the button stays clickable, and only its
        // background shows the state.
        if (detailsBean == null) {
            return;
        }
        ParamsUtil params = new ParamsUtil();
        // The amount sent is the package's ruling price string as received, the same value the
        // list shows as the total price.
        params.put("actualPayAmount", detailsBean.getRulingPrice());
        params.put("purchaserId", LoginUtils.userId());
        params.put("packageId", detailsBean.getId());
        params.put("type", "0");
        params.put("addressId", "");
        ApiServiceUtils.provideOrderService().insertOrder(params.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<InsertOrderModel>(getActivity()) {
            @Override
            public void onSuccessedCall(InsertOrderModel result, String message) {
                Bundle args = new Bundle();
                args.putSerializable("mTypes", WXPayEntryActivity.PAY_TYPE_SETMEAL);
                args.putSerializable("mDatas", result);
                JumpUtils.setTitleWithDataSwitch(FragSetMealOld.this.getActivity(), null, FragSetMealPay.class, args);
                // After the payment screen is started with the order result, a
                // SetMealBackEvent(true) is posted and this activity is finished, so back
                // navigation does not return here.
                EventBus.getDefault().post(new SetMealBackEvent(true));
                FragSetMealOld.this.getActivity().finish();
            }

            @Override
            public void onFailedCall(String code, String message, InsertOrderModel result) {
                // One specific error code opens a prompt whose confirm button opens
                // FragSetMerchant with REQUEST_CODE_CONTRACT; every other failure goes to the base
                // handling.
                if (TextUtils.equals(code, "000053500")) {
                    CommonPopupWindow.setOnClickListener(FragSetMealOld.this.getContext(), "提示", "需完善商家资料才能购买！", "立即完善", "再看看", new CommonPopupWindow.OkPopupClickListener() {
                        @Override
                        public void popupOk(View view) {
                            JumpUtils.setTitleToSwitch(FragSetMealOld.this.getActivity(), "商家信息设置", FragSetMerchant.class, REQUEST_CODE_CONTRACT);
                        }
                    });
                } else {
                    super.onFailedCall(code, message, result);
                }
            }
        }, new ThrowableAction());
    }

    @Override
    protected void onTabSelect(int i, int position) {
        super.onTabSelect(i, position);
    }

    @Override
    public void onSelectMeal(FragSetMealListOld fragment, SeriesBodyModel.SeriesDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
        // Only a different child is cleared; a deselection from the same child passes through with
        // a null bean. Example: choosing in tab 2 after tab 1 clears tab 1 and stores tab 2's
        // fragment.
        if (this.fragSetMealListOld != null && this.fragSetMealListOld != fragment) {
            this.fragSetMealListOld.clearSelect();
        }
        this.fragSetMealListOld = fragment;

        // The button gets the gray background when nothing is selected and the login-style
        // background once a package is chosen.
        setMealSubmitBtn.setBackgroundResource(this.detailsBean == null ? R.drawable.btn_gray_select_meal : R.drawable.login_btn_select);
    }

}
