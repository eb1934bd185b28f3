/*
 * Drives the home screen with Robolectric against the test server. openHome fetches the config,
 * waits until it is stored in Hawk, stores a signed-in user and then builds HomeActivity, so every
 * test starts from the state of an earlier start. Two shadows replace the WebView debugging switch
 * and WebStorage clearing with static recorders. Because static fields keep their values between
 * tests in one JVM, each test that installs a recorder resets it first. Tabs are read through the
 * text colour of their custom views, and web pages through page(home, index).
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.business.myweb.MyWeb;
import com.priderio.ykt.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebStorage;
import org.robolectric.shadows.ShadowWebView;

public class HomeTest extends AppTest {

    /** Home as the app opens it for a stored user, with the config of an earlier start. */
    static HomeActivity openHome(String account, String password) throws Exception {
        // The config has to be in Hawk before the activity starts. The fetch finishes later, so
        // the await blocks until "config_info" exists; only then is the user stored and the
        // activity taken through setup.
        CommonUtils.getConfigParam();
        await(() -> Hawk.contains("config_info"));
        store(signIn(account, password));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Reads the label colour of one tab through the R.id.textview inside its custom view; the
     * colour is the only sign of which tab is selected.
     */
    private static int tabColor(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.textview)).getCurrentTextColor();
    }

    /** Records whether the app turns on web contents debugging. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static so the test can read it after the activity has run; it keeps the last value set
         * until a test resets it.
         */
        static boolean debugging;

        /**
         * Replaces the framework's static method, so a call only records the flag and changes
         * nothing else.
         */
        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    /** Counts how often the app clears the web pages' storage. */
    @Implements(WebStorage.class)
    public static class RecordingWebStorage extends ShadowWebStorage {
        /**
         * Number of deleteAllData calls since the test reset it; no stored data is actually
         * removed.
         */
        static int cleared;

        @Implementation
        protected void deleteAllData() {
            cleared++;
        }
    }

    /**
     * The account in this test yields two tabs. Each tab loads its own address, selecting tab 1
     * moves the highlight colour to it, and Back goes back only inside the page that is shown.
     */
    @Test
    @Config(shadows = RecordingWebView.class)
    public void tabsFollowMenuRightsSwitchRestylesAndBackGoesBackInThePage() throws Exception {
        // Reset because the field is static and may hold a value from another test.
        RecordingWebView.debugging = false;
        HomeActivity home = openHome("YKT001", "Ykt@2024");
        assertFalse(RecordingWebView.debugging); // the app is not debuggable
        TabLayout tabs = home.findViewById(R.id.tabLayouts);
        assertEquals(2, tabs.getTabCount());
        // Tab 0 loads the h5 root and tab 1 the business-centre route, both under the server's
        // address.
        assertEquals(server.url() + "h5/", shadowOf(page(home, 0)).getLastLoadedUrl());
        assertEquals(server.url() + "h5/#/AppYKTPlatformBusinessCenter", shadowOf(page(home, 1)).getLastLoadedUrl());
        // rgb(54,179,116) marks the selected tab; after tab 1 is selected, tab 0 turns
        // rgb(102,102,102) and tab 1 takes the highlight.
        assertEquals(Color.rgb(54, 179, 116), tabColor(tabs, 0));
        tabs.getTabAt(1).select();
        assertEquals(Color.rgb(102, 102, 102), tabColor(tabs, 0));
        assertEquals(Color.rgb(54, 179, 116), tabColor(tabs, 1));

        WebView shown = page(home, 1);
        // Two history entries give the shown page an earlier entry to return to, so Back is
        // handled by the page and does not close the activity.
        shadowOf(shown).pushEntryToHistory(server.url() + "h5/#/AppYKTPlatformBusinessCenter");
        shadowOf(shown).pushEntryToHistory(server.url() + "h5/#/detail");
        // onKeyDown returns true, meaning the key was consumed. goBack runs once on the selected
        // page (tab 1) and never on tab 0.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(shown).getGoBackInvocations());
        assertEquals(0, shadowOf(page(home, 0)).getGoBackInvocations());
        // Two quick Back presses are then expected to leave the home screen, as they do on the
        // login screen.
        assertBackTwiceLeaves(home);
    }

    @Test
    public void oneMenuRightGivesOneTab() throws Exception {
        // An account with one menu right gets a single tab, the business centre. It loads the same
        // route that tab 1 loads in the two-tab case, and Back again goes back inside it.
        HomeActivity home = openHome("YKT002", "Yuantu#88");
        TabLayout tabs = home.findViewById(R.id.tabLayouts);
        assertEquals(1, tabs.getTabCount());
        assertEquals("业务中心", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.textview)).getText());
        WebView shown = page(home, 0);
        assertEquals(server.url() + "h5/#/AppYKTPlatformBusinessCenter", shadowOf(shown).getLastLoadedUrl());
        shadowOf(shown).pushEntryToHistory(server.url() + "h5/#/AppYKTPlatformBusinessCenter");
        shadowOf(shown).pushEntryToHistory(server.url() + "h5/#/detail");
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(shown).getGoBackInvocations());
    }

    @Test
    @Config(shadows = RecordingWebStorage.class)
    public void drawerShowsTheUserOpensLinksExpandsRecommendDialsAndQuits() throws Exception {
        // Reset because the counter is static; the quit checks below count from zero.
        RecordingWebStorage.cleared = 0;
        HomeActivity home = openHome("YKT001", "Ykt@2024");
        // The drawer shows the user's company name and the phone with its middle four digits
        // masked.
        assertEquals("平安旅行社", ((TextView) home.findViewById(R.id.tv_nike_name)).getText().toString());
        assertEquals("138****5678", ((TextView) home.findViewById(R.id.role)).getText().toString());

        // The terminal link opens MyWeb, which loads terminal.html under the server's h5 path. The
        // bank link instead passes "bank" as fromPath.
        home.findViewById(R.id.dynamicLinkTermal).performClick();
        MyWeb terminal = launch(MyWeb.class, nextActivity());
        assertEquals(server.url() + "h5/terminal.html", shadowOf((WebView) terminal.findViewById(R.id.my_web)).getLastLoadedUrl());
        home.findViewById(R.id.dynamicLinkBank).performClick();
        assertEquals("bank", nextActivity().getStringExtra("fromPath"));

        View box = home.findViewById(R.id.recommend_image_box);
        ImageView arrow = home.findViewById(R.id.arrow_icon);
        // Starting hidden, the first click shows the recommend box with the right arrow, and the
        // second click hides it again with the top arrow.
        home.findViewById(R.id.recommend).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(R.drawable.icon_arrow_right, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.recommend).performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(R.drawable.icon_arrow_top, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // The phone entry starts ACTION_DIAL with a tel: URI, so the number is only shown in the
        // dialer and no call is placed.
        home.findViewById(R.id.phone).performClick();
        Intent dial = nextActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // Cancel closes the dialog and leaves both the stored user and the web storage untouched.
        home.findViewById(R.id.quit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(Hawk.contains("user_data"));
        assertEquals(0, RecordingWebStorage.cleared);
        // Done clears the web storage once, starts LoginActivity and removes "user_data". Cancel
        // did none of these, so the two buttons are told apart.
        home.findViewById(R.id.quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(1, RecordingWebStorage.cleared);
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(Hawk.contains("user_data"));
    }
}
