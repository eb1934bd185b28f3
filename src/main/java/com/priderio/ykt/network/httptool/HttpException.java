/*
 * An IOException subtype that HttpDisposable recognises and returns on without a toast.
 */
package com.priderio.ykt.network.httptool;

import java.io.IOException;

/**
 * @desc 拦截器已提示过的请求错误
 */
public class HttpException extends IOException {

    public HttpException(String message) {
        super(message);
    }
}
