/*
 * Connects a FragTaskLookDesignEdit instance to its layout. The constructor finds
 * task_look_design_edit, stores it as the Button field taskLookDesignEdit, and routes debounced
 * clicks on it to target.onViewClicked(). unbind() clears the field and detaches the listener.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragTaskLookDesignEdit_ViewBinding<T extends FragTaskLookDesignEdit> extends BaseRecyclerView_ViewBinding<T> {
    private View taskLookDesignEditView;

    public FragTaskLookDesignEdit_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // Fails with an error if the id is missing. The same view serves as both the field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.task_look_design_edit, "field 'taskLookDesignEdit' and method 'onViewClicked'");
        // The cast fails with an error if the view is not a Button.
        target.taskLookDesignEdit = Utils.castView(view, R.id.task_look_design_edit, "field 'taskLookDesignEdit'", Button.class);
        taskLookDesignEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Holds target in a local before super.unbind() runs, so its button field can still be
        // cleared afterwards.
        T target = this.target;
        super.unbind();

        target.taskLookDesignEdit = null;

        // Detaching the listener stops a late click from calling onViewClicked, which needs the
        // now-null button.
        taskLookDesignEditView.setOnClickListener(null);
        taskLookDesignEditView = null;
    }
}
