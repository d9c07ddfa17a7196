/*
 * Open is signalled by type 0, the int default from the no-argument constructor. The shorter
 * constructors leave id at 0 and cls null, so receivers of selectClsDrawer rely on the
 * three-argument form.
 */
package com.evlalia.zfy.event;

/**
 * 侧边栏事件：无参为打开侧边栏；closeDrawer 关闭；selectClsDrawer 选中 id 对应项并显示 cls 页面
 */
public class DrawerEvent {
    public static final int closeDrawer = 1;
    public static final int selectClsDrawer = 2;

    private int type;
    private int id;
    private Class cls;

    public DrawerEvent() {
    }

    public DrawerEvent(int type) {
        this.type = type;
    }

    public DrawerEvent(int type, int id, Class cls) {
        this.type = type;
        this.id = id;
        this.cls = cls;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public Class getCls() {
        return cls;
    }
}
