/*
 * Binds FragTaskSubmit's link text view and forwards debounced clicks on the copy view to its
 * parameterless onViewClicked.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragTaskSubmit_ViewBinding<T extends FragTaskSubmit> implements Unbinder {
    protected T target;
    private View taskSubmitCopyView;

    public FragTaskSubmit_ViewBinding(final T target, View source) {
        this.target = target;
        target.taskSubmitLink = Utils.findRequiredViewAsType(source, R.id.task_submit_link, "field 'taskSubmitLink'", TextView.class);
        // The copy view is only a click source, not a field, so it is kept here solely so its
        // listener can be removed on unbind.
        View view = Utils.findRequiredView(source, R.id.task_submit_copy, "method 'onViewClicked'");
        taskSubmitCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.taskSubmitLink = null;

        taskSubmitCopyView.setOnClickListener(null);
        taskSubmitCopyView = null;

        this.target = null;
    }
}
