/*
 * Used as the flatMap step in RxSchedulers. It wraps each response unchanged in a one-item
 * Observable and raises no error itself.
 */
package com.evlalia.zfy.net;

import com.evlalia.zfy.model.BaseRespModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * 返回数据校验
 */

public class RetryTokenCheck<T> implements Func1<BaseRespModel<T>, Observable<BaseRespModel<T>>> {
    @Override
    public Observable<BaseRespModel<T>> call(BaseRespModel<T> respModel) {
        return Observable.just(respModel);
    }
}
