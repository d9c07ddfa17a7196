/*
 * Subclass of MemberViewGroup that passes all three constructors straight to the base class and
 * overrides handleItemClickAction with an empty body, so whatever the base class would do there
 * does not run.
 */
package com.evlalia.zfy.ui.imchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hyphenate.chatuidemo.conference.MemberViewGroup;

public class MyMemberViewGroup extends MemberViewGroup {

    public MyMemberViewGroup(Context context) {
        super(context);
    }

    public MyMemberViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMemberViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void handleItemClickAction(View member, int position) {
    }

}
