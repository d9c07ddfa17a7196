/*
 * Persists a list of OkHttp cookies to an app data file as Gson JSON and reads it back.
 * saveCookieFile does the write on an RxJava io-scheduler thread and returns at once.
 * getCookieFile reads synchronously on the caller's thread. As a result, a read issued right after
 * a save may run before the write finishes.
 */
package com.evlalia.zfy.model;

import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.FileUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import okhttp3.Cookie;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CookieModel implements Serializable {

    /**Cookie 保存文件名**/
    private static final String cookieKey = "cookieKey";

    /**
     * May be null, including on the empty CookieModel that getCookieFile returns after a failed
     * read.
     */
    private List<Cookie> cookies;

    public List<Cookie> getCookies() {
        return cookies;
    }

    public void setCookies(List<Cookie> cookies) {
        this.cookies = cookies;
    }

    public static void saveCookieFile(final CookieModel cookieModel) {
        if (cookieModel == null) return;
        // Nothing runs until the subscribe() call at the end. subscribeOn(Schedulers.io()) moves
        // the write off the calling thread, and the argument-less subscribe() starts it without
        // any callback.
        Observable.create(new Observable.OnSubscribe<Subscriber>() {

            @Override
            public void call(Subscriber subscriber) {
                // Any exception while serializing or writing is only printed, so the caller never
                // learns that a save failed.
                try {
                    Gson gson = new Gson();
                    FileUtils.writeFileToData(ContextUtils.getContext(), gson.toJson(cookieModel), cookieKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs in finally, so the stream ends whether or not the write succeeded.
                    subscriber.onCompleted();
                    subscriber.unsubscribe();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * Returns an empty CookieModel with null cookies on any exception. Gson returns null for null
     * JSON text without throwing, so this method can still return null, and callers need a null
     * check.
     */
    public static CookieModel getCookieFile() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(FileUtils.readFileToData(ContextUtils.getContext(), cookieKey), CookieModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new CookieModel();//返回一个新的防止空指针异常
        }
    }
}
