/*
 * Builds a transformer for compose that subscribes and unsubscribes on the IO scheduler and
 * delivers results on the Android main thread, so observer callbacks such as ApiSubscriber's toast
 * run there.
 */
package com.cyvora.bank.my.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
