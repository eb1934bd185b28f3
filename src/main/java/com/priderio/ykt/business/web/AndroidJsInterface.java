/*
 * A JavaScript bridge that AgentWebFragment registers under the name "android"; pages call these
 * @JavascriptInterface methods directly. WebView invokes them off the main thread, so any method
 * that touches views or finishes the activity posts its work through runOnUiThread. The
 * getAppUserInfo/setAppUserInfo pair shares the Hawk key "user_data", and the getStore/setStore
 * pair shares keys prefixed "store_". openScanningCode leaves agentWeb in CommonUtils.scanWeb so
 * that WebviewPage.onActivityResult can send the scan result back to this page.
 */
package com.priderio.ykt.business.web;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.priderio.ykt.R;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.utils.CommonUtils;
import com.just.agentweb.AgentWeb;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AndroidJsInterface {
    private AppCompatActivity myActivity;
    private Context context;
    private AgentWeb agentWeb;

    public AndroidJsInterface(AgentWeb agentWeb, Context context, AppCompatActivity activity) {
        this.agentWeb = agentWeb;
        this.context = context;
        this.myActivity = activity;
    }

    /**
     * Opens the dialer with the number filled in; for example "123" becomes "tel:123". No call is
     * placed without the user.
     */
    @JavascriptInterface
    public void telMobile(String mobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }


    /**
     * Serialises whatever setAppUserInfo last stored. The argument is ignored, and with nothing
     * stored Gson writes "null".
     */
    @JavascriptInterface
    public String getAppUserInfo(String obj) {
        UserBean userBean = Hawk.get("user_data");
        Gson gson = new Gson();
        return gson.toJson(userBean);
    }

    /**
     * Returns CommonUtils' camera-permission result for the host activity; the argument is unused.
     */
    @JavascriptInterface
    public boolean PermissionCAMERA(String obj) {
        return CommonUtils.PermissionCAMERA(myActivity);
    }

    @JavascriptInterface
    public boolean PermissionSTORAGE(String obj) {
        return CommonUtils.PermissionSTORAGE(myActivity);
    }

    /**
     * Logout itself is left to CommonUtils.logout.
     */
    @JavascriptInterface
    public void signOutApp(String json) {
        Log.d("螺螺", "signOutApp");
        CommonUtils.logout(context);
    }

    @JavascriptInterface
    public void openSystemSetting(String json) {
        Log.d("螺螺", "openSystemSetting");
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void pushAppView(String url) throws JSONException {
        Log.d("螺螺", "pushAppView:" + url);
        if (url == null || url.trim().equals("")) return;
        Intent intent = new Intent(context, WebviewPage.class);
        intent.putExtra("url", url.trim());
        context.startActivity(intent);
    }

    /**
     * Finishes the whole hosting activity on the UI thread, whatever the web history holds.
     */
    @JavascriptInterface
    public void popToAppRootView(String url) {
        Log.d("螺螺", "popToAppRootView: ");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                myActivity.finish();
            }
        };
        myActivity.runOnUiThread(runnable);
    }

    /**
     * ORing in the light-status-bar flag gives dark status icons and leaves the other visibility
     * bits untouched.
     */
    @JavascriptInterface
    public void setStatusBarFontColorDarkContent(String url) {
        Log.d("螺螺", "setStatusBarFontColorDarkContent: ");
        myActivity.runOnUiThread(() -> {
            View decorView = myActivity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        });
    }

    /**
     * Masking with the complement clears only the light-status-bar flag, which restores light
     * icons.
     */
    @JavascriptInterface
    public void setStatusBarFontColorLightContent(String url) {
        Log.d("螺螺", "setStatusBarFontColorLightContent: ");
        myActivity.runOnUiThread(() -> {
            View decorView = myActivity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        });
    }

    /**
     * The static scanWeb is how the scan result finds its way back: WebviewPage.onActivityResult
     * calls getAppPlatformScann on this AgentWeb.
     */
    @JavascriptInterface
    public void openScanningCode(String url) {
        Log.d("螺螺", "openScanningCode: ");
        CommonUtils.scanWeb = agentWeb;
        CommonUtils.QrCode(myActivity);
    }

    /**
     * Steps back in the web history when there is one; otherwise it closes the activity.
     */
    @JavascriptInterface
    public void popAppView(String url) {
        Log.d("螺螺", "popAppView: ");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack();
                } else {
                    myActivity.finish();
                }
            }
        };
        myActivity.runOnUiThread(runnable);
    }

    /**
     * This relies on the host activity's layout containing a DrawerLayout with id drawer_layout,
     * which it opens from the start edge.
     */
    @JavascriptInterface
    public void openAppUserPage(String url) {
        Log.d("螺螺", "openAppUserPage:");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DrawerLayout navUser = myActivity.findViewById(R.id.drawer_layout);
                navUser.openDrawer(Gravity.START);
            }
        };
        myActivity.runOnUiThread(runnable);
    }

    /**
     * GONE removes the tab bar from layout, so the page gains its space; openAppBottomTab restores
     * it with VISIBLE.
     */
    @JavascriptInterface
    public void hideAppBottomTab(String url) {
        Log.d("螺螺", "hideAppBottomTab:");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                View tabLayouts = myActivity.findViewById(R.id.tabLayouts);
                tabLayouts.setVisibility(View.GONE);
            }
        };
        myActivity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void openAppBottomTab(String url) {
        Log.d("螺螺", "openAppBottomTab:");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                View tabLayouts = myActivity.findViewById(R.id.tabLayouts);
                tabLayouts.setVisibility(View.VISIBLE);
            }
        };
        myActivity.runOnUiThread(runnable);
    }

    /**
     * Replaces the stored UserBean with the parsed JSON; getAppUserInfo returns it afterwards.
     */
    @JavascriptInterface
    public void setAppUserInfo(String url) {
        Hawk.put("user_data", new Gson().fromJson(url, UserBean.class));
    }

    /**
     * The file goes into the public Downloads folder, named after the URL's last path segment, so
     * ".../files/report.pdf" is saved as "report.pdf". Its notification stays up after completion.
     */
    @JavascriptInterface
    public void saveAppFile(String url) {
        Log.d("螺螺", "saveAppFile: ");
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * ACTION_VIEW leaves the choice of handling app, such as a browser, to the system.
     */
    @JavascriptInterface
    public void openLink(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        myActivity.startActivity(intent);
    }

    /**
     * Expects JSON such as {"key":"k","value":"v"}, which is stored under the Hawk key "store_k".
     */
    @JavascriptInterface
    public void setStore(String args) {
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(args, HashMap.class);
        Hawk.put("store_" + map.get("key"), map.get("value"));
    }

    /**
     * Takes the same JSON shape, reads only its "key" field, and returns the value saved under
     * "store_" plus that key.
     */
    @JavascriptInterface
    public String getStore(String key) {
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(key, HashMap.class);
        return Hawk.get("store_" + map.get("key"));
    }


}
