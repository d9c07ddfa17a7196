/*
 * Binds FragDesignTagsAttribute's balance text and confirm button on top of the base class
 * bindings, and routes confirm clicks to onViewClicked. unbind reverses this by clearing both
 * fields, detaching the listener and dropping the held view.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignTagsAttribute_ViewBinding<T extends FragDesignTagsAttribute> extends BaseRecyclerView_ViewBinding<T> {
    /**
     * Holds the confirm view so unbind can remove its click listener.
     */
    private View view2131231107;

    public FragDesignTagsAttribute_ViewBinding(final T target, View source) {
        super(target, source);

        target.designTagsAttributeBalance = Utils.findRequiredViewAsType(source, R.id.design_tags_attribute_balance, "field 'designTagsAttributeBalance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.design_tags_attribute_confirm, "field 'designTagsAttributeConfirm' and method 'onViewClicked'");
        target.designTagsAttributeConfirm = Utils.castView(view, R.id.design_tags_attribute_confirm, "field 'designTagsAttributeConfirm'", Button.class);
        view2131231107 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read before super.unbind, so this class's fields can still be cleared after
        // the base class unbinds.
        FragDesignTagsAttribute target = (FragDesignTagsAttribute) this.target;

        super.unbind();

        target.designTagsAttributeBalance = null;
        target.designTagsAttributeConfirm = null;

        view2131231107.setOnClickListener(null);
        view2131231107 = null;
    }
}
