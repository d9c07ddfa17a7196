/*
 * Hosts five child pages in a swipeable pager under a tab strip, and turns the host activity's
 * right title text into a button whose action depends on the page. init builds the titles, then
 * the fragments, then the pager and strip, then applies the header for page 0. Every page change,
 * swiped or tapped, reaches onPageSelected, which moves the strip and calls updateUI. updateUI
 * records currentPosition, and the right-title click handler reads it to pick its action. On the
 * member-drafts page that action opens a single-choice member filter: the first tap loads group
 * info, builds tagList and reopens the filter, and confirming writes the choice back into tagList
 * and hands the chosen ids to the drafts page.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragBillDetailWork;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.FlowLayout;
import com.evlalia.zfy.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 任务组-工作室
 */

public class FragTaskGroupTab extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Both views are assigned by FragTaskGroupTab_ViewBinding from the layout and set back to null
     * on unbind, so they can be used only while bound.
     */
    MagicIndicator mIndicator;
    MyViewPager mViewPager;

    /**
     * Created at the end of initViewPager; tab taps and onPageSelected call it, so no page may be
     * selected before initViewPager has run.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Titles and fragments are paired by index, so both lists must keep the same length and order:
     * index 0 pairs 需求管理 with the order list, and so on through 账户管理 and the bill fragment.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the visible page, written only by updateUI; the right-title click handler branches
     * on it.
     */
    private int currentPosition;

    private FragTaskGroupList fragTaskGroupList;//订单列表
    private FragTaskGroupInfo fragTaskGroupInfo;//工作室信息
    private FragTaskGroupMemberList fragTaskGroupMemberList;//成员管理列表
    private FragTaskGroupMemberDesign fragTaskGroupMemberDesign;//组员项目稿件列表（带筛选）
    private FragBillDetailWork fragBillDetailWork;//账户管理（流水记录）

    /**
     * Order matters: the pager and the title-click handler read the lists and fragment fields that
     * initTabView and initFragment fill. updateUI(0) sets the header for the first page because
     * ViewPager does not report its initial item through onPageSelected.
     */
    @Override
    public void init(View view) {
        super.init(view);

        initTabView();
        initFragment();
        initViewPager();
        updateUI(0);
    }

    private void initTabView() {
        mTitles.add("需求管理");
        mTitles.add("工作室信息");
        mTitles.add("成员管理");
        mTitles.add("组员稿件");
        mTitles.add("账户管理");

        // Dispatch by current page: 0 opens the order list's status popup, 1 puts the info page
        // into edit mode, 2 opens the add-member screen and 3 opens the member filter; page 4 has
        // no action.
        activity.mRightTv.setOnClickListener(v -> {
            if (currentPosition == 0) {//需求管理（状态列表）
                fragTaskGroupList.popupStatusView();
            } else if (currentPosition == 1) {//工作室信息
                fragTaskGroupInfo.setEdit();
            } else if (currentPosition == 2) {//成员管理
                //添加成员
                JumpUtils.setTitleToSwitch(activity, "新增成员", FragAddTeamMember.class);
            } else if (currentPosition == 3) {//团队成员或工作室
                attributeBottomView();
            }
        });
    }

    private void initFragment() {
        fragTaskGroupList = new FragTaskGroupList();
        fragTaskGroupInfo = new FragTaskGroupInfo();
        fragTaskGroupMemberList = new FragTaskGroupMemberList();
        fragTaskGroupMemberDesign = new FragTaskGroupMemberDesign();
        fragBillDetailWork = new FragBillDetailWork();

        // This screen's "mIds" argument is passed on as the group id, falling back to an empty
        // string when absent; only the member list receives it.
        String groupId = IntentUtils.get(this, "mIds", "");
        fragTaskGroupMemberList.setGroupId(groupId);

        mFragments.add(fragTaskGroupList);
        mFragments.add(fragTaskGroupInfo);
        mFragments.add(fragTaskGroupMemberList);
        mFragments.add(fragTaskGroupMemberDesign);
        mFragments.add(fragBillDetailWork);
    }

    private void initViewPager() {
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // With five pages the limit is 4, so every page is created along with the first one and
        // kept alive, keeping the fragments that the title actions call into.
        mViewPager.setOffscreenPageLimit(mFragments.isEmpty() ? 0 : mFragments.size() - 1);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        // The selected title grows to 16dp and a deselected one returns to 14dp,
                        // on top of the color change the base class draws.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                };
                // Each title is a quarter of the screen wide, so the five titles span 1.25 screen
                // widths; on a 1080-pixel screen each is 270 pixels and all five need 1350.
                colorTransitionPagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 4);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#97969B"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#312E38"));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Moving the strip here updates it at once; the animated setCurrentItem then
                    // fires onPageSelected, which also updates the header.
                    mFragmentContainerHelper.handlePageSelected(index);
                    mViewPager.setCurrentItem(index, true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
                //设置指示器（下划线）的模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Zero width and height draw no visible line, so only the title color and size
                // mark the selected page.
                indicator.setLineWidth(0);
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(mIndicator);
    }

    /**
     * getItem returns the instances created in initFragment rather than new ones, so the fragment
     * fields above refer to the pages on screen.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_look_design;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mFragmentContainerHelper.handlePageSelected(position);
        updateUI(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateUI(int index) {
        // Stored before the header changes so the next right-title click acts on this page.
        currentPosition = index;

        if (index == 0) {//需求管理（状态列表）
            activity.mRightTv.setText("全部状态");
            // Page 0 shows the status label with a drop-down icon; the other branches pass 0 to
            // remove the icon or pass a different one.
            Utils.setDrawable(activity.mRightTv, R.mipmap.icon_drop_down, 3);
        } else if (index == 1) {//工作室信息
            //更新信息
            fragTaskGroupInfo.updateUI();
            Utils.setDrawable(activity.mRightTv, 0, 3);
        } else if (index == 2) {//成员管理
            activity.mRightTv.setText("");
            Utils.setDrawable(activity.mRightTv, R.mipmap.icon_task_group_add_member, 3);
        } else if (index == 3) {//团队成员或工作人员
            activity.mRightTv.setText("筛选");
            Utils.setDrawable(activity.mRightTv, 0, 3);
        } else {
            activity.mRightTv.setText("");
            Utils.setDrawable(activity.mRightTv, 0, 3);
        }
    }

    /**
     * 筛选
     */
    private void attributeBottomView() {
        // Until group info is loaded there are no tags to show, so the request is sent instead,
        // and its callback calls this method again once tagList is filled.
        if (infoModel == null) {
            getInfo();
            return;
        }

        View inflate = View.inflate(getContext(), R.layout.dialog_attribute, null);
        View contentView = inflate.findViewById(R.id.dialog_parent);
        View flowScroll = inflate.findViewById(R.id.dialog_flow_scroll);
        View close = inflate.findViewById(R.id.dialog_common_close);
        FlowLayout mFlowLayout = inflate.findViewById(R.id.dialog_flow);
        Button mConfirm = inflate.findViewById(R.id.dialog_common_confirm);
        TextView title = inflate.findViewById(R.id.dialog_common_title);

        //加载数据
        flowScroll.setVisibility(View.VISIBLE);
        title.setText("筛选");

        // The returned list is the same object that tag taps clear and refill, so the confirm
        // handler below sees the latest choice.
        List<CommodityTagDto> checkTag = flowLayoutValue(mFlowLayout, tagList);

        // Walks tagList in order, marks each tag checked only if it is in the current choice, and
        // joins the chosen ids with commas. For example, tags 全部, A(id 7) and B(id 9) with B
        // tapped give id "9" and leave only B checked, so reopening the filter highlights B.
        mConfirm.setOnClickListener(v -> {
            String id = "";
            for (int i = 0; i < tagList.size(); i++) {
                boolean check = false;
                for (int j = 0; j < checkTag.size(); j++) {
                    if (TextUtils.equals(tagList.get(i).getId(), checkTag.get(j).getId())) {
                        check = true;
                        if (TextUtils.isEmpty(id)) {
                            id = checkTag.get(j).getId();
                        } else {
                            id += ("," + checkTag.get(j).getId());
                        }
                        break;
                    }
                }
                tagList.get(i).setChecked(check);
            }
            CommonPopupWindow.dismiss();
            fragTaskGroupMemberDesign.updateData(id);
        });
        // Giving the panel its own click handler makes taps inside it stop there.
        contentView.setOnClickListener(v -> {
        });
        close.setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
        });
        CommonPopupWindow.popupW(inflate, contentView, Gravity.BOTTOM, true);
    }

    /**
     * Set once, by the first successful getInfo response; a non-null value means tagList has been
     * built.
     */
    private GroupInfoModel infoModel;
    /**
     * Filter choices: one 全部 entry followed by one entry per group member. Their checked flags
     * persist between openings of the filter.
     */
    private List<CommodityTagDto> tagList = new ArrayList<>();

    /**
     * Takes the tags already marked checked as the starting selection, then draws the chips; on
     * the first opening that is 全部 alone.
     */
    private List<CommodityTagDto> flowLayoutValue(FlowLayout mFlowLayout, List<CommodityTagDto> mList) {
        List<CommodityTagDto> mCheckTemp = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                mCheckTemp.add(mList.get(i));
            }
        }
        return flowLayoutTemp(mFlowLayout, mList, mCheckTemp);
    }

    /**
     * Rebuilds every chip from mList, highlights those in mCheckTemp, and returns mCheckTemp
     * itself rather than a copy.
     */
    private List<CommodityTagDto> flowLayoutTemp(FlowLayout mFlowLayout, List<CommodityTagDto> mList, List<CommodityTagDto> mCheckTemp) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (mFlowLayout != null) {
            // Cleared first because each tap redraws the whole set; without this the chips would
            // repeat.
            mFlowLayout.removeAllViews();
        }
        layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
        layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);

        for (int i = 0; i < mList.size(); i++) {
            final CommodityTagDto temp = mList.get(i);
            TextView tv = new TextView(getContext());
            tv.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setText(temp.getName());
            // mCheckTemp holds items taken from mList itself, so this membership test highlights
            // exactly the chosen tags.
            tv.setBackgroundResource(mCheckTemp.contains(temp) ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setLayoutParams(layoutParams);
            // A tap replaces the whole selection with this one tag and redraws, so the filter is
            // single-choice even if several tags started out checked.
            tv.setOnClickListener(v -> {
                mCheckTemp.clear();
                mCheckTemp.add(temp);
                flowLayoutTemp(mFlowLayout, mList, mCheckTemp);
            });
            mFlowLayout.addView(tv, layoutParams);
        }
        return mCheckTemp;
    }

    //筛选
    private void getInfo() {
        // No fields are added, so the request sends only what a new ParamsUtil's form holds.
        ParamsUtil mParams = new ParamsUtil();

        ApiServiceUtils.provideDesignerService().getGroupInfo(mParams.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GroupInfoModel>() {
                    @Override
                    public void onSuccessedCall(GroupInfoModel model, String msg) {
                        // Repeated taps before the first reply send several requests; only the
                        // first reply is used, so tagList gets no duplicate entries.
                        if (infoModel != null) {
                            return;
                        }
                        infoModel = model;
                        //数据为null，可能userInfoList为null==>默认加个全部
                        tagList.add(new CommodityTagDto("", "全部", true));
                        List<GroupInfoModel.UserInfoListBean> userList = infoModel.getUserInfoList();
                        // Without a member list, the 全部 entry is the only choice.
                        if (userList != null) {
                            for (GroupInfoModel.UserInfoListBean tag : userList) {
                                tagList.add(new CommodityTagDto(tag.getId(), tag.getRealName(), false));
                            }
                        }
                        // infoModel is now set, so this call passes the guard and shows the popup.
                        attributeBottomView();
                    }
                }, new ThrowableAction());
    }
}
