/*
 * OkHttp interceptor that stops any call while the device is offline, adds the JSON content type
 * and any stored authorization header, then forwards the request. When the response arrives it
 * saves Set-Cookie values to Hawk and logs method, URL, headers without the token, and body sizes
 * but never body content. logResponse then reads a copy of the body to react to error statuses. A
 * 401 sends the user to the login screen. An HTTP 500 or a body status of 500 shows the server
 * message, and some of these paths end the call with an HttpException.
 */
package com.priderio.ykt.network.httptool;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.priderio.ykt.bean.ErrorBean;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.config.App;
import com.priderio.ykt.utils.CommonUtils;
import com.priderio.ykt.utils.NetworkUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashSet;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @desc 拦截器打印 Http 请求信息和结果
 */

public class HttpInterceptor implements Interceptor {

    private final static Charset UTF8 = StandardCharsets.UTF_8;
    private static String REQUEST_TAG = "螺螺";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before anything is sent, so an offline call fails at once with a toast and an
        // HttpException instead of reaching the network.
        if (!NetworkUtils.isConnected()) {
            Log.d("螺螺", "intercept: 网络异常");
            CommonUtils.threeToast("网络异常");
            throw new HttpException("网络连接异常，请检查网络后重试");
        }
        // Headers are added before logging so the log shows what is really sent, minus the token.
        Request request = getHeaderRequest(chain.request());
        logRequest(request);

        Response response = chain.proceed(request);

        // Only responses that carry Set-Cookie touch the store, and they overwrite the saved set
        // rather than merge into it; the HashSet drops identical header lines.
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                cookies.add(header);
            }
            Hawk.put("cookie", cookies);
        }


        // logResponse may throw HttpException here, which fails the call even though a response
        // was received; its other failures are swallowed and the response is returned.
        logResponse(response);

        Log.d("螺螺", "getMessage: 需要执行2");
        return response;
    }

    /**
     * addHeader appends instead of replacing, so a same-named header already on the request stays
     * next to the added one; without a stored authorization only Content-Type is added.
     */
    public Request getHeaderRequest(Request request) {
        String authorization = Hawk.get("authorization");

        if (authorization != null) {
            return request.newBuilder()
                    .addHeader("authorization", authorization)
                    .addHeader("Content-Type", "application/json")
                    .build();
        } else {
            return request.newBuilder().addHeader("Content-Type", "application/json").build();
        }
    }

    private void logRequest(Request request) {
        Log.d(REQUEST_TAG + "method", request.method());
        Log.d(REQUEST_TAG + "url", request.url().toString());
        // 不打印 token
        Log.d(REQUEST_TAG + "header", request.headers().newBuilder().removeAll("authorization").build().toString());

        // GET requests return early, so their body is never read here.
        if (request.method().equals("GET")) {
            return;
        }

        try {
            RequestBody requestBody = request.body();
            Buffer requestBuffer = new Buffer();
            // The body is written into a throwaway buffer only to count its bytes; the content
            // itself is never logged.
            requestBody.writeTo(requestBuffer);
            long size = requestBuffer.size();
            requestBuffer.flush();
            requestBuffer.close();
            // 不打印请求参数内容（可能包含密码、验证码）
            Log.d(REQUEST_TAG + "参数", size + " bytes");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void logResponse(Response response) throws HttpException {
        try {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Loads the whole body into the source's buffer; reading a clone below leaves these
            // bytes unconsumed, so the caller can still read the body after this interceptor
            // returns.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // UTF-8 is used when there is no content type or it names no charset; if resolving the
            // named charset throws, charset keeps UTF-8.
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String result = buffer.clone().readString(charset);
            // 不打印返回内容（可能包含 token、用户信息）
            Log.d(REQUEST_TAG + "返回值", response.code() + ", " + result.length() + " chars");

            try {

                // A 401 shows the server's message, or a fixed fallback text when the parsed bean
                // or its message is null or empty. It then opens login and throws, and the catch
                // below turns that into HttpException("500").
                if (response.code() == 401) {
                    Log.d("螺螺", "logResponse: 退出登录？" + response.code());
                    ErrorBean errorBean = new Gson().fromJson(result, ErrorBean.class);
                    CommonUtils.threeToast(errorBean != null && errorBean.getMessage() != null && !Objects.equals(errorBean.getMessage(), "") ? errorBean.getMessage() : "请重新登录");
                    Intent intent = new Intent();
                    intent.setClass(App.getContext(), LoginActivity.class);
                    // NEW_TASK is required to start an activity from the application context;
                    // CLEAR_TASK removes the existing screens so login is the only one left.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    App.getContext().startActivity(intent);
                    throw new HttpException(response.code() + "");
                }
                // An HTTP 500 only shows the message and does not throw; a failed parse or a null
                // bean on this path lands in the catch below and is just logged.
                if (response.code() == 500) {
                    ErrorBean errorBean = new Gson().fromJson(result, ErrorBean.class);
                    CommonUtils.threeToast(errorBean.getMessage());
                } else {
                    // For any other HTTP code, a JSON body whose status is 500 still counts as a
                    // failure, e.g. HTTP 200 with status 500 gives a toast and
                    // HttpException("500"); a body that does not parse is only logged.
                    ErrorBean errorBean = new Gson().fromJson(result, ErrorBean.class);
                    if (errorBean.getStatus() == 500) {
                        CommonUtils.threeToast(errorBean.getMessage());
                        throw new HttpException("500");
                    }
                }
            } catch (Exception e) {
                Log.d("螺螺", "logResponse: 进入错误区间" + e.getMessage());
                // The HttpExceptions thrown above carry "401" or "500" and are both rethrown as
                // HttpException("500"), so callers see one message for both cases; other
                // exceptions such as JSON errors are only logged.
                if ("500".equals(e.getMessage()) || "401".equals(e.getMessage()) || "403".equals(e.getMessage())) {
                    throw new HttpException("500");
                }
            }

        } catch (HttpException e) {
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
