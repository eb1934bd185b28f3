/*
 * Checks how HttpInterceptor handles error statuses, a lost connection and cookies. Some tests go
 * through HttpRequest or HomeViewModel against the shared test server. Others build a bare
 * OkHttpClient holding only the interceptor and point it at a private MockWebServer, so that each
 * response can be set exactly. Failures arrive as HttpException, either thrown from the call or
 * delivered to a TestObserver, and messages are checked through the toasts they raise.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.business.home.HomeViewModel;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.network.httptool.HttpException;
import com.priderio.ykt.network.httptool.HttpInterceptor;
import com.priderio.ykt.network.request.HttpRequest;
import com.priderio.ykt.utils.CommonUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpInterceptorTest extends AppTest {

    /**
     * Runs the call synchronously on the test thread, so an exception from the interceptor reaches
     * assertThrows directly.
     */
    private static void callThroughInterceptor(MockWebServer bare) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).build();
        client.newCall(new Request.Builder().url(bare.url("/")).build()).execute();
    }

    @Test
    public void unauthorizedShowsServerMessageAndOpensLoginAsNewTask() {
        // The server rejects this token call as unauthorized. The toast carries the message from
        // the response, and login starts as a new task that clears the back stack.
        new HomeViewModel().getTokenUserInfo();
        awaitToast("登录已失效，请重新登录");
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Compared with ==, so exactly these two flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void unauthorizedWithoutMessageAsksToLogInAgain() throws Exception {
        try (MockWebServer bare = new MockWebServer()) {
            // A 401 with an empty body, so the toast can only come from the interceptor's own
            // fallback text.
            bare.enqueue(new MockResponse().setResponseCode(401));
            assertThrows(HttpException.class, () -> callThroughInterceptor(bare));
            awaitToast("请重新登录");
            // the thread that posted the toast ends
            await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                    .noneMatch(frame -> frame.getClassName().startsWith(CommonUtils.class.getName())));
        }
    }

    @Test
    public void bodyWithStatus500ShowsItsMessageAndFails() {
        // A status 500 whose body has a message: the observer gets an HttpException and the toast
        // shows the body's message.
        TestObserver<?> call = HttpRequest.getInstance().getScanItineraryCode("XC-UNKNOWN").test();
        call.awaitTerminalEvent();
        call.assertError(HttpException.class);
        awaitToast("行程单不存在");
    }

    @Test
    public void offlineFailsWithoutSendingTheRequest() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the interceptor fails at once. The request count of zero shows
        // that nothing reached the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        try (MockWebServer bare = new MockWebServer()) {
            assertThrows(HttpException.class, () -> callThroughInterceptor(bare));
            awaitToast("网络异常");
            assertEquals(0, bare.getRequestCount());
        }
    }

    @Test
    public void setCookieIsStored() {
        // A successful password login returns Set-Cookie. The interceptor keeps it in Hawk as a
        // set under "cookie", and its first entry holds the SESSION value.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"account\":\"YKT002\",\"password\":\"Yuantu#88\",\"isApp\":true}");
        TestObserver<?> call = HttpRequest.getInstance().pwdLogin(body).test();
        call.awaitTerminalEvent();
        call.assertComplete();
        Set<String> cookies = Hawk.get("cookie");
        assertTrue(cookies.iterator().next().startsWith("SESSION="));
    }
}
