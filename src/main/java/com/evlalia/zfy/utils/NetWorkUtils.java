/*
 * Wraps one shared OkHttpClient for asynchronous GET requests whose results are handed back on the
 * main thread. init must run before any request, because client and handler stay null until then.
 * downJSON makes the same call as getSubmitForm.
 */
package com.evlalia.zfy.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 第三方登录（微信、QQ）所用的简单网络请求
 */
public class NetWorkUtils {

    public static class OkHttpUtil {
        private static OkHttpClient client;
        private static Handler handler;

        public interface OnDownDataListener {
            void onResponse(String url, String result);

            void onFailure(String url, String result);
        }

        public static void init() {
            client = new OkHttpClient();
            handler = new Handler(Looper.getMainLooper());
        }

        /**
         * GET 请求，结果在主线程回调
         */
        public static void getSubmitForm(String url, OnDownDataListener listener) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the result is the exception's message, which can be
                    // null.
                    handler.post(() -> listener.onFailure(url, e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body, status and message are read here on OkHttp's background thread,
                    // since reading the body does I/O. Only the captured values are posted to the
                    // main thread.
                    String body = response.body().string();
                    boolean successful = response.isSuccessful();
                    String message = response.message();
                    handler.post(() -> {
                        // A non-2xx response goes to onFailure with the HTTP reason phrase instead
                        // of the body.
                        if (successful) listener.onResponse(url, body);
                        else listener.onFailure(url, message);
                    });
                }
            });
        }

        public static void downJSON(String url, OnDownDataListener listener) {
            getSubmitForm(url, listener);
        }
    }
}
