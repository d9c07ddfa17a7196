/*
 * Binds FragDesignTagsDetail's category text and list views and sends clicks on the delete and
 * edit views to onViewClicked with the clicked view, which switches on its id. Both listeners are
 * debounced against rapid repeat clicks and kept in fields so unbind can detach them. unbind nulls
 * the target's views and then the target, so a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignTagsDetail_ViewBinding<T extends FragDesignTagsDetail> implements Unbinder {

    protected T target;
    /**
     * These two views are held only to detach their listeners in unbind.
     */
    private View deleteView;
    private View editView;

    public FragDesignTagsDetail_ViewBinding(final T target, View source) {
        this.target = target;
        target.designTagsDetailCategory = Utils.findRequiredViewAsType(source, R.id.design_tags_detail_category, "field 'designTagsDetailCategory'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.design_tags_detail_recycler, "field 'recyclerView'", RecyclerView.class);

        // Only the listener is needed here, so this view is not stored on the target.
        View view = Utils.findRequiredView(source, R.id.design_tags_detail_delete, "method 'onViewClicked'");
        deleteView = view;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.design_tags_detail_edit, "method 'onViewClicked'");
        editView = view1;
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.designTagsDetailCategory = null;
        target.recyclerView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        editView.setOnClickListener(null);
        editView = null;

        this.target = null;
    }
}
