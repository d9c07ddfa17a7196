/*
 * Subclass of the library address picker that, once its dialog is dismissed, sets its references
 * to the activity, views, content layout, dialog and pick listener to null. Protected fields are
 * cleared directly; the rest are found by name through reflection.
 */
package com.evlalia.zfy.utils.addresspicker;

import android.app.Activity;
import android.content.DialogInterface;

import cn.qqtheme.framework.entity.Province;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeakAddressPicker extends cn.qqtheme.framework.picker.AddressPicker {

    LeakAddressPicker(Activity activity, ArrayList<Province> listProvinces) {
        super(activity, listProvinces);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        refreshLeak();
    }

    private void refreshLeak() {
        // Runs after super.onDismiss, so the parent finishes its own dismissal with these fields
        // still set.
        activity = null;
        cancelButton = null;
        submitButton = null;
        titleView = null;
        headerView = null;
        centerView = null;
        footerView = null;
        List<Field> allFields = getAllField();
        clearField(allFields, "contentLayout");
        clearField(allFields, "dialog");
        clearField(allFields, "onAddressPickListener");
    }

    /**
     * Collects the declared fields of this class and of every superclass up to Object,
     * most-derived class first.
     */
    private List<Field> getAllField() {
        Class clazz = this.getClass();
        List<Field> allFields = new ArrayList<Field>();
        while (clazz != null) {
            List<Field> declaredFields = new ArrayList<Field>(Arrays.asList(clazz.getDeclaredFields()));
            allFields.addAll(declaredFields);
            clazz = clazz.getSuperclass(); // 父类
        }
        return allFields;
    }

    /**
     * Nulls the first field with the given name in that order. An unknown name does nothing, and
     * an access failure is only printed.
     */
    private void clearField(List<Field> allFields, String fieldName) {
        Field itemField = null;
        for (Field field : allFields) {
            if (field.getName().equals(fieldName)) {
                itemField = field;
                break;
            }
        }
        if (itemField != null) {
            itemField.setAccessible(true);
            try {
                itemField.set(this, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            itemField.setAccessible(false);
        }
    }
}
