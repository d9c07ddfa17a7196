/*
 * Connects FragTaskGroupSetting's number field and action button to its layout and routes button
 * clicks to onViewClicked. The button is looked up once and used both for the field and for the
 * click listener. ButterKnife's DebouncingOnClickListener drops rapid repeated clicks. unbind
 * clears both fields, removes the listener, and throws if it is called twice.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * 小组信息、设置-->FragTaskGroupSetting_ViewBinding
 */
public class FragTaskGroupSetting_ViewBinding<T extends FragTaskGroupSetting> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listener even after the fragment's field has been nulled.
     */
    private View taskGroupSettingBtnView;

    public FragTaskGroupSetting_ViewBinding(T target, View source) {
        this.target = target;

        target.taskGroupSettingNumber = Utils.findRequiredViewAsType(source, R.id.task_group_setting_number, "field 'taskGroupSettingNumber'", EditText.class);

        // Looked up as a plain View first because the same view serves both the field and the
        // click binding.
        View btn = Utils.findRequiredView(source, R.id.task_group_setting_btn, "field 'taskGroupSettingBtn' and method 'onViewClicked'");
        target.taskGroupSettingBtn = Utils.castView(btn, R.id.task_group_setting_btn, "field 'taskGroupSettingBtn'", TextView.class);
        taskGroupSettingBtnView = btn;
        // The listener captures target, so it must be removed in unbind to release the fragment.
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.taskGroupSettingNumber = null;
        target.taskGroupSettingBtn = null;

        // Removing the listener stops clicks from reaching a fragment whose fields are already
        // null.
        taskGroupSettingBtnView.setOnClickListener(null);
        taskGroupSettingBtnView = null;

        this.target = null;
    }
}
