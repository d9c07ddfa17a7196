/*
 * Supplies the shared Rx transformer that every BaseRespModel request goes through before a
 * BaseAction consumes it.
 */
package com.evlalia.zfy.net;

import com.core.rsslib.net.NetThrowableFunc;
import com.evlalia.zfy.model.BaseRespModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程调度
 */

public class RxSchedulers {


    /**
     * Order matters. retryWhen sits below flatMap, so it sees errors from both the request and
     * that step. subscribeOn runs the request on the io scheduler. onErrorReturn comes after
     * retry, so only the final error is turned into a BaseRespModel and it reaches BaseAction.call
     * instead of onError. observeOn is last, so callbacks run on the main thread.
     */
    public static <T> Observable.Transformer<BaseRespModel<T>, BaseRespModel<T>> io_main() {
        return new Observable.Transformer<BaseRespModel<T>, BaseRespModel<T>>() {
            @Override
            public Observable<BaseRespModel<T>> call(Observable<BaseRespModel<T>> observable) {
                /**
                 * retryWhen:重试次数，超过上限抛出异常。
                 * onErrorReturn:出现异常时，通过on—Next分发数据。
                 * 抛出异常和不进行处理都不走onError。
                 */
                return observable
                        .flatMap(new RetryTokenCheck<T>())
                        .retryWhen(new TokenExpireFunc())
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(new NetThrowableFunc<BaseRespModel<T>>())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
