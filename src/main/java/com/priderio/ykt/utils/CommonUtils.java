/*
 * Static helpers for the app: toasts from any thread, null-or-empty checks, resource lookups,
 * keyboard hiding, phone masking and camera or storage permission requests. getConfigParam fetches
 * server configuration, and setConfigInfo caches it in Hawk and copies its addresses and phone
 * number into the mutable Constants.HtmlAddress fields, which isAppPage then reads. The scan flow
 * starts in getScannerMessage, which parses scanned JSON and asks getScanInfo to fetch the
 * itinerary for its yktNo behind a loading dialog. The result then goes to the scanWeb page's
 * JavaScript. The static context and scanWeb fields are shared state that must be set before a
 * scan is handled.
 */
package com.priderio.ykt.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.priderio.ykt.R;
import com.priderio.ykt.bean.ConfigBean;
import com.priderio.ykt.bean.ScanItinerary;
import com.priderio.ykt.business.hsmScan.CustomizedModeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.config.App;
import com.priderio.ykt.config.Constants;
import com.priderio.ykt.network.data.HttpDisposable;
import com.priderio.ykt.network.request.HttpFactory;
import com.priderio.ykt.network.request.HttpRequest;
import com.just.agentweb.AgentWeb;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 集合了一些常用的工具类
 */

public final class CommonUtils {
    /**
     * Used by getScannerMessage for its parse-error toast and by getScanInfo for the loading
     * dialog; getScannerMessage dereferences it directly, so it must be assigned before a scan
     * result is handled.
     */
    public static Context context;
    /**
     * Web page holder whose getAppPlatformScann JavaScript function receives each scan result.
     */
    public static AgentWeb scanWeb;


    private CommonUtils() {
        // 禁止实例化
    }

