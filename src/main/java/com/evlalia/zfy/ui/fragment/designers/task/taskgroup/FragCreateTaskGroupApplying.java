package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;

/**
 * Its only action is the title back button, which closes the screen.
 */
public class FragCreateTaskGroupApplying extends BaseFragment {
    @Override
    public int setFragmentId() {
        return R.layout.frag_create_task_group_applaying;
    }
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.comm_title_back:
                getActivity().finish();
                break;
        }
    }
}
