/*
 * Binds a BaseTabLayout's tab strip, view pager, empty-or-error container and error text by
 * looking each id up in the source view, and clears those four fields again on unbind.
 */
package com.evlalia.zfy.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlalia.zfy.R;

public class BaseTabLayout_ViewBinding<T extends BaseTabLayout> implements Unbinder {
    protected T target;

    public BaseTabLayout_ViewBinding(T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from source or the view has a different
        // class, so the inflated layout must contain all four views.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.comm_mgr_viewPager, "field 'mViewPager'", ViewPager.class);
        target.mEmptyError = Utils.findRequiredViewAsType(source, R.id.layout_empty_error, "field 'mEmptyError'", LinearLayout.class);
        target.mErrorDec = Utils.findRequiredViewAsType(source, R.id.tv_error_dec, "field 'mErrorDec'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently; target is nulled last, after the
        // fields, so this check stays the only guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mEmptyError = null;
        target.mErrorDec = null;
        this.target = null;
    }
}
