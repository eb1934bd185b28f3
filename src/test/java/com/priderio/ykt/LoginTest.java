/*
 * Drives LoginActivity through its two modes, SMS code and password, with Robolectric. Fields are
 * filled and buttons clicked through small helpers that all work on the activity stored by open.
 * requestCode takes a code request through its countdown and reads the issued code back from the
 * test server. The tests check the order in which input is validated, what a successful login
 * stores in Hawk, and what a reopened screen restores from it.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.business.myweb.MyWeb;
import com.priderio.ykt.business.startup.StartupActivity;
import com.priderio.ykt.config.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Set by open, or directly in the agreement test. Every helper below reads it, so open has to
     * run before any of them.
     */
    private LoginActivity login;

    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private boolean shown(int id) {
        return login.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Asks for a code, waits for the countdown and types the code the server issued. */
    private void requestCode(String account, String mobile) {
        type(R.id.system_num, account);
        type(R.id.mobile, mobile);
        click(R.id.get_code);
        // The button text ends with the seconds suffix only once the countdown runs, which happens
        // after the code request was accepted. Only then does the server hold a code for this
        // account and mobile.
        await(() -> text(R.id.get_code).endsWith(string(R.string.get_cms_code_sec)));
        type(R.id.cms_code, server.smsCode(account, mobile));
    }

    @Test
    public void smsLoginFetchesConfigStoresTheUserAndOpensHome() {
        open();
        requestCode("YKT001", "13812345678");
        // btn_box ticks the agreement; without it, login stops with the needToAgree toast.
        click(R.id.btn_box);
        click(R.id.loginBtn);
        Intent home = nextActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The h5 home address now comes from the config fetched during login, under the server's
        // address.
        assertEquals(server.url() + "h5", Constants.HtmlAddress.HTML_HOME_URL);
        assertEquals("YKT001", Hawk.get("system_num"));
        assertNotEquals(null, Hawk.get("authorization"));
        assertTrue(Hawk.contains("user_data"));
        // 61 seconds of main looper time let the countdown run out, and the button then shows its
        // initial text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(string(R.string.get_cms_code), text(R.id.get_code));
    }

    @Test
    public void smsLoginStopsOnEmptyFieldsMissingAgreementWrongCodeAndNoRights() {
        open();
        click(R.id.loginBtn);
        assertEquals(string(R.string.system_num), ShadowToast.getTextOfLatestToast());
        type(R.id.system_num, "YKT001");
        click(R.id.get_code);
        assertEquals(string(R.string.mobile), ShadowToast.getTextOfLatestToast());
        type(R.id.mobile, "13812345678");
        click(R.id.loginBtn);
        assertEquals(string(R.string.cms_code), ShadowToast.getTextOfLatestToast());
        type(R.id.cms_code, "000000");
        click(R.id.loginBtn);
        assertEquals(string(R.string.needToAgree), ShadowToast.getTextOfLatestToast());
        click(R.id.btn_box);
        click(R.id.loginBtn);
        awaitToast("验证码错误");
        requestCode("YKT003", "13700001111");
        click(R.id.loginBtn);
        awaitToast(string(R.string.no_auth));
        // Being refused for missing rights starts no activity and stores no user.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(Hawk.contains("user_data"));
    }

    @Test
    public void passwordLoginRemembersTheWayAndTheSavedPassword() {
        open();
        // login_way switches to password mode: the password box shows, the code box hides and the
        // title changes.
        click(R.id.login_way);
        assertTrue(shown(R.id.pwd_box));
        assertFalse(shown(R.id.cms_code_box));
        assertEquals(string(R.string.pwd_login_title), text(R.id.title));
        EditText pwd = login.findViewById(R.id.pwd);
        // Each click on pwd_show_btn flips between showing the password in plain text and masking
        // it.
        click(R.id.pwd_show_btn);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(R.id.pwd_show_btn);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(R.id.system_num, "YKT002");
        type(R.id.pwd, "wrong");
        click(R.id.btn_box);
        click(R.id.loginBtn);
        awaitToast("系统号或密码错误");
        type(R.id.pwd, "Yuantu#88");
        click(R.id.pwd_save_box);
        assertTrue(shown(R.id.pwd_tick_icon));
        click(R.id.loginBtn);
        assertEquals(HomeActivity.class.getName(), nextActivity().getComponent().getClassName());
        String saved = Hawk.get("ptext");
        // The saved password is kept in Hawk as "ptext", neither empty nor containing the typed
        // password as written.
        assertFalse(saved.isEmpty() || saved.contains("Yuantu"));

        // Reopening restores password mode, the system number, the password and the agreement tick
        // from the last login.
        open();
        assertTrue(shown(R.id.pwd_box));
        assertEquals("YKT002", text(R.id.system_num));
        assertEquals("Yuantu#88", text(R.id.pwd));
        assertTrue(shown(R.id.tick_icon));
        // Typing a different system number clears both the password field and the stored "ptext".
        type(R.id.system_num, "YKT001");
        assertEquals("", text(R.id.pwd));
        assertEquals("", Hawk.get("ptext"));
    }

    @Test
    public void agreeTextTogglesAgreementAndOpensTheTerms() {
        // Emptied so the agreement link can get its address only from the config the startup
        // screen fetches.
        Constants.HtmlAddress.SERVICE_AGREEMENT_URL = "";
        Robolectric.buildActivity(StartupActivity.class).setup();
        login = launch(LoginActivity.class, nextActivity());
        await(() -> Hawk.contains("config_info"));
        TextView agree = login.findViewById(R.id.agree_privacy);
        Spanned text = (Spanned) agree.getText();
        // The span at offset 0 toggles the agreement tick on and then off. The span at offset 23
        // opens MyWeb on agreement.html, and the one at offset 30 passes "privacy" as fromPath.
        text.getSpans(0, 1, ClickableSpan.class)[0].onClick(agree);
        assertTrue(shown(R.id.tick_icon));
        text.getSpans(0, 1, ClickableSpan.class)[0].onClick(agree);
        assertFalse(shown(R.id.tick_icon));
        text.getSpans(23, 24, ClickableSpan.class)[0].onClick(agree);
        MyWeb agreement = launch(MyWeb.class, nextActivity());
        assertEquals(server.url() + "h5/agreement.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.my_web)).getLastLoadedUrl());
        text.getSpans(30, 31, ClickableSpan.class)[0].onClick(agree);
        assertEquals("privacy", nextActivity().getStringExtra("fromPath"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        assertBackTwiceLeaves(open());
    }
}
