/*
 * Connects a FragTaskLookDesignChoose instance to its layout. The constructor stores the
 * task_look_design_copy_llt view in the target's taskLookDesignCopyLlt field and routes clicks on
 * task_look_design_copy to target.onViewClicked(). unbind() undoes both.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragTaskLookDesignChoose_ViewBinding<T extends FragTaskLookDesignChoose> extends BaseRecyclerView_ViewBinding<T> {
    private View taskLookDesignCopyView;

    public FragTaskLookDesignChoose_ViewBinding(T target, View source) {
        super(target, source);

        // Fails with an error if the source does not contain this id or the view is not a
        // LinearLayout.
        target.taskLookDesignCopyLlt = Utils.findRequiredViewAsType(source, R.id.task_look_design_copy_llt, "field 'taskLookDesignCopyLlt'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.task_look_design_copy, "method 'onViewClicked'");
        taskLookDesignCopyView = view;
        // A debouncing listener drops rapid repeat clicks, so onViewClicked does not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Holds target in a local before super.unbind() runs, so its field can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.taskLookDesignCopyLlt = null;

        taskLookDesignCopyView.setOnClickListener(null);
        taskLookDesignCopyView = null;
    }
}
