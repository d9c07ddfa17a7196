/*
 * Generated view binding that looks up the team name, address, three business tag views and
 * introduction text in the layout and assigns them to the fragment's fields. unbind clears those
 * fields and drops the target, so a second unbind is rejected.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignerGroupMeans_ViewBinding<T extends FragDesignerGroupMeans> implements Unbinder {
    protected T target;

    public FragDesignerGroupMeans_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required and typed, so a missing view or one of the wrong type fails at
        // bind time.
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.tvBusiness1 = Utils.findRequiredViewAsType(source, R.id.tv_business1, "field 'tvBusiness1'", TextView.class);
        target.tvBusiness2 = Utils.findRequiredViewAsType(source, R.id.tv_business2, "field 'tvBusiness2'", TextView.class);
        target.tvIntroductions = Utils.findRequiredViewAsType(source, R.id.tv_introductions, "field 'tvIntroductions'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTeamName = null;
        target.tvAddress = null;
        target.tvBusiness = null;
        target.tvBusiness1 = null;
        target.tvBusiness2 = null;

        target.tvIntroductions = null;

        // Dropping the reference lets the fragment be released and marks this binding as cleared.
        this.target = null;
    }
}
