/*
 * Connects the seven view fields of a FragTaskGroupProgress to views in its inflated layout, and
 * clears them on unbind. The constructor looks up each id in source and casts it to the field's
 * type. ButterKnife throws if a required view is missing or has another type, and the quoted field
 * description goes into that error message. unbind works once per binding.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.FlowLayout;

/**
 * 设计师-->任务群组-->小组信息、成员进度-->FragTaskGroupProgress_ViewBinding
 */
public class FragTaskGroupProgress_ViewBinding<T extends FragTaskGroupProgress> implements Unbinder {
    /**
     * Held until unbind; setting it to null is what lets a second unbind be detected.
     */
    protected T target;

    public FragTaskGroupProgress_ViewBinding(T target, View source) {
        this.target = target;

        // Every id must exist in frag_task_group_progress, or binding fails here.
        target.taskGroupProgressNickname = Utils.findRequiredViewAsType(source, R.id.task_group_progress_nickname, "field 'taskGroupProgressNickname'", TextView.class);
        target.taskGroupProgressAmount = Utils.findRequiredViewAsType(source, R.id.task_group_progress_amount, "field 'taskGroupProgressAmount'", TextView.class);
        target.taskGroupProgressRlt = Utils.findRequiredViewAsType(source, R.id.task_group_progress_rlt, "field 'taskGroupProgressRlt'", RelativeLayout.class);
        target.taskGroupProgressFlow = Utils.findRequiredViewAsType(source, R.id.task_group_progress_flow, "field 'taskGroupProgressFlow'", FlowLayout.class);
        target.taskGroupProgressRemark = Utils.findRequiredViewAsType(source, R.id.task_group_progress_remark, "field 'taskGroupProgressRemark'", TextView.class);
        target.taskGroupProgressLlt = Utils.findRequiredViewAsType(source, R.id.task_group_progress_llt, "field 'taskGroupProgressLlt'", LinearLayout.class);
        target.taskGroupProgressRecycler = Utils.findRequiredViewAsType(source, R.id.task_group_progress_recycler, "field 'taskGroupProgressRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.taskGroupProgressNickname = null;
        target.taskGroupProgressAmount = null;
        target.taskGroupProgressRlt = null;
        target.taskGroupProgressFlow = null;
        target.taskGroupProgressRemark = null;
        target.taskGroupProgressLlt = null;
        target.taskGroupProgressRecycler = null;

        this.target = null;
    }
}
