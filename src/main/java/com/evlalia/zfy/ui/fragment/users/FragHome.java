/*
 * Builds the user home screen: six horizontal card lists (news, designer groups, works, originals,
 * knowledge base, service packages), a panel banner, three entry icons and the avatar. init sizes
 * the icons, shows the stored avatar and creates every list with its adapter and click handler,
 * leaving the adapters empty. loadDatas, which pull-to-refresh also calls, sends one home request
 * whose result fills all six adapters and the banner, then stops the refresh spinner. Clicks on
 * cards, section links and banners open detail or list screens through JumpUtils, passing ids
 * under string keys. Login-status and avatar-change events keep the avatar current.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.StatusBarUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.UserHomeBottomModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerGroupDetail;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationDetail;
import com.evlalia.zfy.ui.fragment.common.information.FragInformationWeb;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.design.home.FragDesignTab;
import com.evlalia.zfy.ui.fragment.users.design.home.FragGroupTab;
import com.evlalia.zfy.ui.fragment.users.make.FragMakeHome;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMeal;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealTab;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.views.ListenerScrollView;
import com.evlalia.zfy.views.ScrollRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页
 */
public class FragHome extends BaseFragment {
    /**
     * Avatar at the top of the screen. It is filled from the stored login in init, and later by
     * login-status and avatar-change events. Clicking it opens the account screen.
     */
    @BindView(R.id.common_drawer_image)
    ImageView ivAvatar;
    @BindView(R.id.sv_home)
    ListenerScrollView svHome;
    @BindView(R.id.view_bar_bg)
    View viewBarBg;

    /**
     * These three entry icons are made square in init, each side sized as a fraction of the screen
     * width by setImageSize.
     */
    @BindView(R.id.image_tread)
    ImageView imageTread;
    @BindView(R.id.image_make)
    ImageView imageMake;
    @BindView(R.id.image_design)
    ImageView imageDesign;

    //设计服务
    @BindView(R.id.rv_design_services)
    ScrollRecyclerView rvDesignServices;

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Horizontal list of news cards, filled by informationAdapter.
     */
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;

