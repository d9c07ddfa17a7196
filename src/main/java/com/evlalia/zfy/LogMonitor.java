/*
 * Times one main-thread message at a time and logs its stack when it runs too long. startMonitor
 * schedules a stack snapshot on a background HandlerThread after threshold ms. endMonitor either
 * cancels that snapshot or posts a LogRun that prints the time and the snapshot, so calls must
 * alternate start then end.
 */
package com.evlalia.zfy;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

class LogMonitor {
    private static final String TAG = "LogMonitor";

    private int threshold = 300;
    private HandlerThread logThread = new HandlerThread("log");
    private Handler mHandler;
    private long startTime;
    StringBuilder sbLog = new StringBuilder();

    /**
     * The thread must be started first, because getLooper returns null on a HandlerThread that has
     * not started.
     */
    LogMonitor() {
        logThread.start();
        mHandler = new Handler(logThread.getLooper());
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void startMonitor(){
        startTime = System.currentTimeMillis();
        mHandler.postDelayed(dumpRun, threshold);
    }

    public void endMonitor() {
        int execTime = (int) (System.currentTimeMillis()-startTime);

        // With threshold 300, a 120 ms message removes the pending dump, while a 450 ms message
        // finds the stack dumped at 300 ms and posts it for logging.
        if (execTime >= threshold) {
            String stack;
            // sbLog is written on the log thread and read here on the main thread, so both sides
            // lock it.
            synchronized (sbLog) {
                stack = sbLog.toString();
            }
            mHandler.post(new LogRun(execTime, stack));
        } else {
            mHandler.removeCallbacks(dumpRun);
        }
    }



    private Runnable dumpRun = new Runnable() {
        @Override
        public void run() {
            //取得主线程的栈跟踪信息
            synchronized (sbLog) {
                sbLog.delete(0, sbLog.length());
                StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                for (StackTraceElement s : stackTrace) {
                    sbLog.append(s.toString());
                    sbLog.append("\n");
                }
            }
        }
    };



    private class LogRun implements Runnable {

        private int execTime;
        private String logMsg;

        LogRun(int execTime, String logMsg) {
            this.execTime = execTime;
            this.logMsg = logMsg;
        }

        @Override
        public void run() {
            Log.e(TAG, "It took more than threshold(" + threshold + "ms) to process a message" +
                    "(execution time:" + execTime + ")");
            Log.e(TAG, logMsg);
        }
    }

}
