/*
 * Generic response envelope holding an error code, an error message and a typed data payload, all
 * marked for Gson exposure.
 */
package com.priderio.ykt.network.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @desc 网络请求基类
 */
public class HttpBaseResponse<T> implements Serializable {

    @Expose
    public int errorCode;

    @Expose
    public String errorMsg;

    @Expose
    public T data;

}
