/*
 * Detects slow main-thread messages: start hooks the main Looper's logging so that each message's
 * dispatch and finish lines start and stop a LogMonitor timer.
 */
package com.evlalia.zfy;

import android.os.Looper;
import android.util.Printer;

public class CustomBlockCanary {
    private static CustomBlockCanary instance;

    public static CustomBlockCanary blockThreshold(int blockThreshold) {
        return get(blockThreshold);
    }

    private static CustomBlockCanary get(int blockThreshold) {
        if (instance == null) {
            synchronized (CustomBlockCanary.class) {
                if (instance == null) {
                    instance = new CustomBlockCanary();
                }
            }
        }
        // Runs on every call, so a later blockThreshold(n) changes the threshold of the one
        // existing monitor.
        instance.logMonitor.setThreshold(blockThreshold);
        return instance;
    }

    private LogMonitor logMonitor = new LogMonitor();
    private static boolean msgProcessing = false;
    private CustomBlockCanary() {

    }

    public void start(){
        Looper.getMainLooper().setMessageLogging(new Printer() {
            @Override
            public void println(String x) {
                // Looper prints one line before and one after each message, so the flag alternates
                // start, end, start.
                msgProcessing = !msgProcessing;
                if (msgProcessing) {
                    logMonitor.startMonitor();
                } else {
                    logMonitor.endMonitor();
                }
            }
        });
    }
}
