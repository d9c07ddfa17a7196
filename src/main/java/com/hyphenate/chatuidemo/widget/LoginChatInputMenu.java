/*
 * An empty LinearLayout subclass whose constructors pass a null attribute set and a zero default
 * style down to the three-argument form.
 */
package com.hyphenate.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoginChatInputMenu extends LinearLayout {

    public LoginChatInputMenu(Context context) {
        this(context, null);
    }

    public LoginChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



}
