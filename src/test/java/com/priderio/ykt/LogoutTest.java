/*
 * Checks CommonUtils.logout for a stored session, both with the server reachable and with the
 * device offline. In both cases login starts as a new task that clears the stack, and "user_data"
 * and "authorization" are removed from Hawk.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.network.httptool.HttpException;
import com.priderio.ykt.network.request.HttpRequest;
import com.priderio.ykt.utils.CommonUtils;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogoutTest extends AppTest {

    /**
     * The shared end state of a logout, whether or not its server call got through.
     */
    private static void assertLoggedOut() {
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(Hawk.contains("user_data"));
        assertFalse(Hawk.contains("authorization"));
    }

    @Test
    public void logoutEndsTheSessionClearsTheUserAndOpensLogin() throws Exception {
        store(signIn("YKT001", "Ykt@2024"));
        String token = Hawk.get("authorization");
        CommonUtils.logout(RuntimeEnvironment.getApplication());
        assertLoggedOut();
        // The old token is put back by hand. Since the server then refuses it, the session has
        // really ended on the server side and not only in Hawk.
        Hawk.put("authorization", token);
        TestObserver<?> call = HttpRequest.getInstance().getTokenUserInfo().test();
        call.awaitTerminalEvent();
        call.assertError(HttpException.class);
    }

    @Test
    public void logoutClearsTheUserAlsoWhenTheCallFails() throws Exception {
        store(signIn("YKT001", "Ykt@2024"));
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the logout call fails, yet the local sign-out still takes place.
        shadowOf(manager).setActiveNetworkInfo(null);
        CommonUtils.logout(RuntimeEnvironment.getApplication());
        assertLoggedOut();
    }
}
