// Stand-in for EaseUI 3.x's com.hyphenate.easeui.utils.EaseSmileUtils (library not served).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    /**
     * There is no emoticon set here: the text comes back as it is, as a Spannable.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
