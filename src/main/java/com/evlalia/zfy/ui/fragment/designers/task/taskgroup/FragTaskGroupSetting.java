/*
 * Settings screen for a task group that acts differently for the group leader and for other
 * members. init reads the GroupSelectCurrentModel from "mDatas" and compares the logged-in user id
 * with the model's leader. The leader gets an editable daily limit, a save action on the host
 * activity's right-hand text, and a dissolve button; others get a quit button. onViewClicked,
 * wired up by the binding class, repeats the leader check to pick a confirm popup that leads to
 * groupDelete or groupQuit. Each of the three requests ends the same way on success: a toast, a
 * TaskGroupEvent posted on EventBus, and the activity finished.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.GroupSelectCurrentModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 小组信息、设置-->FragTaskGroupSetting
 */
public class FragTaskGroupSetting extends BaseFragment {
    /**
     * Assigned by FragTaskGroupSetting_ViewBinding before init runs.
     */
    EditText taskGroupSettingNumber;
    TextView taskGroupSettingBtn;

    /**
     * Stays null when no model was passed; init and onViewClicked then do nothing.
     */
    private GroupSelectCurrentModel model;


    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group_setting;
    }

    @Override
    public void init(View view) {
        super.init(view);

        model = (GroupSelectCurrentModel) IntentUtils.get(this, "mDatas", null);
        if (model != null) {
            String userId = LoginUtils.userId();
            // The leader value goes through String.valueOf so it can be compared as text;
            // TextUtils.equals also tolerates a null user id.
            if (TextUtils.equals(userId, String.valueOf(model.getLeader()))) {
                taskGroupSettingBtn.setText("解散群组");

                // Only the leader gets the field explicitly enabled; for other members it keeps
                // the layout's state.
                taskGroupSettingNumber.setEnabled(true);
                taskGroupSettingNumber.setText(model.getOrderLimitPerDay());

                // The save action is installed only for the leader, on the activity's shared
                // right-hand text view.
                activity.mRightTv.setText("保存设置");
                activity.mRightTv.setOnClickListener(v -> {
                    String number = taskGroupSettingNumber.getText().toString();

                    // Rejects "" before parseInt runs, since || stops at the first true test; "0"
                    // and "-3" fail the second test. Any rejected input shows the prompt and
                    // nothing is sent.
                    if (TextUtils.equals(number, "") || Integer.parseInt(number) <= 0) {
                        ToastUtils.showShort("请设置单日工作能力");

                        return;
                    }

                    // The validated text is sent as typed, not as the parsed int.
                    updateOrderLimitPerDay(number);
                });
            } else {
                taskGroupSettingBtn.setText("退出群组");
            }
        }
    }

    /**
     * Called by the binding's click listener and decides the popup on each click, not from the
     * label set in init.
     */
    public void onViewClicked() {
        if (model == null) {
            return;
        }

        String userId = LoginUtils.userId();
        if (TextUtils.equals(userId, String.valueOf(model.getLeader()))) {
            // Leader path: the popup is given a title, a warning that dissolving deletes all
            // members and data, and confirm and cancel labels.
            CommonPopupWindow.setOnClickListener(getContext(),
                    "确定要解散群组？",
                    "解散群组，将会删除全部组员和数据",
                    "解散群组", "取消",
                    new CommonPopupWindow.OnPopupClickListener() {
                        @Override
                        public void popupOk(View view) {
                            groupDelete();
                        }

                        @Override
                        public void popupCancel(View view) {
                            // Cancel only closes the popup; no request is sent.
                            CommonPopupWindow.dismiss();
                        }
                    });
        } else {
            // Member path uses the shorter form with a title and two button labels.
            CommonPopupWindow.setOnClickListener(getContext(),
                    "确定要退出群组吗？",
                    "退出群组",
                    "取消",
                    new CommonPopupWindow.OnPopupClickListener() {
                        @Override
                        public void popupOk(View view) {
                            groupQuit();
                        }

                        @Override
                        public void popupCancel(View view) {
                            CommonPopupWindow.dismiss();
                        }
                    });
        }
    }

    private void updateOrderLimitPerDay(String number) {
        ParamsUtil params = new ParamsUtil();
        // The limit is sent as the request body, not as a form.
        params.put("limit", number);
        ApiServiceUtils.provideTaskService().updateOrderLimitPerDay(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object list, String msg) {
                        ToastUtils.showShort("保存成功");
                        // type_member_group lets listeners refresh the group's member data before
                        // this screen closes.
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_member_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }

                    // Both success callbacks run the same steps, so the result does not depend on
                    // whether the response carries data.
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("保存成功");
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_member_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    /**
     * 群组退出
     */
    private void groupQuit() {
        // No fields are added, so the exit request sends an empty body.
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideTaskService().exit(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object list, String msg) {
                        ToastUtils.showShort("群组退出成功");
                        // type_remove_group tells listeners the user has left the group.
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_remove_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("群组退出成功");
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_remove_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    /**
     * 群组删除
     */
    private void groupDelete() {
        // Also sends an empty body; no group identifier is added here.
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideTaskService().groupDelete(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object list, String msg) {
                        ToastUtils.showShort("群组解散成功");
                        // Posts the same removal event as quitting, so listeners handle both cases
                        // the same way.
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_remove_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("群组解散成功");
                        EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_remove_group));
                        FragTaskGroupSetting.this.getActivity().finish();
                    }
                }, new ThrowableAction());
    }
}