    /**
     * 在主线程弹出吐司
     */
    public static void threeToast(String str) {
        // The work runs on a new thread so any caller, including the network interceptor's thread,
        // can use it; the toast itself is posted to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A Looper must be prepared before loop() can run; loop() keeps this thread alive
                // until the posted runnable quits it.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toastStr(App.getContext(), str, Toast.LENGTH_SHORT);
                        // Once the toast shows, this thread's loop ends and the thread with it.
                        looper.quit();
                    }
                });
                Looper.loop();
            }
        }).start();
    }

    /**
     * @return true: 空 false: 非空
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * @return true: 空 false: 非空
     */
    public static boolean isStringEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * True when the url has the scheme, host and port of the app's pages (HTML_HOME_URL), the only
     * pages that are given the token.
     */
    public static boolean isAppPage(String url) {
        // Without a url, or before a home URL is configured, no page counts as an app page.
        if (url == null || Constants.HtmlAddress.HTML_HOME_URL == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(Constants.HtmlAddress.HTML_HOME_URL);
        // Compares only scheme, host and port; getPort is -1 when the URL gives no port, so a page
        // with an explicit :443 does not match a home URL that omits it.
        return Objects.equals(page.getScheme(), home.getScheme()) && Objects.equals(page.getHost(), home.getHost())
                && page.getPort() == home.getPort();
    }

    /**
     * 获取字符串
     */
    public static String getString(int id) {
        return App.getContext().getString(id);
    }

    public static String int2String(int i) {
        return "" + i;
    }

    /**
     * 获取颜色
     */
    public static int getColor(int id) {
        return ContextCompat.getColor(App.getContext(), id);
    }

    /**
     * Hides the soft keyboard using the window token of the activity's decor view; does nothing if
     * the input service is unavailable.
     */
    public static void CloseKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void toastStr(Context context, String message, int duration) {
        ToastUtils.showToast(context, message);
    }

    public static String mobileFormatXing(String mobile) {
        // Only 11-character strings are masked; anything else, including 11 characters that are
        // not all digits, comes back unchanged, and a null argument throws here.
        if (mobile.length() != 11) {
            return mobile;
        }
        // Keeps the first three and last four digits, e.g. 13812345678 becomes 138****5678.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Success and error run the same cleanup, so the local session ends and the login screen opens
     * even when the server call fails.
     */
    public static void logout(Context context) {

        Log.d("螺螺", "退出登录");
        // 监听网络请求结果
        HttpRequest.getInstance().logout()
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<Object>() {

                    @Override
                    public void success(Object netBaseResult) {

                        // Once the stored token is deleted, later requests no longer get the
                        // authorization header from HttpInterceptor.
                        Hawk.delete("user_data");
                        Hawk.delete("authorization");
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Hawk.delete("user_data");
                        Hawk.delete("authorization");
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * 二维码扫码
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";// 二维码扫码

    public static final int REQ_QR_CODE = 11002;

    /**
     * Request codes that come back with the permission results, letting the handler tell the
     * camera request from the storage request.
     */
    public static final int REQ_PERM_CAMERA = 11003;//CAMERA权限

    public static final int READ_EXTERNAL_STORAGE = 11004;//目录权限

    /**
     * Set only by QrCode when it has to ask for the camera; nothing in this class clears it.
     */
    public static boolean isScanPermissions = false;

    /**
     * With the camera granted it opens the scanning screen at once; otherwise it only requests the
     * permission and sets isScanPermissions, and no screen is opened here.
     */
    public static void QrCode(AppCompatActivity context) {
        //检查权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            isScanPermissions = true;//扫码过程中
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, REQ_PERM_CAMERA);
        } else {
            //跳转扫码
            Intent intent = new Intent(context, CustomizedModeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * CAMERA权限
     */
    public static boolean PermissionCAMERA(AppCompatActivity context) {
        //检查权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // A false result means the request has just been started; the user's answer arrives
            // later with REQ_PERM_CAMERA.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, REQ_PERM_CAMERA);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取目录权限
     */
    public static boolean PermissionSTORAGE(AppCompatActivity context) {
        //检查权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Same pattern for storage: true only when already granted, false after starting a
            // request with code READ_EXTERNAL_STORAGE.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 配置信息写入缓存
     */
    public static void setConfigInfo(ConfigBean configBean) {
        // The whole bean is cached first; each field below overwrites its static address only when
        // non-null, so a missing field keeps the value held before.
        Hawk.put("config_info", configBean);
//        必要请求地址
        if (configBean.getCustomerAppBaseUrl() != null) {
            // Changing HTML_HOME_URL changes which pages isAppPage accepts.
            Constants.HtmlAddress.HTML_HOME_URL = configBean.getCustomerAppBaseUrl();
        }
//        服务协议地址
        if (configBean.getCustomerAppAgreementAddress() != null) {
            Constants.HtmlAddress.SERVICE_AGREEMENT_URL = configBean.getCustomerAppAgreementAddress();
        }
//        隐私协议地址
        if (configBean.getCustomerAppPolicyAddress() != null) {
            Constants.HtmlAddress.PRIVACY_POLICY_URL = configBean.getCustomerAppPolicyAddress();
        }
//        终端地址
        if (configBean.getCustomerAppTerminalAddress() != null) {
            Constants.HtmlAddress.WRITE_TERMINAL_URL = configBean.getCustomerAppTerminalAddress();
        }
// 中国银行地址
        if (configBean.getCustomerAppBankAddress() != null) {
            Constants.HtmlAddress.CHINA_BANK_URL = configBean.getCustomerAppBankAddress();
        }
// 客服电话
        if (configBean.getCustomerCompanyYktPhone() != null) {
            Constants.HtmlAddress.MOBILE_NUM = configBean.getCustomerCompanyYktPhone();
        }


    }

    /**
     * 处理扫码结果
     */
    public static void getScannerMessage(String string) {
        // Stays null when parsing throws or the input is empty, since Gson returns null for empty
        // input, and the lookup below is then skipped.
        ScanItinerary entity = null;
        try {
            Gson gson = new Gson();
            entity = gson.fromJson(string, ScanItinerary.class);
        } catch (Exception e) {
            // A parse failure only shows the error_qrcode string, which needs the static context
            // to be set.
            toastStr(context, context.getResources().getString(R.string.error_qrcode), Toast.LENGTH_SHORT);
        }
        // Any exception from starting the lookup is swallowed, so a bad scan never reaches the
        // caller.
        try {
            //entity不为空
            if (entity != null) {
                String yktNo = entity.getYktNo();
                Log.d("螺螺", "HmsScan:SSSddddd" + yktNo);
                // The callback runs only after the itinerary request succeeds; on error nothing is
                // sent to the page.
                getScanInfo(yktNo, new CallBack.Callback() {
                    @Override
                    public void work(ScanItinerary scanItinerary) {
                        // The scanned yktNo is copied onto the fetched itinerary so it is included
                        // in the payload.
                        scanItinerary.setYktNo(yktNo);
                        Log.d("螺螺", "work: 进入这里");
                        String json = "";
                        // Builds {"key":"openScanningCode","url":{...}}, where url holds the four
                        // page fields and yktNo; if building fails, json stays an empty string and
                        // is still passed to the page.
                        JSONObject jsonBean = new JSONObject();
                        JSONObject jsonSon = new JSONObject();
                        try {
                            jsonSon.put("itineraryDetailPage", scanItinerary.getItineraryDetailPage());
                            jsonSon.put("hotelOrderPage", scanItinerary.getHotelOrderPage());
                            jsonSon.put("ticketOrderPage", scanItinerary.getTicketOrderPage());
                            jsonSon.put("cateringOrderPage", scanItinerary.getCateringOrderPage());
                            jsonSon.put("yktNo", scanItinerary.getYktNo());
                            jsonBean.put("key", "openScanningCode");
                            jsonBean.put("url", jsonSon);
                            json = jsonBean.toString();
                        } catch (Exception ignored) {
                        }
                        Log.d("螺螺", "work: " + json);
                        // Calls the page's getAppPlatformScann function with the JSON string;
                        // scanWeb must be set by now.
                        scanWeb.getJsAccessEntrace().quickCallJs("getAppPlatformScann", json);
                    }
                }, context);

            }
        } catch (Exception ignored) {
        }

    }

    public static void getScanInfo(String yktNo, CallBack.Callback callback, Context context) {
        // 监听网络请求结果
        Log.d("螺螺", "获取扫码信息");
        try {
            // The loading dialog uses the static context; if showing it throws, the request still
            // goes ahead.
            DialogUtils.dialogLoading(CommonUtils.context);
        } catch (Exception e) {
        }

        HttpRequest.getInstance().getScanItineraryCode(yktNo)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<ScanItinerary>() {

                    @Override
                    public void success(ScanItinerary scanItinerary) {
                        // The dialog is closed on both success and error, before the callback
                        // runs.
                        DialogUtils.dialogClose();
                        callback.work(scanItinerary);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dialogClose();
                        // On error the callback is never called and handling is left to
                        // HttpDisposable.
                        super.onError(e);
                    }
                });
    }
    /**
     * 获取配置信息
     */

    public static void getConfigParam() {
        // 监听网络请求结果
        HttpRequest.getInstance().getConfigParam()
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<ConfigBean>() {
                    @Override
                    public void success(ConfigBean data) {
                        Log.d("螺螺", "success: " + data);
                        // A null result leaves the cached configuration and the static addresses
                        // untouched.
                        if (data != null && !data.equals("")) {
                            // 配置信息写入到缓存
                            setConfigInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
