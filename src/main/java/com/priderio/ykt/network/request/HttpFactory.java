/*
 * Gives a transformer that runs the request on the io scheduler and delivers results on the main
 * thread, where HomeViewModel's success may touch views.
 */
package com.priderio.ykt.network.request;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 请求在 io 线程执行，结果回到主线程
 */
public final class HttpFactory {

    private HttpFactory() {
    }

    public static <T> ObservableTransformer<T, T> schedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
