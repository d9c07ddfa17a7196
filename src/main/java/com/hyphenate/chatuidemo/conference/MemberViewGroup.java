/*
 * Shows conference member views in a LinearLayout and keeps the selection on the last tapped one:
 * each child added gets a click listener, and a click selects that child and deselects every
 * other.
 */
package com.hyphenate.chatuidemo.conference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of conference members' views. A tap on a member goes to handleItemClickAction, which here
 * marks that member selected.
 */
public class MemberViewGroup extends LinearLayout {

    public MemberViewGroup(Context context) {
        this(context, null);
    }

    public MemberViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // ViewGroup sends every addView overload here, so each child gets the listener; the index
        // is read at click time, so it stays right after earlier children are removed.
        child.setOnClickListener(member -> handleItemClickAction(member, indexOfChild(member)));
    }

    protected void handleItemClickAction(View member, int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
