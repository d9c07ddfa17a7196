/*
 * Shows one designer's profile. init reads the designer id from the argument key "mDatas" and sets
 * up a two-page ViewPager (works and means) with two TextView tabs. loadDatas fetches the detail
 * by that id, fills the header views and passes the model to the means page. The follow button
 * sends either attention or cancelAttention, and each success flips isAttention, restyles the
 * button through refreshAttention and posts an AttentionEvent. The follow button does nothing
 * until designerDetail has loaded, and refreshAttention writes the flag back into that model so
 * the next click picks the opposite request.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.model.ListItemModel;
import com.evlalia.zfy.model.OtherDesignerDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragDesignerDetail extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.bt_detail_attention)
    Button btDetailAttention;
    @BindView(R.id.iv_team_logo)
    ImageView ivTeamLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_tab_work)
    TextView tvTabWork;
    @BindView(R.id.tv_tab_means)
    TextView tvTabMeans;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    /**
     * Unselected and selected tab text colors, applied in onPageSelected.
     */
    private int normalTabColor = Color.parseColor("#97969B");

    private int selectTabColor = Color.parseColor("#312E38");

    /**
     * Kept so loadDatas can push the loaded model into the means page. It is reassigned in
     * instantiateItem when the pager hands back a different instance.
     */
    private FragDesignerMeans fragDesignerMeans;
    private List<Fragment> fragments = new ArrayList<>(2);
    private List<TextView> tabs = new ArrayList<>(2);

    private String userId;

    /**
     * Index of the highlighted tab. It starts at 0, so the pager's initial selection of page 0
     * leaves the tabs unchanged.
     */
    private int selectTab = 0;

    /**
     * Stays null until loadDatas succeeds, and follow clicks are ignored while it is null.
     */
    private OtherDesignerDetailModel designerDetail;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_detail;
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the host activity is finished and setup stops before the tabs and
            // pager are configured.
            userId = bundle.getString("mDatas");
        } else {
            getActivity().finish();
            return;
        }
        // tabs and fragments share indexes: 0 is works and 1 is means.
        tabs.add(tvTabWork);
        tabs.add(tvTabMeans);
        fragments.add(FragDesignerWorks.getInstance(userId));
        fragDesignerMeans = new FragDesignerMeans();
        fragments.add(fragDesignerMeans);
        // A limit of 2 with only 2 pages keeps both page fragments alive while either one is
        // shown.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(new PagerAdapter(getChildFragmentManager()));
        vpContainer.addOnPageChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_tab_work, R.id.tv_tab_means, R.id.bt_detail_attention})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_tab_work:
                // Tab taps only move the pager; onPageSelected then restyles the tabs.
                vpContainer.setCurrentItem(0);
                break;
            case R.id.tv_tab_means:
                vpContainer.setCurrentItem(1);
                break;
            case R.id.bt_detail_attention:
                // details not loaded yet
                if (designerDetail == null) {
                    break;
                }
                // Picks the request from the model's current flag: followed sends cancel, not
                // followed sends follow.
                if (designerDetail.isIsAttention()) {
                    cancelAttention();
                } else {
                    attention();
                }
                break;
        }
    }

    @Override
    public void loadDatas() {
        ParamsUtil params = new ParamsUtil();
        params.put("userId", userId);
        ApiServiceUtils.provideDesignerService().getOtherDesignerDetail(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OtherDesignerDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(OtherDesignerDetailModel designerDetailModel, String message) {
                        // Copies the model's flag into isAttention before refreshAttention, which
                        // writes the same value back into the model.
                        designerDetail = designerDetailModel;
                        isAttention = designerDetail.isIsAttention();
                        refreshAttention();
                        // Uses the fragDesignerMeans reference, which instantiateItem keeps
                        // pointed at the fragment the pager shows.
                        fragDesignerMeans.refreshData(designerDetail);
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(designerDetailModel.getSexStr())) {
                            builder.append(designerDetailModel.getSexStr());
                        }
                        if (designerDetailModel.getRegion() != null) {
                            builder.append(designerDetailModel.getRegion().getItemName());
                        }
                        if (designerDetailModel.getWorkEx() != null) {
                            builder.append(designerDetailModel.getWorkEx().getItemName());
                        }
                        GlideUtils.displayAvatar(FragDesignerDetail.this, designerDetailModel.getHeadImageUrl(), ivTeamLogo);
                        tvCompanyName.setText(designerDetailModel.getRealName());
                        List<ListItemModel> proficientStyles = designerDetailModel.getProficientStyleInfoList();
                        // A null list leaves tvStyle unchanged. Each name is appended as " name
                        // |", then the first and last characters are removed. For example,
                        // ["A","B"] builds " A | B |" and becomes "A | B ". An empty list sets
                        // empty text.
                        if (proficientStyles != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (ListItemModel proficientStyle : proficientStyles) {
                                stringBuilder.append(" ");
                                stringBuilder.append(proficientStyle.getItemName());
                                stringBuilder.append(" |");
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(0);
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            tvStyle.setText(stringBuilder.toString());
                        }
                    }
                }, new ThrowableAction());

    }

    public OtherDesignerDetailModel getOtherDesignerDetailModel() {
        return designerDetail;
    }

    /**
     * Follow state that drives the button's look, kept equal to designerDetail's flag by
     * refreshAttention.
     */
    private boolean isAttention;

    /**
     * Sends the shown designer's id with attentionType "1". A success with data and a success
     * without data both lead to the same follow update.
     */
    private void attention() {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", userId);
        params.put("attentionType", "1");
        ApiServiceUtils.provideDesignerService().actionAttention(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String message) {
                        ToastUtils.showShort("关注成功");
                        isAttention = true;
                        refreshAttention();
                        // The event carries type_designer and this class's simple name as the
                        // sender.
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        // The no-data success runs the base handling first, then applies the same
                        // update as the data path.
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("关注成功");
                        isAttention = true;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }


    /**
     * Sends the same parameters as attention, and both success paths set the state to not
     * followed.
     */
    private void cancelAttention() {
        ParamsUtil params = new ParamsUtil();
        params.put("attentionId", userId);
        params.put("attentionType", "1");
        ApiServiceUtils.provideDesignerService().cancelAttention(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String message) {
                        ToastUtils.showShort("取消成功");
                        isAttention = false;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("取消成功");
                        isAttention = false;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }


    /**
     * Makes the button visible, since it first appears after a load. Followed shows "已关注" in gray
     * text on a stroked background; not followed shows "关注" in white text on the selector
     * background. This needs designerDetail to be non-null, which holds because it runs only after
     * a load or after a follow request started with a loaded model.
     */
    private void refreshAttention() {
        btDetailAttention.setVisibility(View.VISIBLE);
        btDetailAttention.setText(isAttention ? "已关注" : "关注");
        btDetailAttention.setTextColor(ContextCompat.getColor(getContext(), isAttention ? R.color.color_body_gray : R.color.color_white));
        btDetailAttention.setBackgroundResource(isAttention ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
        designerDetail.setIsAttention(isAttention);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Reselecting the current page changes nothing. Otherwise the old tab drops to size 14 in
        // the normal color and the new tab rises to 16 in the selected color. For example, a swipe
        // from 0 to 1 dims "works" and highlights "means".
        if (selectTab == i) {
            return;
        }
        if (selectTab >= 0) {
            tabs.get(selectTab).setTextSize(14);
            tabs.get(selectTab).setTextColor(normalTabColor);
        }
        tabs.get(i).setTextSize(16);
        tabs.get(i).setTextColor(selectTabColor);
        selectTab = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * super.instantiateItem can return a fragment the FragmentManager already holds under the
         * pager's tag instead of the one in fragments. Keeping that instance here means later
         * refreshData calls reach the page that is actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragDesignerMeans) {
                fragDesignerMeans = (FragDesignerMeans) item;
            }
            return item;
        }

    }
}
