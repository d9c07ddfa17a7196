/*
 * Gives subclasses one static cache of instances, shared by the whole process and held through
 * weak references. Entries are keyed either by a caller-chosen string or by a class's full name.
 * An entry lasts only while something else holds the object strongly. After that, the getters
 * report it as absent.
 */
package com.evlalia.zfy.model;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BaseModel {

    /**
     * Cleared references stay in the map as entries, and both getters treat a cleared entry like a
     * missing one.
     */
    private static final Map<String, WeakReference<Object>> sInstanceSet = new HashMap<>();

    //region 实例缓存(弱引用)
    protected static void weakReferenceInstance(String key, Object instance) {
        sInstanceSet.put(key, new WeakReference<>(instance));
    }

    protected static <T> void weakReferenceInstance(T instance, Class<T> cls) {
        sInstanceSet.put(cls.getName(), new WeakReference<Object>(instance));
    }

    /**
     * Returns null both when no entry exists and when its object has been collected. The cast is
     * unchecked, so a mismatched object stored under the class name fails only where the caller
     * uses it.
     */
    protected static <T> T getReferenceInstance(Class<T> cls) {
        WeakReference<Object> reference = sInstanceSet.get(cls.getName());
        if (reference != null && reference.get() != null) {
            return (T) (reference.get());
        } else {
            return null;
        }
    }

    /**
     * Same lookup by an arbitrary string key. The result type is inferred at the call site, with
     * the same unchecked cast.
     */
    protected static <T> T getReferenceInstance(String key) {
        WeakReference<Object> reference = sInstanceSet.get(key);
        if (reference != null && reference.get() != null) {
            return (T) (reference.get());
        } else {
            return null;
        }
    }

    //endregion
}
