/*
 * Tests the JavaScript bridge that the home page's web view exposes as android, after a real
 * sign-in against the test API server. The first test drives the web client's page callbacks and
 * each bridge call, checking localStorage scripts, stored values, started activities, view state
 * and downloads. The second checks permission answers, the denial dialog and the settings page.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.business.web.AndroidJsInterface;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BridgeTest extends AppTest {

    /**
     * Fetches the object registered under the name android through Robolectric's shadow, cast to
     * the app's bridge type.
     */
    static AndroidJsInterface bridge(WebView web) {
        return (AndroidJsInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void pageGetsTheTokenAndItsCallsReachTheAppAndTheScreen() throws Exception {
        HomeActivity home = HomeTest.openHome("YKT001", "Ykt@2024");
        WebView web = page(home, 0);
        String token = Hawk.get("authorization");
        // A foreign address gets only the platform flag written into localStorage.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/", null);
        assertEquals("window.localStorage.setItem('YKTplatform','android')", shadowOf(web).getLastEvaluatedJavascript());
        // For the page's own address, the last script run writes the stored token.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        assertEquals("window.localStorage.setItem('authorization','" + token + "')", shadowOf(web).getLastEvaluatedJavascript());
        // The token is written again once the page finishes.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertEquals("window.localStorage.setItem('authorization','" + token + "')", shadowOf(web).getLastEvaluatedJavascript());
        AndroidJsInterface android = bridge(web);

        // getAppUserInfo must include the token; setAppUserInfo then replaces the cached user_data
        // with the page's JSON.
        assertTrue(android.getAppUserInfo("").contains(token));
        android.setAppUserInfo("{\"mobile\":\"13812345678\",\"sysCompany\":{\"name\":\"平安旅行社杭州分社\"}}");
        assertEquals("平安旅行社杭州分社", Hawk.<UserBean>get("user_data").getSysCompany().getName());
        android.setStore("{\"key\":\"city\",\"value\":\"杭州\"}");
        assertEquals("杭州", android.getStore("{\"key\":\"city\"}"));
        // A store entry named authorization stays apart from the login token, which keeps its
        // value.
        android.setStore("{\"key\":\"authorization\",\"value\":\"page\"}");
        assertEquals("page", android.getStore("{\"key\":\"authorization\"}"));
        assertEquals(token, Hawk.get("authorization"));

        // Each of these three calls must start an activity: a dialer with the tel URI, a viewer
        // for the link, then system settings.
        android.telMobile("13800000000");
        assertEquals("tel:13800000000", nextActivity().getDataString());
        android.openLink(server.url() + "h5/news.html");
        assertEquals(server.url() + "h5/news.html", nextActivity().getDataString());
        android.openSystemSetting("");
        assertEquals(Settings.ACTION_SETTINGS, nextActivity().getAction());

        // The two calls toggle the home tab bar between GONE and VISIBLE.
        android.hideAppBottomTab("");
        assertEquals(View.GONE, home.findViewById(R.id.tabLayouts).getVisibility());
        android.openAppBottomTab("");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabLayouts).getVisibility());
        android.openAppUserPage("");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens with an animation, so the loop advances 20 ms per frame, for up to 50
        // frames, until it is fully open.
        for (int frame = 0; frame < 50 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // the slide advances as the drawer is drawn
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        View decor = home.getWindow().getDecorView();
        android.setStatusBarFontColorLightContent("");
        // Only the light status bar bit is compared: light content clears it, and dark content
        // sets it.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        android.setStatusBarFontColorDarkContent("");
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // A save request must enqueue exactly one download.
        android.saveAppFile(server.url() + "files/invoice.pdf");
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Signing out must start LoginActivity and remove the stored token.
        android.signOutApp("");
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(Hawk.contains("authorization"));
    }

    @Test
    public void permissionsAnswerWhenGrantedAndADenialLeadsToTheSettingsPage() throws Exception {
        HomeActivity home = HomeTest.openHome("YKT001", "Ykt@2024");
        AndroidJsInterface android = bridge(page(home, 0));
        // Without a grant the call answers false and requests storage read permission.
        assertFalse(android.PermissionSTORAGE(""));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // A denial fed back to the activity must show a dialog whose confirm button opens this
        // app's details page.
        home.onRequestPermissionsResult(11004, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.done_btn).performClick();
        Intent settings = nextActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.priderio.ykt", settings.getDataString());

        // Once camera permission is granted, the check answers true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(android.PermissionCAMERA(""));
    }
}
