/*
 * Binds FragTaskLookDesignSecret's edit button and bottom layout on top of the base list bindings.
 * Clicks on the edit and delete views both go to onViewClicked(View), which tells them apart by
 * id. Debouncing listeners keep rapid repeat taps from firing twice.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragTaskLookDesignSecret_ViewBinding<T extends FragTaskLookDesignSecret> extends BaseRecyclerView_ViewBinding<T> {
    private View taskLookDesignEditView;
    private View taskLookDesignDeleteView;

    public FragTaskLookDesignSecret_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // The edit view is both a field and a click source, so the found view is also kept for
        // removing its listener on unbind.
        target.taskLookDesignEdit = Utils.castView(view = Utils.findRequiredView(source, R.id.task_look_design_edit, "field 'taskLookDesignEdit' and method 'onViewClicked'"), R.id.task_look_design_edit, "field 'taskLookDesignEdit'", Button.class);
        taskLookDesignEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taskLookDesignBottom = Utils.findRequiredViewAsType(source, R.id.task_look_design_bottom, "field 'taskLookDesignBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.task_look_design_delete, "method 'onViewClicked'");
        taskLookDesignDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so its fields can still be
        // nulled afterwards.
        T target = this.target;
        super.unbind();
        target.taskLookDesignEdit = null;
        target.taskLookDesignBottom = null;

        // Listeners are removed so the views no longer reference the fragment.
        taskLookDesignEditView.setOnClickListener(null);
        taskLookDesignEditView = null;
        taskLookDesignDeleteView.setOnClickListener(null);
        taskLookDesignDeleteView = null;
    }
}
