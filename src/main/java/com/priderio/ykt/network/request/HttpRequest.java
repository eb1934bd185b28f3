/*
 * Lazily builds a single ApiAddress service behind a synchronized getter. It uses an OkHttp client
 * with HttpInterceptor, RxJava2 call adapters, and scalar then Gson converters. The first call
 * fixes the base URL from Constants.API_BASE_URL.
 */
package com.priderio.ykt.network.request;

import com.priderio.ykt.config.Constants;
import com.priderio.ykt.network.httptool.HttpInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @desc Retrofit 实例，地址取 Constants.API_BASE_URL
 */
public final class HttpRequest {

    private static ApiAddress apiAddress;

    private HttpRequest() {
    }

    public static synchronized ApiAddress getInstance() {
        if (apiAddress == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInterceptor())
                    .build();
            apiAddress = new Retrofit.Builder()
                    .baseUrl(Constants.API_BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiAddress.class);
        }
        return apiAddress;
    }
}
