// Stand-in for EaseUI 3.x's com.hyphenate.easeui.EaseUI (library not served).
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat kit's state: the screens now in the foreground (latest first) and the notifier.
 */
public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private EaseNotifier notifier;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        notifier = new EaseNotifier(context.getApplicationContext());
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(0, activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean hasForegroundActivies() {
        return !activities.isEmpty();
    }

    public Activity getTopActivity() {
        return activities.get(0);
    }
}