    //设计集团
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rv_designer_group)
    RecyclerView rvDesignerGroup;

    //自有原创
    @BindView(R.id.rv_original)
    RecyclerView rvOriginal;

    //作品
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;

    //设计知识库
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;

    /**
     * Pull-to-refresh container. init shows its spinner at once, and the load's completion
     * callback hides it.
     */
    @BindView(R.id.srl_user_home)
    SwipeRefreshLayout srlUserHome;

    /**
     * Each adapter is created once in init, before any data can arrive, because the success
     * callback in loadBottomData calls setDatas on all of them without null checks.
     */
    private RecyclerAdapter<UserHomeBottomModel.ConsultListBean> informationAdapter;
    private RecyclerAdapter<UserHomeBottomModel.DesignerGroupListBean> designerGroupAdapter;
    private RecyclerAdapter<UserHomeBottomModel.WorksBean> worksAdapter;
    private RecyclerAdapter<UserHomeBottomModel.OriginalListBean> originalAdapter;
    private RecyclerAdapter<UserHomeBottomModel.RepositoryListBean> knowledgeAdapter;
    private RecyclerAdapter<UserHomeBottomModel.PackageTypeListBean> typeListAdapter;
    /**
     * Starts false. setLightStatusBar applies this one value both to the activity's dark flag and
     * to the status bar style.
     */
    boolean lastDark = false;

    @Override
    public int setFragmentId() {
        return R.layout.frag_home;
    }

    /**
     * super.init runs first, then the activity is set non-dark. After that the icons are sized,
     * the avatar is shown and the refresh layout and all six lists are set up; the lists must
     * exist before a load result is delivered.
     */
    @Override
    public void init(View view) {
        super.init(view);
        ((BaseActivity)getActivity()).isDark(false);
        setImageSize(imageDesign);
        setImageSize(imageMake);
        setImageSize(imageTread);
        setUserInfo();

        // Runs before the lists are set up, so the spinner is already showing while the first data
        // loads.
        initRefreshLayout();
        initInformationRV();
        initDesignerGroupRV();
        initWorksRV();
        initOriginalRV();
        initKnowledgeRV();
        initTypeListRV();
    }

    /**
     * Sets up the spinner's three colours and its position, and makes a pull gesture reload the
     * data.
     */
    private void initRefreshLayout() {
        srlUserHome.setRefreshing(true);
        srlUserHome.setColorSchemeColors(getResources().getColor(R.color.color_red), getResources().getColor(R.color.color_body_blue), getResources().getColor(R.color.color_gray));
        // The spinner starts at 65dp and ends at 130dp from the top; both values are converted to
        // pixels.
        srlUserHome.setProgressViewOffset(false, (int) ScreenUtils.dip2px(65), (int) ScreenUtils.dip2px(130));
        // A pull runs the same loadDatas path as a normal load, so the spinner is cleared by the
        // same completion callback.
        srlUserHome.setOnRefreshListener(FragHome.this::loadDatas);
    }

    /**
     * Sets both width and height to 11.3% of the screen width, so the icon is square. On a 1080 px
     * screen, 1080 × 0.113 = 122.04, truncated to 122 px per side.
     */
    private void setImageSize(ImageView iv) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.113);
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.113);
        iv.setLayoutParams(lp);
    }

    /**
     * Restores the status bar to the stored lastDark value; the onClick handlers force the bar
     * light before opening other screens.
     */
    public void setLightStatusBar() {
        ((BaseActivity)getActivity()).isDark(lastDark);
        StatusBarUtils.setLightStatusBar(getActivity(), lastDark);
    }
    /**
     * News cards lie in a horizontal row, and a tap opens the detail screen for that item's id.
     */
    private void initInformationRV() {
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        informationAdapter = new RecyclerAdapter<UserHomeBottomModel.ConsultListBean>(getActivity(), R.layout.item_home_information, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.ConsultListBean item, int position) {
                ImageView iv = holder.getView(R.id.iv_information);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                // The width is 42.66% of the screen and the height is three quarters of that. On
                // 1080 px: (int)460.728 = 460 wide, (int)345.0 = 345 high.
                rlp.width = (int) (ScreenUtils.getScreenWidth() * 0.4266);
                rlp.height = (int) (rlp.width * 0.75);
                // Only position 0 gets the 28dp leading margin. Every other position sets it back
                // to 0, so a recycled first view does not keep the offset.
                rlp.leftMargin = position == 0 ? (int) ScreenUtils.dip2px(28) : 0;
                iv.setLayoutParams(rlp);

                GlideUtils.displayCommon(FragHome.this, item.getImageUrl(), (ImageView) holder.getView(R.id.iv_information));
                ((TextView) holder.getView(R.id.tv_explain)).setText(item.getTitle());
            }
        };
        rvInformation.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                // The item comes from the tapped adapter position, and its id is passed as a
                // string under "mIds" to the detail screen, with a fixed title.
                UserHomeBottomModel.ConsultListBean item = informationAdapter.getItem(mPosition);
                Bundle bundle = new Bundle();
                bundle.putString("mIds", item.getId());
                JumpUtils.setTitleWithDataSwitch(getActivity(), "资讯详情", FragInformationDetail.class, bundle);
            }
        });
    }

    /**
     * Designer-group cards follow the same horizontal pattern as the news cards, with their own
     * image ratio and a style line.
     */
    private void initDesignerGroupRV() {
        rvDesignerGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        designerGroupAdapter = new RecyclerAdapter<UserHomeBottomModel.DesignerGroupListBean>(getActivity(), R.layout.item_home_designer_group, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.DesignerGroupListBean item, int position) {
                ImageView iv = holder.getView(R.id.iv_designer_group);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                // The width is 27.46% of the screen and the height is 0.8155 of that. On 1080 px:
                // (int)296.568 = 296 wide, (int)241.388 = 241 high.
                rlp.width = (int) (ScreenUtils.getScreenWidth() * 0.2746);
                rlp.height = (int) (rlp.width * 0.8155);
                rlp.leftMargin = position == 0 ? (int) ScreenUtils.dip2px(28) : 0;
                iv.setLayoutParams(rlp);

                GlideUtils.displayCommon(FragHome.this, item.getCoverImg(), iv);
                ((TextView) holder.getView(R.id.tv_group_name)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.tv_explain)).setText(item.getStyle());
                // The style line is hidden when the style is null or empty, so a card without one
                // does not show a blank gap.
                holder.getView(R.id.tv_explain).setVisibility(TextUtils.isEmpty(item.getStyle()) ? View.GONE : View.VISIBLE);

            }
        };
        rvDesignerGroup.setAdapter(designerGroupAdapter);
        designerGroupAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                UserHomeBottomModel.DesignerGroupListBean item = designerGroupAdapter.getItem(mPosition);
                Bundle bundle = new Bundle();
                // The group id is turned into a string because the detail screen receives it under
                // the same string key "mIds" as the other lists.
                bundle.putString("mIds", String.valueOf(item.getId()));
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerGroupDetail.class, bundle);
            }
        });
    }

    /**
     * Work cards reuse the original-work item layout, but they size the image itself instead of
     * shifting the item root.
     */
    private void initWorksRV() {
        rvWorks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        worksAdapter = new RecyclerAdapter<UserHomeBottomModel.WorksBean>(getActivity(), R.layout.item_home_original, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.WorksBean item, int position) {
                ImageView iv = holder.getView(R.id.iv_original);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                // The width is 26.6% of the screen and the height is 1.53 times that, a tall card.
                // On 1080 px: (int)287.28 = 287 wide, (int)439.11 = 439 high.
                rlp.width = (int) (ScreenUtils.getScreenWidth() * 0.266);
                rlp.height = (int) (rlp.width * 1.53);
                rlp.leftMargin = position == 0 ? (int) ScreenUtils.dip2px(28) : 0;
                iv.setLayoutParams(rlp);

                GlideUtils.displayCommon(FragHome.this, item.getUrl(), (ImageView) holder.getView(R.id.iv_original));
                ((TextView) holder.getView(R.id.tv_explain)).setText(item.getTitle());
            }
        };
        rvWorks.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                Bundle bundle = new Bundle();
                // The keys must match what the detail screen reads: "mIds" the designer, "mId2s"
                // the work.
                bundle.putString("mIds", worksAdapter.getDatas().get(mPosition).getDesignerId());
                bundle.putString("mId2s", String.valueOf(worksAdapter.getDatas().get(mPosition).getId()));
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
            }
        });
    }

    /**
     * Original-work cards keep the layout's own image size and offset only the first card, using
     * the shared margin helpers.
     */
    private void initOriginalRV() {
        rvOriginal.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        originalAdapter = new RecyclerAdapter<UserHomeBottomModel.OriginalListBean>(getActivity(), R.layout.item_home_original, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.OriginalListBean item, int position) {
                // Both branches are needed because views are recycled. Without the reset, a view
                // first bound at position 0 would keep its 28dp margin when reused further along.
                if (position == 0)
                    firstItemMargin28(holder);
                else
                    resetItemMargin(holder);
                GlideUtils.displayCommon(FragHome.this, item.getLargeImageUrl(), (ImageView) holder.getView(R.id.iv_original));
                ((TextView) holder.getView(R.id.tv_explain)).setText(item.getDescription());
            }
        };
        rvOriginal.setAdapter(originalAdapter);
        originalAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                ToastUtils.showShort("敬请期待");
            }
        });
    }

    /**
     * Service-package cards get a width from ScreenUtils.getWidgetWidth(98) set on the item root.
     * Each tap opens the package tab screen for that card's code.
     */
    private void initTypeListRV() {
        rvDesignServices.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeListAdapter = new RecyclerAdapter<UserHomeBottomModel.PackageTypeListBean>(getActivity(), R.layout.item_home_design_services, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.PackageTypeListBean item, int position) {
                RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                rlp.width = (ScreenUtils.getWidgetWidth(98));
                // Both branches set the margin, 28dp for the first card and 10dp between the rest,
                // so recycled views always get the right spacing.
                if (position == 0) {
                    rlp.leftMargin = (int) ScreenUtils.dip2px(28);
                } else {
                    rlp.leftMargin = (int) ScreenUtils.dip2px(10);
                }
                holder.itemView.setLayoutParams(rlp);
                holder.setImage(R.id.item_home_designServices_image, item.getPicpath());
                holder.setText(R.id.item_home_designServices_name, item.getName());
                holder.setText(R.id.item_home_designServices_des, item.getMemo());
            }
        };
        rvDesignServices.setAdapter(typeListAdapter);
        typeListAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                UserHomeBottomModel.PackageTypeListBean item = typeListAdapter.getItem(mPosition);
                Bundle bundle = new Bundle();
                bundle.putString("mIds",  item.getCode()); // 套餐的code值
                // The package name becomes the title of the opened screen.
                JumpUtils.setTitleWithDataSwitch(getActivity(), item.getName(), FragSetMealTab.class, bundle);
            }
        });
    }

    /**
     * Knowledge-base cards use the same first-card margin handling as the original-work list.
     */
    private void initKnowledgeRV() {
        rvKnowledge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        knowledgeAdapter = new RecyclerAdapter<UserHomeBottomModel.RepositoryListBean>(getActivity(), R.layout.item_home_knowledge, false) {
            @Override
            public void bindDatas(MyViewHolder holder, UserHomeBottomModel.RepositoryListBean item, int position) {
                if (position == 0)
                    firstItemMargin28(holder);
                else
                    resetItemMargin(holder);
                GlideUtils.displayCommon(FragHome.this, item.getImageUrl(), (ImageView) holder.getView(R.id.iv_knowledge));
                ((TextView) holder.getView(R.id.tv_explain)).setText(item.getTitle());
            }
        };
        rvKnowledge.setAdapter(knowledgeAdapter);
        knowledgeAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition) {
                ToastUtils.showShort("敬请期待");
            }
        });
    }

    /**
     * Sets a 28dp left margin on the item root, not on the image; resetItemMargin undoes it for
     * other positions.
     */
    private void firstItemMargin28(RecyclerAdapter.MyViewHolder holder) {
        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        rlp.leftMargin = (int) ScreenUtils.dip2px(28);
        holder.itemView.setLayoutParams(rlp);
    }

    /**
     * Clears the left margin on the item root so a recycled view does not keep the first card's offset.
     */
    private void resetItemMargin(RecyclerAdapter.MyViewHolder holder) {
        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        rlp.leftMargin = 0;
        holder.itemView.setLayoutParams(rlp);
    }

    /**
     * One handler serves the avatar, the section links and the banners, and chooses the target
     * screen by view id.
     */
    @OnClick({R.id.common_drawer_image, R.id.tv_designer_group_next, R.id.tv_information_next,
            R.id.ll_design_serve, R.id.tv_services_next, R.id.iv_services_banner1, R.id.iv_services_banner2, R.id.iv_services_banner3, // 此三个点击背景图直接进入套餐或小项页面
            R.id.ll_make, R.id.tv_make_next, R.id.iv_make_banner, // 此三个点击背景图直接进入礼品定制页面
            R.id.tv_works_next, R.id.tv_original, R.id.tv_knowledge, R.id.ll_information})
    public void onClick(View v) {
        // Every target except the avatar switches the status bar to light before navigating;
        // setLightStatusBar can later restore the stored value.
        if (v.getId() != R.id.common_drawer_image)
            StatusBarUtils.setLightStatusBar(getActivity(), true);
        switch (v.getId()) {
            case R.id.common_drawer_image:
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class, true);
                break;
            case R.id.tv_designer_group_next://设计集团
                JumpUtils.setTitleToSwitch(getActivity(), null, FragGroupTab.class);
                break;
            case R.id.tv_information_next: //公用资讯- 下一条
            // Both news entry points open the news web screen with the "mBooleans" flag set to
            // true.
            case R.id.ll_information: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("mBooleans", true);
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragInformationWeb.class, bundle);
                break;
            }
            case R.id.ll_design_serve:// 设计服务
            case R.id.tv_services_next:// 设计服务- 下一条
            case R.id.iv_services_banner1:
            case R.id.iv_services_banner2:
            case R.id.iv_services_banner3:
                // All five service entry points open the package category screen with a fixed
                // title, using the single-top switch.
                JumpUtils.setTitleToSwitchSingleTop(getActivity(), "套餐类别", FragSetMeal.class); // 套餐分类页面
                break;
            case R.id.ll_make: // 礼品定制
            case R.id.tv_make_next: //礼品及定制- 下一条
            // All three gift entry points open the gift home screen with "mBooleans" set to true,
            // the same bundle the news link uses.
            case R.id.iv_make_banner: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("mBooleans", true);
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragMakeHome.class, bundle);
                break;
            }
            case R.id.tv_works_next: //设计作品- 下一条
                JumpUtils.setTitleToSwitch(getActivity(), null, FragDesignTab.class);
                break;
            case R.id.tv_original:
            case R.id.tv_knowledge:
                ToastUtils.showShort("敬请期待");
                break;
        }
    }

    /**
     * The stored login is used without a null check, so LoginUtils.loginInfo must return an object
     * when init runs.
     */
    private void setUserInfo() {
        AuthorizeSmsModel mUser = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), mUser.getAvatar(), ivAvatar);
    }

    /**
     * After login, the avatar is replaced only when the event carries a non-empty URL, so the
     * current image is kept otherwise. On logout an empty string is passed, and GlideUtils decides
     * what to show for it.
     */
    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        if (event.isLogin()) {
            if (!TextUtils.isEmpty(event.getAvatar()))
                GlideUtils.displayAvatar(getActivity(), event.getAvatar(), ivAvatar);
        } else {
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    /**
     * Runs on the main thread because it changes a view. Only events of type "AvatarAlter" are
     * handled, and the event object's string form is used as the avatar URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent mEvent) {
        if (TextUtils.equals(mEvent.getType(), "AvatarAlter")) {
            GlideUtils.displayAvatar(getActivity(), mEvent.getObject().toString(), ivAvatar);
        }
    }

    /**
     * The base class load runs first. Then the single home request refreshes every section at
     * once.
     */
    @Override
    public void loadDatas() {
        super.loadDatas();
        loadBottomData();
    }

    /**
     * One request fills all sections. Errors go to a ThrowableAction built with false, and the
     * success and completion callbacks touch views directly.
     */
    private void loadBottomData() {
        ApiServiceUtils.provideUserService().getHomeBottomInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<UserHomeBottomModel>() {
                    @Override
                    public void onSuccessedCall(UserHomeBottomModel mModel, String mMsg) {
                        // Each setDatas replaces its list with the matching part of the response,
                        // so a refresh never appends duplicates. The banner image is loaded from
                        // the panel URL in the middle of this sequence.
                        informationAdapter.setDatas(mModel.getConsultList());
                        designerGroupAdapter.setDatas(mModel.getDesignerGroupList());
                        GlideUtils.displayCommon(FragHome.this, mModel.getPanelImageUrl(), ivBanner);
                        worksAdapter.setDatas(mModel.getWorks());
                        originalAdapter.setDatas(mModel.getOriginalList());
                        knowledgeAdapter.setDatas(mModel.getRepositoryList());
                        typeListAdapter.setDatas(mModel.getPackageTypeList());

                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        srlUserHome.setRefreshing(false);
                    }
                }, new ThrowableAction(false));
    }
}
