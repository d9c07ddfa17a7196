/*
 * Shows a design group's detail screen: it reads the group ID from the fragment arguments, builds
 * three child pages in a ViewPager, and fetches the group detail to fill the header and the two
 * child pages that take the model. The attention button switches following on or off through two
 * service calls. Both calls end in refreshAttention, which redraws the button and writes the new
 * state back into the shared model, and each success also posts an AttentionEvent on the EventBus.
 * Tab labels and pages are kept in matching order in two lists, so index N of tabs is the label
 * for page N, and onPageSelected restyles labels by that index.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.graphics.Color;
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
import com.evlalia.zfy.model.DesignerGroupDeailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设计组详情
 */

public class FragDesignerGroupDetail extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * refreshAttention makes this button visible and sets its label, colours and background from
     * isAttention.
     */
    @BindView(R.id.bt_detail_attention)
    Button btDetailAttention;//关注按钮

    @BindView(R.id.iv_team_logo)
    ImageView ivTeamLogo;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_style)
    TextView tvStyle;

    @BindView(R.id.tv_style1)
    TextView tvStyle1;

    @BindView(R.id.tv_style2)
    TextView tvStyle2;

    @BindView(R.id.tv_tab_work)
    TextView tvTabWork;

    @BindView(R.id.tv_tab_means)
    TextView tvTabMeans;
    @BindView(R.id.tv_tab_member)
    TextView tvTabMember;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;

    /**
     * Read from the "mIds" argument; init finishes the activity when it is missing or empty, so
     * the requests below can assume it is set.
     */
    private String groupId;//设计组ID

    private DesignerGroupDeailModel designerGroupDeailModel;
    /**
     * Local copy of the follow state; refreshAttention draws from it and copies it back into
     * designerGroupDeailModel.
     */
    private boolean isAttention;

    /**
     * Unselected and selected tab label colours, used with text sizes 14 and 16 in onPageSelected.
     */
    private int normalTabColor = Color.parseColor("#97969B");
    private int selectTabColor = Color.parseColor("#312E38");
    /**
     * Pages and their tab labels, filled in the same order (works, means, member), so a page index
     * also indexes its label.
     */
    private List<Fragment> fragments = new ArrayList<>(3);
    private List<TextView> tabs = new ArrayList<>(3);

    /**
     * Kept as fields so loadDatas can push the fetched model into them; the pager adapter repoints
     * them to the instances it actually shows.
     */
    private FragDesignerGroupMeans fragDesignerGroupMeans;
    private FragDesignerGroupMember fragDesignerGroupMember;
    /**
     * Index of the highlighted tab, starting at the first page.
     */
    private int selectTab = 0;

    /**
     * Validates the group ID, then wires tabs, pages and the pager. With a null bundle or an empty
     * ID it shows a toast, finishes the activity and returns before any view setup.
     */
    @Override
    public void init(View view) {
        super.init(view);
        if (getArguments() != null) {
            groupId = getArguments().getString("mIds");
            if (TextUtils.isEmpty(groupId)) {
                ToastUtils.showShort("未知的工作室");
                getActivity().finish();
                return;
            }
        } else {
            ToastUtils.showShort("未知的工作室");
            getActivity().finish();
            return;
        }

        tabs.add(tvTabWork);
        tabs.add(tvTabMeans);
        tabs.add(tvTabMember);
        // The works page gets the group ID directly, while the other two pages get their data
        // later through refreshData.
        fragments.add(FragDesignerGroupWorks.getInstance(groupId));
        fragDesignerGroupMeans = new FragDesignerGroupMeans();
        fragments.add(fragDesignerGroupMeans);
        fragDesignerGroupMember = new FragDesignerGroupMember();
        fragments.add(fragDesignerGroupMember);
        // A limit of 2 with three pages keeps every page alive from any position, so the means and
        // member fragments stay attached when loadDatas pushes data into them.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(new PagerAdapter(getChildFragmentManager()));
        vpContainer.addOnPageChangeListener(this);
    }

    /**
     * Tab labels jump to pages 0 to 2, whose styling onPageSelected then updates. The attention
     * button picks follow or unfollow from the model's current flag, which refreshAttention keeps
     * in step after each success.
     */
    @OnClick({R.id.iv_back, R.id.tv_tab_work, R.id.tv_tab_means, R.id.tv_tab_member, R.id.bt_detail_attention})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_work:
                vpContainer.setCurrentItem(0);
                break;
            case R.id.tv_tab_means:
                vpContainer.setCurrentItem(1);
                break;
            case R.id.tv_tab_member:
                vpContainer.setCurrentItem(2);
                break;
            case R.id.bt_detail_attention:
                if (designerGroupDeailModel.isIsAttention()) {
                    cancelAttention();
                } else {
                    attention();
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Serves pages from the shared fragments list in list order.
     */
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
         * The fragment manager can hand back existing fragments rather than the ones created in
         * init, so the fields are repointed to the instances really shown, which loadDatas then
         * updates.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragDesignerGroupMeans) {
                fragDesignerGroupMeans = (FragDesignerGroupMeans) item;
            } else if (item instanceof FragDesignerGroupMember) {
                fragDesignerGroupMember = (FragDesignerGroupMember) item;
            }
            return item;
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_group_detail;
    }

    /**
     * Posts the group ID to the detail endpoint. On success it stores the model, takes its follow
     * flag, redraws the button and header, and hands the same model to the means and member pages;
     * errors go to ThrowableAction.
     */
    @Override
    public void loadDatas() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("groupId", groupId);
        ApiServiceUtils.provideDesignerService()
                .getGroupDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerGroupDeailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerGroupDeailModel data, String msg) {
                        designerGroupDeailModel = data;
                        isAttention=designerGroupDeailModel.isIsAttention();
                        refreshAttention();
                        GlideUtils.displayAvatar(FragDesignerGroupDetail.this, data.getLogo(), ivTeamLogo);
                        tvCompanyName.setText(data.getTitle());
                        Utils.setProficientListStr(data.getProficientListStr(), tvStyle, tvStyle1, tvStyle2);
                        fragDesignerGroupMeans.refreshData(data);
                        fragDesignerGroupMember.refreshData(data);
                    }
                }, new ThrowableAction());
    }

    /**
     * Returns null until loadDatas has succeeded, since that is the only place the model is
     * assigned.
     */
    public DesignerGroupDeailModel getDesignerGroupDetail() {
        return designerGroupDeailModel;
    }

    /**
     * Follows the group, sending the group ID with attentionType "2". Both success callbacks apply
     * the same update, so the button flips whether or not the response carries data. The posted
     * event carries this class's simple name as its source.
     */
    private void attention() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", groupId);
        paramsUtil.put("attentionType", "2");
        ApiServiceUtils.provideDesignerService()
                .actionAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object o, String msg) {
                        ToastUtils.showShort("关注成功");
                        isAttention=true;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("关注成功");
                        isAttention=true;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    /**
     * Mirrors attention with the cancel endpoint and the same parameters, setting the flag to
     * false in both success callbacks.
     */
    private void cancelAttention() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId", groupId);
        paramsUtil.put("attentionType", "2");
        ApiServiceUtils.provideDesignerService()
                .cancelAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("取消成功");
                        isAttention=false;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("取消成功");
                        isAttention=false;
                        refreshAttention();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designerGroup, FragDesignerGroupDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    /**
     * Followed shows gray text on a stroked background, otherwise white text on the login button
     * background. Writing the flag into the model decides the next click: after a successful
     * follow the flag is true, so the next tap calls cancelAttention.
     */
    private void refreshAttention() {
        btDetailAttention.setVisibility(View.VISIBLE);
        btDetailAttention.setText(isAttention ? "已关注" : "关注");
        btDetailAttention.setTextColor(ContextCompat.getColor(getContext(), isAttention ? R.color.color_body_gray : R.color.color_white));
        btDetailAttention.setBackgroundResource(isAttention ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
        designerGroupDeailModel.setIsAttention(isAttention);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Returns early when the page is already highlighted; otherwise it shrinks the old label to 14
     * with the normal colour and enlarges the new one to 16. For example, going from page 0 to 2
     * restyles only tvTabWork and tvTabMember.
     */
    @Override
    public void onPageSelected(int position) {
        if (selectTab == position) {
            return;
        }
        if (selectTab >= 0) {
            tabs.get(selectTab).setTextSize(14);
            tabs.get(selectTab).setTextColor(normalTabColor);
        }
        tabs.get(position).setTextSize(16);
        tabs.get(position).setTextColor(selectTabColor);
        selectTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
