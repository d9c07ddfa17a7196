/*
 * Looks up the activity's title text and back view by id in source and stores them on the target;
 * unbind later nulls both fields and the target reference.
 */
package com.evlalia.zfy.ui.imchat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
    protected T target;

    public ConversationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title , "field 'tvTitle'", TextView.class);
        target.mTitleBack = Utils.findRequiredView(source, R.id.comm_title_back, "field 'mTitleBack'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.tvTitle = null;
        target.mTitleBack = null;

        this.target = null;
    }
}
