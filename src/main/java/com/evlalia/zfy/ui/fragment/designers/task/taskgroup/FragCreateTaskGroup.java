/*
 * Runs a three-step wizard that collects studio details, then submits them as a new application or
 * as an update of an earlier one. Each step is a child fragment in fl_container. showCreateStep
 * hides the current step and adds or reshows the target, so each step keeps its view when the user
 * goes back. nextStep has the visible step write into the shared requestModelBuilder before moving
 * on; after step 3, commit asks for confirmation and sends the built request. The back action
 * moves one step back, and on step 1 it closes the activity.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.CreateDesignGroupRequestModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 类 描 述：创建工作室
 */
public class FragCreateTaskGroup extends BaseFragment {

    /**
     * The step now shown; its fillRequest receives the shared builder on every forward move.
     */
    private FragCreateTaskGroupStepBase currentFrag;
    private FragCreateTaskGroupStep1 fragStep1;
    private FragCreateTaskGroupStep2 fragStep2;
    private FragCreateTaskGroupStep3 fragStep3;

    /**
     * Collects values from all three steps. It lives as long as this fragment, so values a step
     * has written remain when the user goes back and forward again.
     */
    private CreateDesignGroupRequestModel.Builder requestModelBuilder;

    /**
     * Index of the visible step, from 1 to 3. It starts at 0, which lets the first
     * showCreateStep(1) pass the same-step check.
     */
    private int step;

    /**
     * The earlier application, read from the "mDatas" argument. When it is present, commit updates
     * that record by id instead of creating a new group.
     */
    private ApplyTaskGroupModel statusModel;

    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group;
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);

        statusModel = (ApplyTaskGroupModel) IntentUtils.get(this, "mDatas", null);

        requestModelBuilder = new CreateDesignGroupRequestModel.Builder();

        showCreateStep(1);

        activity.setOnFragmentBackListener(() -> {
            switch (step){
                case 1:
                    activity.finish();
                    break;
                case 2:
                    showCreateStep(1);
                    break;
                case 3:
                    showCreateStep(2);
                    break;
            }
        });
    }

    void nextStep(){
        // The current step writes its input before any move, including the last one that submits.
        // This way the builder holds step 3's values when commit runs.
        currentFrag.fillRequest(requestModelBuilder);
        if (step <= 2){
            showCreateStep(step + 1);
        }else if(step == 3){
            commit();
        }
    }

    private void showCreateStep(int step){
        // Rejects steps outside 1 to 3 and requests for the step already shown, so no step
        // fragment is added twice.
        if (step < 1 || step > 3 || this.step == step)return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFrag != null){
            // Hiding the current step instead of removing it keeps that step's view and the input
            // typed into it.
            transaction.hide(currentFrag);
        }
        switch (step){
            case 1:
                if (fragStep1 == null){
                    // On the first visit the step is created and added. Later visits only show the
                    // instance kept in the matching field, and each branch commits its own
                    // transaction.
                    transaction.add(R.id.fl_container, fragStep1 = new FragCreateTaskGroupStep1()).commit();
                }else {
                    transaction.show(fragStep1).commit();
                }
                currentFrag = fragStep1;
                break;
            case 2:
                if (fragStep2 == null){
                    transaction.add(R.id.fl_container, fragStep2 = new FragCreateTaskGroupStep2()).commit();
                }else {
                    transaction.show(fragStep2).commit();
                }
                currentFrag = fragStep2;
                break;
            case 3:
                if (fragStep3 == null){
                    transaction.add(R.id.fl_container, fragStep3 = new FragCreateTaskGroupStep3()).commit();
                }else {
                    transaction.show(fragStep3).commit();
                }
                currentFrag = fragStep3;
                break;
        }
        // currentFrag is non-null here, because the guard admits only 1, 2 or 3 and each of those
        // cases assigns it.
        currentFrag.scrollToTop();
        this.step = step;
    }

    /**
     * Public accessor for the earlier application; it returns null when the wizard was opened
     * without one.
     */
    public ApplyTaskGroupModel getStatusModel() {
        return statusModel;
    }

    /**
     * The negative button has no listener, so it only closes the dialog and leaves the wizard on
     * step 3 with its input.
     */
    private void commit(){
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("资料填写完毕，提交申请？")
                .setNegativeButton("再看看", null)
                .setPositiveButton("确认提交", (dialogInterface, i) -> {
                    Observable observable;
                    if (statusModel != null){
                        // Setting the earlier application's id on the builder makes the update
                        // call target that record.
                        requestModelBuilder.setId(statusModel.getId());
                        observable = ApiServiceUtils.provideTaskService()
                                .updateDesignerGroup(new ParamsUtil(requestModelBuilder.build()).getBody());
                    }else {
                        observable = ApiServiceUtils.provideTaskService()
                                .createDesignerGroup(new ParamsUtil(requestModelBuilder.build()).getBody());
                    }

                    observable
                            .compose(RxSchedulers.io_main())
                            .subscribe(new BaseAction<Object>(getActivity()) {
                                @Override
                                public void onSuccessedCall(Object data, String msg) {
                                    // Both success callbacks finish the activity and post a
                                    // TaskGroupEvent of type_create_group on the default EventBus.
                                    // They do this for updates as well as creates.
                                    FragCreateTaskGroup.this.activity.finish();
                                    EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_create_group));
                                }
                                @Override
                                public void onSuccessedNoDataCall(String msg) {
                                    super.onSuccessedNoDataCall(msg);
                                    FragCreateTaskGroup.this.activity.finish();
                                    EventBus.getDefault().post(new TaskGroupEvent(TaskGroupEvent.type_create_group));
                                }

                            }, new ThrowableAction());
                }).show();

    }

}
