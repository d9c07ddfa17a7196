/*
 * Manages the task-group screen. It asks the server for the task group status and shows one child
 * fragment in fl_container that matches the returned code. getCreateStatus clears the old
 * children, hides the container and retry view, and makes the request. Success shows the container
 * with the chosen child; a failed call or stream error shows the retry view. The refresh runs from
 * init, when the fragment becomes visible again, on the retry click, and on TaskGroupEvents that
 * report a group being removed or created.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.TaskGroupStatusModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务组管理
 */
public class FragTaskGroup extends BaseFragment {
    @BindView(R.id.fl_container)
    protected View flContainer;
    @BindView(R.id.tv_retry)
    protected View tvRetry;

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group;
    }

    /**
     * Reshowing the fragment re-runs init, so the status is fetched again every time it becomes
     * visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            init(null);
        }
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
        getCreateStatus();
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                getCreateStatus();
                break;
            case R.id.comm_title_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 获取创建组状态
     */
    private void getCreateStatus() {
        // Both views are hidden before the request, so only its outcome decides which one shows.
        tvRetry.setVisibility(View.GONE);
        flContainer.setVisibility(View.GONE);
        // Old children are removed at once, so a stale status page is not left on screen while the
        // request is pending.
        removeAllFragment(getChildFragmentManager().beginTransaction())
                .commitAllowingStateLoss();
        ApiServiceUtils.provideTaskService().getTaskGroupStatus()
                .compose(RxSchedulers.io_main())
                .doOnError(throwable -> tvRetry.setVisibility(View.VISIBLE))
                .subscribe(new BaseAction<TaskGroupStatusModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(TaskGroupStatusModel data, String msg) {
                        flContainer.setVisibility(View.VISIBLE);
                        showFragWithStatus(data);
                    }

                    @Override
                    public void onFailedCall(String code, String msg, TaskGroupStatusModel data) {
                        super.onFailedCall(code, msg, data);
                        tvRetry.setVisibility(View.VISIBLE);
                    }
                }, new ThrowableAction());

    }

    /**
     * 显示页面
     * 1 申请中 FragCreateTaskGroupApplying
     * 2 展示已创建组 FragTaskGroupCreated
     * 3 创建失败 FragCreateTaskGroupFail
     * 4 FragCreateTaskGroupApply
     */
    private void showFragWithStatus(TaskGroupStatusModel data) {
        // For example, code 2 adds FragTaskGroupCreated. Codes other than 1 to 4 add nothing,
        // leaving the container visible but empty.
        int status = data.getCode();
        BaseFragment fragment = null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removes the children again in the same transaction as the add, so children added after
        // the earlier clear do not remain alongside the new one.
        removeAllFragment(transaction);
        switch (status) {
            case 1: // 1 申请中
                fragment = new FragCreateTaskGroupApplying();
                break;
            case 2: // 2 展示已创建组
                fragment = new FragTaskGroupCreated();
                break;
            case 3: // 3 创建失败
                fragment = new FragCreateTaskGroupFail();
                break;
            case 4:
                fragment = new FragCreateTaskGroupApply();
                break;
        }
        if (fragment != null) {
            transaction.add(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Queues a remove for every current child onto the given transaction and returns it
     * uncommitted; the caller decides when to commit.
     */
    private FragmentTransaction removeAllFragment(FragmentTransaction transaction) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        return transaction;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(TaskGroupEvent event) {
        // Other event types are ignored; only removing or creating a group refreshes the status.
        if (event.getType() == TaskGroupEvent.type_remove_group || event.getType() == TaskGroupEvent.type_create_group) {
            init(null);
        }
    }
}
