package com.priderio.ykt.network.request;

import com.priderio.ykt.bean.ConfigBean;
import com.priderio.ykt.bean.ScanItinerary;
import com.priderio.ykt.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @desc Retrofit 请求接口
 */
public interface ApiAddress {

    /**
     * 密码登录
     */
    @POST("ykt/customer-service/public/api/sys-user/login")
    Observable<UserBean> pwdLogin(@Body RequestBody key);

    /**
     * 验证码登录
     */
    @POST("ykt/customer-service/public/api/sys-user/sms/login")
    Observable<UserBean> smsLogin(@Body RequestBody key);

    /**
     * 通过token获取用户信息
     */
    @GET("ykt/customer-service/public/api/sys-user/getUserInfo")
    Observable<UserBean> getTokenUserInfo();

    /**
     * 退出登录
     */
    @GET("ykt/customer-service/public/api/sys-user/loginOut")
    Observable<Response<Void>> logout();

    /**
     * 获取配置参数
     */
    @GET("ykt/customer-service/public/api/config/getConfigValue")
    Observable<ConfigBean> getConfigParam();

    /**
     * 获取行程单扫码信息
     */
    @GET("ykt/travel-agency-service/public/api/itinerary/app/getScanItineraryCodePage/{param}")
    Observable<ScanItinerary> getScanItineraryCode(@Path("param") String code);

    /**
     * 获取短信验证码接口
     */

    @POST("ykt/customer-service/public/api/sys-user/getSmsVerifyCode")
    Observable<String> getSmsCode(@Body RequestBody key);



}
