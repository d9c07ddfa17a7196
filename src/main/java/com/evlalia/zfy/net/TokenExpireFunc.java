/*
 * Serves as the retryWhen handler in RxSchedulers; each use of the transformer creates a new
 * instance. Each error of the request stream is numbered 1 or 2 by zipping with a range. A
 * TokenExpireException sends the user to the login page and clears the cache; any other error
 * closes the loading dialog. The same error is then emitted again.
 */
package com.evlalia.zfy.net;

import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 重试处理：token失效时跳转登录并清除缓存
 */

public class TokenExpireFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Holds the number of the latest paired error; it is written in the zip function and read when
     * the stream completes.
     */
    private int mRetry;

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .zipWith(Observable.range(1, 2), new Func2<Throwable, Integer, Throwable>() {
                    @Override
                    public Throwable call(Throwable throwable, Integer retry) {
                        mRetry = retry;
                        return throwable;
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // A value above 1 means a second error was paired before completion, so
                        // the dialog is closed then.
                        if (mRetry > 1) {
                            LoadingUtils.dismiss();
                        }
                    }
                })
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Unlike BaseAction, this branch clears the cache without checking the
                        // login state and leaves the loading dialog open.
                        if (throwable instanceof TokenExpireException) {
                            JumpUtils.setTitleToSwitchSingleTop(ContextUtils.getContext(), null, FragLogin.class);
                            LoginUtils.clearCache();
                        } else {
                            LoadingUtils.dismiss();
                        }
                        // Emitting an error from the handler makes retryWhen end the chain with
                        // this same error rather than resubscribing, so onErrorReturn in
                        // RxSchedulers receives it.
                        return Observable.error(throwable);
                    }
                });
    }

}
