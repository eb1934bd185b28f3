/*
 * Base observer for API calls: each emitted value goes to success. An error becomes one short
 * toast chosen by exception type, with the types checked in order. The app's own HttpException and
 * a Retrofit HTTP 500 return without a toast.
 */
package com.priderio.ykt.network.data;

import com.google.gson.JsonParseException;
import com.priderio.ykt.R;
import com.priderio.ykt.config.App;
import com.priderio.ykt.network.httptool.HttpException;
import com.priderio.ykt.utils.ToastUtils;

import java.io.IOException;

import javax.net.ssl.SSLException;

import io.reactivex.observers.DisposableObserver;

/**
 * @desc 请求结果监听：成功交给 success，失败按类型提示一次
 */
public abstract class HttpDisposable<T> extends DisposableObserver<T> {

    public abstract void success(T t);

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        int message;
        if (e instanceof HttpException) {
            return; // 拦截器已提示
        } else if (e instanceof retrofit2.HttpException) {
            if (((retrofit2.HttpException) e).code() == 500) {
                return; // 拦截器已提示服务器信息
            }
            message = R.string.error_http;
        } else if (e instanceof SSLException) {
            message = R.string.error_ssl;
        } else if (e instanceof IOException) {
            message = R.string.error_network;
        } else if (e instanceof JsonParseException) {
            message = R.string.error_parse;
        } else {
            message = R.string.error_unknown;
        }
        ToastUtils.showToast(App.getContext(), App.getContext().getString(message));
    }

    @Override
    public void onComplete() {
    }
}
