/*
 * Carries a string tag plus up to two untyped payloads. Receivers switch on getType() and cast
 * getObject() and getObject2() themselves. Payloads left out by the shorter constructors stay
 * null.
 */
package com.core.rsslib.event;

/**
 * 通用事件：type 区分用途，object/object2 携带可选数据
 */
public class CommEvent {
    private String type;
    private Object object;
    private Object object2;

    public CommEvent(String type) {
        this.type = type;
    }

    public CommEvent(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public CommEvent(String type, Object object, Object object2) {
        this.type = type;
        this.object = object;
        this.object2 = object2;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public Object getObject2() {
        return object2;
    }
}
