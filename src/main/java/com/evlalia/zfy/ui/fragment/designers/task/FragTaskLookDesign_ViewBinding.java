/*
 * Connects FragTaskLookDesign's indicator, view pager, empty-state layout, tab container and two
 * tab labels to the views in its layout. Binding fails at once if a required view is missing.
 * Clicks on either tab label reach the fragment's onViewClicked(View) through debouncing
 * listeners. unbind releases those fields and listeners and clears target, so it can run only
 * once; a second call throws.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragTaskLookDesign_ViewBinding<T extends FragTaskLookDesign> implements Unbinder {
    protected T target;
    private View designTabTv1View;
    private View designTabTv2View;

    public FragTaskLookDesign_ViewBinding(final T target, View source) {
        this.target = target;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.design_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
        target.viewDataEmpty = Utils.findRequiredViewAsType(source, R.id.view_data_empty, "field 'viewDataEmpty'", RelativeLayout.class);
        // Each tab label is looked up once as a plain view, used as a click source and cast to
        // TextView for the field; the view is kept so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.design_tab_tv1, "field 'designTabTv1' and method 'onViewClicked'");
        target.designTabTv1 = Utils.castView(view, R.id.design_tab_tv1, "field 'designTabTv1'", TextView.class);
        designTabTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.design_tab_tv2, "field 'designTabTv2' and method 'onViewClicked'");
        target.designTabTv2 = Utils.castView(view, R.id.design_tab_tv2, "field 'designTabTv2'", TextView.class);
        designTabTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.designTabLlt = Utils.findRequiredViewAsType(source, R.id.design_tab_llt, "field 'designTabLlt'", LinearLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of unbind, this guard turns a repeated call into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIndicator = null;
        target.mViewPager = null;
        target.viewDataEmpty = null;
        target.designTabTv1 = null;
        target.designTabTv2 = null;
        target.designTabLlt = null;

        // The saved views let the listeners be detached even though the fragment's own fields were
        // just nulled.
        designTabTv1View.setOnClickListener(null);
        designTabTv1View = null;
        designTabTv2View.setOnClickListener(null);
        designTabTv2View = null;

        this.target = null;
    }
}
