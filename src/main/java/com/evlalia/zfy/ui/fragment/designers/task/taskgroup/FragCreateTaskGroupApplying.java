package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.DrawerEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Its only action is the title back button, which posts a DrawerEvent.
 */
public class FragCreateTaskGroupApplying extends BaseFragment {
    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_applaying;
    }
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.comm_title_back:
                EventBus.getDefault().post(new DrawerEvent());
                break;
        }
    }
}
