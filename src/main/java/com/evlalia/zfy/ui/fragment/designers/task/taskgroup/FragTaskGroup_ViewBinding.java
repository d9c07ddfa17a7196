/*
 * Binds the task-group screen. The constructor assigns the retry view and the container to the
 * target, and sends clicks on the retry view and the title back button to target.onClick through
 * debounced listeners. It keeps its own references to both clickable views so unbind can detach
 * their listeners before clearing the target's fields; a second unbind throws.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragTaskGroup_ViewBinding<T extends FragTaskGroup> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove listeners; the back button has no field on the target.
     */
    private View tvRetryView;
    private View commTitleBackView;

    public FragTaskGroup_ViewBinding(final T target, View source) {
        this.target = target;

        View tvRetry = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
        target.tvRetry = tvRetry;
        this.tvRetryView = tvRetry;
        tvRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.flContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer'");

        View comm_title_back = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
        this.commTitleBackView = comm_title_back;
        comm_title_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRetry = null;
        target.flContainer = null;

        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        commTitleBackView.setOnClickListener(null);
        commTitleBackView = null;

        this.target = null;
    }
}
