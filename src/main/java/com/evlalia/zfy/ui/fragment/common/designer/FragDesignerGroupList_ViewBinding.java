/*
 * Generated view binding that looks up the style label and its container in the inflated layout
 * and assigns them to the fragment's fields, on top of the base list bindings. Clicks on the label
 * pass through a debouncing listener to the fragment's onClick. unbind detaches that listener and
 * clears the fields.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignerGroupList_ViewBinding<T extends FragDesignerGroupList> extends BaseRecyclerView_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View tvStyleView;

    public FragDesignerGroupList_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A required lookup, so a layout without tv_style fails here rather than later with a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
        target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
        tvStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so its fields can still be cleared
        // afterwards.
        FragDesignerGroupList target = (FragDesignerGroupList) this.target;
        super.unbind();

        target.tvStyle = null;
        target.llStyle = null;

        tvStyleView.setOnClickListener(null);
        tvStyleView = null;
    }
}
