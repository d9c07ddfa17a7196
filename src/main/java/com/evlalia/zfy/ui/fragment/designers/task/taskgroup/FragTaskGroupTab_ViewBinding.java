/*
 * Binds the tab host's strip and pager. The constructor looks up both views by id in the inflated
 * layout and assigns them to the target's fields, failing if either is missing; unbind clears them
 * and throws if it is called a second time.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragTaskGroupTab_ViewBinding<T extends FragTaskGroupTab> implements Unbinder {
    protected T target;

    public FragTaskGroupTab_ViewBinding(T target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.design_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicator = null;
        target.mViewPager = null;

        this.target = null;
    }
}
