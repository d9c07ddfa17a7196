package com.hyphenate.chatuidemo;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application base: keeps the application context and starts the chat.
 */
public class ChatApp extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        DemoHelper.getInstance().init(this);
    }
}
