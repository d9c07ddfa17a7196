package com.core.rsslib.net;

import android.util.Log;

import rx.functions.Func1;

/**
 * 网络异常转为空结果，交给 BaseAction 按无响应（网络错误）处理
 */
public class NetThrowableFunc<T> implements Func1<Throwable, T> {
    /**
     * Logs any Throwable and maps it to null, so an error-return step emits null instead of
     * failing the stream.
     */
    @Override
    public T call(Throwable throwable) {
        Log.e("NetThrowableFunc", "request failed", throwable);
        return null;
    }
}
