/*
 * Shows a designer's work page: the avatar, counts of unfinished and finished tasks, and a
 * three-column grid of shortcut cells. Task counts are fetched with a loading dialog by loadDatas,
 * and without one whenever the fragment is shown again or resumed after its first resume; nothing
 * is requested while logged out. The studio cell chains two requests: a status check, then group
 * details, which pick one of three studio screens. A loading dialog opened before the first
 * request is closed either in the no-studio branch or when the second request completes. Login and
 * avatar events redraw the avatar, and a login also reloads the counts.
 */
package com.evlalia.zfy.ui.fragment.designers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.model.AuthorizeSmsModel;
import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.DesignerTaskNumModel;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.model.TaskGroupStatusModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.attention.FragMyAttention;
import com.evlalia.zfy.ui.fragment.designers.account.FragDesignersAccount;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskDesign;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskListV2;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroup;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroupInfo;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroupTab;
import com.evlalia.zfy.ui.fragment.users.collect.FragCollectInformation;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragWork extends BaseFragment {

    RecyclerView workRecycler;
    TextView workTaskWaitComplete, workTaskAlreadyComplete;
    ImageView ivAvatar;

    /**
     * Becomes false after the first onResume, so only later resumes refresh the counts.
     */
    private boolean isFirst = true;

    @Override
    public int setFragmentId() {
        return R.layout.frag_work;
    }

    @Override
    public void init(View view) {
        super.init(view);
        setUserInfo();
        initRecycler();
    }

    private void initRecycler() {
        final List<CommIconModel> datas = new ArrayList<>();
        datas.add(new CommIconModel(R.mipmap.icon_work_home, "工作室"));
        datas.add(new CommIconModel(R.mipmap.icon_work_design, "稿件作品"));
        datas.add(new CommIconModel(R.mipmap.icon_work_attention, "关注"));
        datas.add(new CommIconModel(R.mipmap.icon_work_collect, "收藏"));
        // The two blank cells, with image 0 and an empty name, bring the list to six items. In a
        // three-column grid that fills two whole rows; positions 4 and 5 have no case in the click
        // handler, so tapping them does nothing.
        datas.add(new CommIconModel(0, ""));
        datas.add(new CommIconModel(0, ""));

        // 参数1为列数，参数2为排列方式
        workRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        final RecyclerAdapter<CommIconModel> mAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_work, false) {

            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel datas, int position) {
                holder.setText(R.id.item_work_name, datas.getName());
                holder.setIcon(R.id.item_work_icon, datas.getImg());

                // Both the divider and the cell get a minimum height of one third of the screen
                // width less 30dp. For example, on a 1080px screen where dip2px(30) returns 90,
                // that is (1080 - 90) / 3 = 330px.
                holder.getView(R.id.item_work_right_line).setMinimumHeight((int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3.0f));

                holder.getViewParent().setMinimumHeight((int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3.0f));
            }
        };
        mAdapter.setDatas(datas);
        // Positions map to the order of datas above; changing that list's order requires changing
        // these cases too.
        mAdapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0: // 工作室
                    getTaskGroupStatus();
                    break;
                case 1: // 稿件作品
                    JumpUtils.setTitleToSwitch(getActivity(), "稿件作品", FragTaskDesign.class, true);
                    break;
                case 2: // 关注
                    JumpUtils.setTitleToSwitch(getActivity(), "我的关注", FragMyAttention.class, true);
                    break;
                case 3: // 收藏
                    JumpUtils.setTitleToSwitch(getActivity(), "我的收藏", FragCollectInformation.class, true);
                    break;
            }
        });
        workRecycler.setAdapter(mAdapter);
    }

    /**
     * Wired by FragWork_ViewBinding to the drawer image and the two task-count rows. Each row
     * opens FragTaskListV2, which receives "mIds" 1 for unfinished or 2 for finished.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image: // 打开设置页面
                JumpUtils.setTitleToSwitch(getActivity(), null, FragDesignersAccount.class, true);
                break;
            case R.id.work_task_wait_complete_llt: // 待完成
                Bundle _Bundle = new Bundle();
                _Bundle.putInt("mIds", 1);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "待完成", FragTaskListV2.class, _Bundle, true);
                break;
            case R.id.work_task_already_complete_llt: // 已完成
                Bundle _Bundles = new Bundle();
                _Bundles.putInt("mIds", 2);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "已完成", FragTaskListV2.class, _Bundles, true);
                break;
        }
    }


    /**
     * 判断设计师有没有工作室
     */
    private void getTaskGroupStatus() {
        // This dialog is dismissed later in one of two places: the no-studio branch below, or
        // getTaskGroupInfo's onCompletedCall.
        LoadingUtils.show(getActivity());

        ApiServiceUtils
                .provideTaskService()
                .getTaskGroupStatus()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<TaskGroupStatusModel>() {

                               @Override
                               public void onSuccessedCall(TaskGroupStatusModel returnData, String msg) {
                                   // Only code 2 leads to the second request. Any other code
                                   // dismisses the dialog and opens the studio setup screen.
                                   if (returnData.getCode() == 2) { // 有工作室
                                       getTaskGroupInfo();
                                   } else { // 没有工作室
                                       LoadingUtils.dismiss();
                                       JumpUtils.setTitleToSwitch(getActivity(), "我的工作室", FragTaskGroup.class, true);
                                   }
                               }
                           },
                        new ThrowableAction());
    }

    /**
     * 获取团队信息
     * 判断是当前工作室的负责人还是组员
     * 负责人：Leader = UserID
     * 组员：  Leader != UserID
     */
    private void getTaskGroupInfo() {
        ParamsUtil mUtil = new ParamsUtil();
        ApiServiceUtils
                .provideDesignerService()
                .getGroupInfo(mUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GroupInfoModel>() {
                               @Override
                               public void onSuccessedCall(GroupInfoModel returnData, String msg) {
                                   // Compares the logged-in user id with the group's leader id.
                                   // The leader gets the tabbed studio screen with the group id
                                   // passed as "mIds"; a member gets the info screen with no
                                   // arguments.
                                   if (TextUtils.equals(LoginUtils.userId(), returnData.getLeader())) { // 是团队负责人
                                       Bundle mBundle = new Bundle();
                                       mBundle.putString("mIds", returnData.getId());
                                       JumpUtils.setTitleWithDataSwitch(getActivity(), "我的工作室", FragTaskGroupTab.class, mBundle, true);
                                   } else { // 是团队成员
                                       JumpUtils.setTitleToSwitch(getActivity(), "我的工作室", FragTaskGroupInfo.class, true);
                                   }
                               }

                               // Closes the dialog opened in getTaskGroupStatus once this chained
                               // request completes, whichever branch the success handler took.
                               @Override
                               public void onCompletedCall(String code) {
                                   super.onCompletedCall(code);
                                   LoadingUtils.dismiss();
                               }
                           },
                        new ThrowableAction());
    }

    /**
     * 设置头像
     */
    private void setUserInfo() {
        AuthorizeSmsModel user = LoginUtils.loginInfo();
        GlideUtils.displayAvatar(getActivity(), user.getAvatar(), ivAvatar);
    }

    /**
     * 更新登录状态和头像
     */
    @Override
    public void updateLoginStatus(LoginStatusEvent loginEvent) {
        super.updateLoginStatus(loginEvent);
        // On login, the avatar is replaced only when the event carries a non-empty address, and
        // loadDatas then refetches the counts with a dialog. On logout, the avatar is redrawn with
        // an empty address.
        if (loginEvent.isLogin()) { // 登录
            // 下载新头像
            if (!TextUtils.isEmpty(loginEvent.getAvatar())) {
                GlideUtils.displayAvatar(getActivity(), loginEvent.getAvatar(), ivAvatar);
            }
            loadDatas();
        } else { // 退出登录
            GlideUtils.displayAvatar(getActivity(), "", ivAvatar);
        }
    }

    /**
     * 更新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CommEvent mEvent) {
        // Only "AvatarAlter" events are handled; the event object's string form is used as the
        // image address.
        if (TextUtils.equals(mEvent.getType(), "AvatarAlter")) {
            // 下载新头像
            GlideUtils.displayAvatar(getActivity(), mEvent.getObject().toString(), ivAvatar);
        }
    }

    /**
     * Fragment的隐藏或显示状态变化的时候调用
     *
     * @param hidden 当此Fragment隐藏时为true,显示时为false
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the counts quietly each time the fragment becomes visible again.
        if (!hidden) {
            getDesignerTaskNum(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // 刷新设计师任务数量
            getDesignerTaskNum(false);
        }
        isFirst = false;
    }

    // ********************************************  数据请求   ********************************************

    /**
     * * 初始化数据
     */
    @Override
    public void loadDatas() {
        super.loadDatas();
        // 显示等待框，并初始化数据
        getDesignerTaskNum(true);
    }


    /**
     * 获取设计师所有任务数量接口
     *
     * @param isDialogShow 是否显示等待框
     */
    private void getDesignerTaskNum(boolean isDialogShow) {
        // 如果未登录，不执行获取用户数据
        if (!LoginUtils.isLogin()) return;

        ParamsUtil mUtil = new ParamsUtil();
        ApiServiceUtils
                .provideTaskService()
                .getDesignerTaskNum(mUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerTaskNumModel>(getActivity(), isDialogShow) {
                               @Override
                               public void onSuccessedCall(DesignerTaskNumModel itemDatas, String msg) {
                                   // The views may already have been cleared by unbind when a late
                                   // response arrives, so the update is skipped. Both TextViews
                                   // are bound and cleared together, so checking one covers the
                                   // other.
                                   if (workTaskWaitComplete != null) {
                                       workTaskWaitComplete.setText(itemDatas.getUnfinishedTaskNum());
                                       workTaskAlreadyComplete.setText(itemDatas.getFinishedTaskNum());
                                   }
                               }
                           },
                        new ThrowableAction());
    }

    // ********************************************  数据请求   ********************************************
}
