/*
 * Uses reflection to clear three private view references inside the input-method service when they
 * point at a view of the given context.
 */
package com.evlalia.zfy.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 释放 InputMethodManager 对已销毁 Activity 中 View 的引用
 */
public class CleanLeakUtils {

    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            // Each name is tried on its own, so a field that is missing on this platform version
            // or blocked from access only skips that name.
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only views belonging to destContext are cleared, so views of other live screens
                // are kept.
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
