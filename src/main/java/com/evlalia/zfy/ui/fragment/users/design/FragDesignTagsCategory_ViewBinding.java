/*
 * Binds FragDesignTagsCategory's list and next button from the inflated layout and routes
 * next-button clicks to onViewClicked through a debouncing listener, which ignores rapid repeat
 * clicks. unbind nulls both view fields, detaches the listener and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignTagsCategory_ViewBinding<T extends FragDesignTagsCategory> implements Unbinder {

    protected T target;
    /**
     * Held only so unbind can detach its click listener.
     */
    private View nextClickView;

    public FragDesignTagsCategory_ViewBinding(final T target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.design_tags_category_recycler, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.design_tags_category_next, "field 'designTagsCategoryNext' and method 'onViewClicked'");
        target.designTagsCategoryNext = Utils.castView(view, R.id.design_tags_category_next, "field 'designTagsCategoryNext'", Button.class);
        nextClickView = view;
        nextClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.designTagsCategoryNext = null;

        nextClickView.setOnClickListener(null);
        nextClickView = null;

        this.target = null;
    }
}
