/*
 * Shows a designer profile page built from one myAchievementDetail request: a header of avatar,
 * rating, info line, tags and statistics, above a two-tab pager with a works list
 * (FragDesignerHomeProduct) and a submissions list (FragDesignerHomeDesign). init reads
 * mRightImage, mViewPager and mTabLayout, so FragDesignerHome_ViewBinding must have assigned them
 * first. init then fills the titles and fragments, in matching order, before the adapter reads
 * them. loadDatas fills the header and hands the detail bean to the works tab through
 * fragDesignerHomeProduct, which PagerAdapter keeps pointed at the instance actually shown. A
 * UserInfoUpdateModel event reruns loadDatas, so edits to the profile show up.
 */
package com.evlalia.zfy.ui.fragment.designers.designer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.net.ThrowableAction;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DesignerDetailModel;
import com.evlalia.zfy.model.ListItemModel;
import com.evlalia.zfy.model.UserInfoUpdateModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.designers.setting.FragSetUserInfo;
import com.evlalia.zfy.ui.fragment.designers.upload.FragUploadActivity;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FragDesignerHome extends BaseFragment {

    public TextView mTitleEt;
    public Button mRightImage;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    RelativeLayout toolbarStatusBarRlt;
    RelativeLayout commTitleBack;
    TextView commTitleRight;
    Button commTitleRightBtn;
    TextView commTitleRight2;
    RelativeLayout toolbarBackLyt;
    CircleImageView designerDetailAvatar;
    TextView designerDetailNickname;
    TextView designerDetailInfo;
    RatingBar designerDetailRatingBar;
    TextView designerDetailScore;
    TextView designerDetailTag;
    TextView designerDetailDes;
    TextView designerDetailChooseRate;
    TextView designerDetailWinRate;
    TextView designerDetailDealRate;
    AppBarLayout designerDetailAppBar;
    FloatingActionButton commonFloatingActionButton;
    TextView designerDetailChooseInfo;

    /**
     * mTitles and mFragments are parallel lists: index i of each is tab i, so getPageTitle(i) and
     * getItem(i) stay in step, and adding to one list without the other makes getPageTitle go out
     * of bounds.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Holds the works tab that loadDatas passes the detail bean to; it starts as the instance made
     * in initFragment and is replaced in instantiateItem.
     */
    private FragDesignerHomeProduct fragDesignerHomeProduct;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_detail_designer;
    }

    /**
     * Order matters: titles and fragments must be in their lists before initViewPager sets the
     * adapter, because the adapter takes its count and titles from them.
     */
    @Override
    public void init(View view) {
        super.init(view);
        initHeader();
        initTabView();
        initFragment();
        initViewPager();
    }

    private void initHeader() {
        // Shows the right title button with an edit icon; onClick sends its id,
        // comm_title_right_image, to FragSetUserInfo.
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setBackgroundResource(R.mipmap.icon_home_drawer_user_edit);
    }

    private void initTabView() {
        // Works come first and submissions second, matching the order of fragments in
        // initFragment.
        mTitles.add("作品");
        mTitles.add("稿件");
    }

    private void initFragment() {
        // Kept in a field as well as in the list so that loadDatas can call detailData on it.
        fragDesignerHomeProduct = new FragDesignerHomeProduct();
        mFragments.add(fragDesignerHomeProduct);
        mFragments.add(new FragDesignerHomeDesign());
    }

    private void initViewPager() {
        PagerAdapter mPagerAdapter = new PagerAdapter(this.getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // With two fragments the limit is 1, so the other tab stays created and the works tab
        // keeps its data when the user switches tabs; the empty check avoids passing -1.
        mViewPager.setOffscreenPageLimit(mFragments.isEmpty() ? 0 : mFragments.size() - 1);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so it has to follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Handles the three views that FragDesignerHome_ViewBinding wires to this method; any other id
     * falls through and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_floatingActionButton:
                startActivity(new Intent(getActivity(), FragUploadActivity.class));
                // Called right after startActivity, so the new screen enters with menu_bottom_in;
                // the 0 means no exit animation for this screen.
                getActivity().overridePendingTransition(R.anim.menu_bottom_in, 0);
                break;
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.comm_title_right_image:
                JumpUtils.setTitleToSwitch(getActivity(),
                        "", FragSetUserInfo.class);
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view updates in loadDatas run where UI
     * work is allowed; the event's contents are never read, and any UserInfoUpdateModel posted
     * simply reloads the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfos(UserInfoUpdateModel model) {
        loadDatas();
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        // The subscription goes into the inherited mCompositeSubscription, and no keys are put
        // into the ParamsUtil before its body is sent.
        mCompositeSubscription.add(ApiServiceUtils.provideDesignerService()
                .myAchievementDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerDetailModel model, String content) {
                        // The header fields come only from the detail bean and are skipped when it
                        // is null, while the four statistics below are set from the top-level
                        // model in either case.
                        if (model.getDetail() != null) {
                            DesignerDetailModel.DetailBean detail = model.getDetail();
                            GlideUtils.displayAvatar(getActivity(), detail.getHeadImageUrl(), designerDetailAvatar);
                            designerDetailRatingBar.setRating(detail.getStar());
                            designerDetailScore.setText(String.valueOf(detail.getStar()));
                            designerDetailNickname.setText(detail.getName());
                            // Each part defaults to an empty string and the three are always
                            // joined with single spaces; for example sex 0 with region and workEx
                            // both null gives a text of two spaces.
                            String sex = "", region = "", workEx = "";
                            region = detail.getRegion() != null ? detail.getRegion().getItemName() : "";
                            workEx = detail.getWorkEx() != null ? detail.getWorkEx().getItemName() : "";
                            // Sex code 1 maps to "男" and 2 to "女"; any other value leaves the part
                            // empty.
                            if (detail.getSex() == 1) {
                                sex = "男";
                            } else if (detail.getSex() == 2) {
                                sex = "女";
                            }
                            designerDetailInfo.setText(sex + " " + region + " " + workEx);
                            designerDetailDes.setText(detail.getIntroduce());
                            // Only hides the description; no branch here sets it visible again.
                            if (TextUtils.isEmpty(detail.getIntroduce())) {
                                designerDetailDes.setVisibility(View.GONE);
                            }
                            //风格标签：画种.风格
                            ListItemModel proficientType = detail.getProficientTypeInfo();
                            List<ListItemModel> proficientStyle = detail.getProficientStyleInfoList();
                            // The tag is rewritten only when both the type and the style list are
                            // present, otherwise the old text stays. Each style gets the type as a
                            // prefix: type T with styles S1 and S2 gives "T.S1 T.S2 " with a
                            // trailing space, and an empty list gives an empty string.
                            if (proficientType != null && proficientStyle != null) {
                                //画种
                                String type = proficientType.getItemName();
                                StringBuffer styleBuffer = new StringBuffer();
                                for (int i = 0; i < proficientStyle.size(); i++) {
                                    styleBuffer.append(type);
                                    styleBuffer.append(".");
                                    styleBuffer.append(proficientStyle.get(i).getItemName());
                                    styleBuffer.append(" ");
                                }
                                designerDetailTag.setText(styleBuffer.toString());
                            }
                            // Stores the bean in the works tab so that its item clicks can pass on
                            // the avatar url.
                            fragDesignerHomeProduct.detailData(detail);
                        }
                        designerDetailChooseRate.setText(String.valueOf(model.getStoryRate()));
                        designerDetailWinRate.setText(String.valueOf(model.getSuccessfulRate()));
                        designerDetailDealRate.setText(String.valueOf(model.getClinchADeal()));
                        // The arguments fill the resource format string in order: total story,
                        // screen time, successful time and surpass, then a literal "%" for the
                        // format to insert.
                        designerDetailChooseInfo.setText(String.format(getString(R.string.designer_detail_choose_info),
                                model.getTotalStory(),
                                model.getScreenTime(),
                                model.getSuccessfulTime(),
                                model.getSurpass(),
                                "%"
                        ));
                    }
                }, new ThrowableAction()));
    }

    /**
     * Serves tabs straight from the parallel lists; FragmentPagerAdapter keeps the fragments it
     * has created in the child FragmentManager.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager has restored state, super can return a restored fragment
            // rather than the object in mFragments, so the field is reassigned to the instance
            // actually shown and detailData reaches it.
            Object item = super.instantiateItem(container, position);
            if (item instanceof FragDesignerHomeProduct) {
                fragDesignerHomeProduct = (FragDesignerHomeProduct) item;
            }
            return item;
        }
    }
}
