package com.evlalia.zfy.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab pages' ViewPager: a CustomViewPager under the name the tab screens use.
 */
public class MyViewPager extends CustomViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
