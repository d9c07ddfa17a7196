/*
 * Binds FragDesignerList's views by id. It finds the required style label, stores it as tvStyle
 * and routes its clicks through a debouncing listener to onClick, and it finds llStyle as a
 * LinearLayout. unbind calls the base unbind first, then clears both fields and removes the click
 * listener, so the fragment keeps no reference to released views.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignerList_ViewBinding<T extends FragDesignerList> extends BaseRecyclerView_ViewBinding<T> {
    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View tvStyleView;

    public FragDesignerList_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // Fails with the given description if the layout has no tv_style view.
        view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
        target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
        tvStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvStyle = null;
        target.llStyle = null;

        tvStyleView.setOnClickListener(null);
        tvStyleView = null;
    }
}
