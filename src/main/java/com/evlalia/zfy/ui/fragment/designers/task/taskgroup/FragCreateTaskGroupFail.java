/*
 * Shows why a studio application was rejected and lets the user edit and resubmit it. On init it
 * fetches the current application detail and keeps it in statusModel. It shows the mark of the
 * first audit record in tvReason. The retry button passes that model to FragCreateTaskGroup under
 * "mDatas", so the wizard updates the existing application instead of creating a new one.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.List;

public class FragCreateTaskGroupFail extends BaseFragment {
    protected TextView tvReason;

    /**
     * Holds the fetched application; it stays null until getApplyDetail succeeds.
     */
    private ApplyTaskGroupModel statusModel;

    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_fail;
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);

        getApplyDetail();
    }

    private void getApplyDetail() {
        ApiServiceUtils.provideTaskService()
                .getApplyDetail()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<ApplyTaskGroupModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(ApplyTaskGroupModel data, String msg) {
                        statusModel = data;
                        List<ApplyTaskGroupModel.AuditRecordsBean> auditRecords = data.getAuditRecords();
                        // With no audit records, tvReason is left unchanged.
                        if (auditRecords != null && auditRecords.size() > 0){
                            tvReason.setText(auditRecords.get(0).getMark());
                        }
                    }
                }, new ThrowableAction());
    }

    protected void onClick(View v){
        switch (v.getId()){
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.tv_retry:
                // Until the detail has loaded, statusModel is null and a tap on retry does
                // nothing.
                if (statusModel != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDatas", statusModel);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "工作室信息", FragCreateTaskGroup.class, bundle);
                }
                break;
        }
    }
}
