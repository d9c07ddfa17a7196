/*
 * Butter Knife binding for FragService. The constructor finds six clickable rows in source, five
 * service rows and one next row. It gives each a debounced click listener that forwards the
 * clicked view to target.onViewClicked, where the view id decides what happens. Every row is kept
 * in its own field because unbind must detach each listener individually. unbind clears all six
 * and then target, after which any further unbind call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.common.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragService_ViewBinding<T extends FragService> implements Unbinder {
    protected T target;

    private View view2131232625;
    private View view2131232626;
    private View view2131232627;
    private View view2131232628;
    private View view2131232629;
    private View view2131231533;

    public FragService_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so each row must exist in
        // frag_service for the binding to be created.
        view = Utils.findRequiredView(source, R.id.service_rlt1, "method 'onViewClicked'");
        view2131232625 = view;
        // Every listener forwards the raw view rather than a row number; onViewClicked tells the
        // rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_rlt2, "method 'onViewClicked'");
        view2131232626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_rlt3, "method 'onViewClicked'");
        view2131232627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_rlt4, "method 'onViewClicked'");
        view2131232628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_rlt5, "method 'onViewClicked'");
        view2131232629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The next row shares the same handler, which opens FragQuestion instead of showing a
        // popup.
        view = Utils.findRequiredView(source, R.id.icon_service_next_rlt, "method 'onViewClicked'");
        view2131231533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means bindings were already cleared, so the row fields would be null;
        // failing here gives a clear error instead of a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each anonymous listener captures target, so detaching them stops the row views from
        // keeping the fragment reachable after unbind.
        view2131232625.setOnClickListener(null);
        view2131232625 = null;
        view2131232626.setOnClickListener(null);
        view2131232626 = null;
        view2131232627.setOnClickListener(null);
        view2131232627 = null;
        view2131232628.setOnClickListener(null);
        view2131232628 = null;
        view2131232629.setOnClickListener(null);
        view2131232629 = null;
        view2131231533.setOnClickListener(null);
        view2131231533 = null;

        // Clearing target last leaves every field nulled once unbind completes and arms the
        // double-unbind check.
        this.target = null;
    }
}
