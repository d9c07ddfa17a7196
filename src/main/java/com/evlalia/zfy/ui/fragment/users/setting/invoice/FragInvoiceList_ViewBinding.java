/*
 * Wires FragInvoiceList to its layout. The constructor finds the left and right tab views, assigns
 * mTvTabLeft and mTvTabRight, and sends each tab's clicks to onViewClicked, while unbind clears
 * those fields and listeners.
 */
package com.evlalia.zfy.ui.fragment.users.setting.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragInvoiceList_ViewBinding<T extends FragInvoiceList> extends BaseRecyclerView_ViewBinding<T> {

    private View tabLeftView;
    private View tabRightView;

    public FragInvoiceList_ViewBinding(T target, View view) {
        super(target, view);

        // The lookup fails with the given description when the layout has no such id, naming both
        // the field and the click method that need it.
        View tabLeftClick = Utils.findRequiredView(view, R.id.tv_tab_left, "field 'mTvTabLeft' and method 'onViewClicked'");
        target.mTvTabLeft = Utils.castView(tabLeftClick, R.id.tv_tab_left, "field 'mTvTabLeft'", TextView.class);
        this.tabLeftView = tabLeftClick;
        // The debouncing listener drops repeat clicks that arrive before the first is processed,
        // so one tap triggers a single reload.
        tabLeftClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tabRightClick = Utils.findRequiredView(view, R.id.tv_tab_right, "field 'mTvTabRight' and method 'onViewClicked'");
        target.mTvTabRight = Utils.castView(tabRightClick, R.id.tv_tab_right, "field 'mTvTabRight'", TextView.class);
        this.tabRightView = tabRightClick;
        tabRightClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, then used to null the fragment's tab fields.
        FragInvoiceList target = (FragInvoiceList) this.target;
        super.unbind();
        target.mTvTabLeft = null;
        target.mTvTabRight = null;
        // Detaching listeners releases the fragment from the views. The stored views are nulled
        // after being dereferenced, so each binding supports a single unbind.
        this.tabLeftView.setOnClickListener(null);
        this.tabLeftView = null;
        this.tabRightView.setOnClickListener(null);
        this.tabRightView = null;
    }
}
