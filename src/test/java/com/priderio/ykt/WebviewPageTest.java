/*
 * Checks WebviewPage, the second web screen that a page opens through the bridge. pushAppView
 * starts it with a JSON extra holding the address. Back and popAppView go back in its history and
 * close the screen once there is none, and popToAppRootView and an empty address close it at once.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.web.AndroidJsInterface;
import com.priderio.ykt.business.web.WebviewPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebviewPageTest extends AppTest {

    @Test
    public void pushAppViewOpensTheSecondPageWhichGoesBackAndCloses() throws Exception {
        HomeActivity home = HomeTest.openHome("YKT001", "Ykt@2024");
        AndroidJsInterface android = BridgeTest.bridge(page(home, 0));
        // A blank argument starts no activity.
        android.pushAppView(" ");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String url = server.url() + "h5/#/orderDetail";
        android.pushAppView("{\"url\":\"" + url + "\"}");
        WebviewPage second = launch(WebviewPage.class, nextActivity());
        WebView web = page(second, 0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // With an earlier entry in the history, Back is consumed and goes back inside the page.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "/invoice");
        assertTrue(second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).pushEntryToHistory(url + "/invoice");
        // An empty grant array is taken as a denial and shows the dialog holding done_btn.
        second.onRequestPermissionsResult(11003, new String[]{Manifest.permission.CAMERA}, new int[0]);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.done_btn)); // taken as a denial
        AndroidJsInterface secondBridge = BridgeTest.bridge(web);
        // popAppView first goes back while history remains (second goBack), and closes the screen
        // the next time.
        secondBridge.popAppView("");
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        secondBridge.popAppView("");
        assertTrue(second.isFinishing());
    }

    @Test
    public void popToAppRootViewClosesAndAnEmptyUrlCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewPage.class)
                .putExtra("url", "{\"url\":\"" + server.url() + "h5/#/a\"}");
        WebviewPage second = Robolectric.buildActivity(WebviewPage.class, intent).setup().get();
        shadowOf(page(second, 0)).pushEntryToHistory(server.url() + "h5/#/b");
        // popToAppRootView closes the screen even though the page still has history.
        BridgeTest.bridge(page(second, 0)).popToAppRootView("");
        assertTrue(second.isFinishing());

        // An empty url in the extra makes the page finish during setup.
        intent.putExtra("url", "{\"url\":\"\"}");
        assertTrue(Robolectric.buildActivity(WebviewPage.class, intent).setup().get().isFinishing());
    }
}
