package com.priderio.ykt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.web.AgentWebFragment;
import com.priderio.ykt.config.Constants;
import com.priderio.ykt.stubs.YktApiServer;

import java.io.IOException;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against the stand-in API server, with helpers to wait for the app's calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static YktApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new YktApiServer();
        }
        Constants.API_BASE_URL = server.url();
    }

    /** Runs the main looper until the condition holds: the app's calls answer on it. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextActivity() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app asked for with this intent. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The web view of the pager's page, once the pager has made it. */
    protected static WebView page(FragmentActivity activity, int position) {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return ((AgentWebFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position))
                .mAgentWeb.getWebCreator().getWebView();
    }

    /** Back once shows back_app; again within 2 s leaves (finish, then System.exit, stopped here). */
    protected static void assertBackTwiceLeaves(Activity activity) {
        activity.onBackPressed();
        assertEquals(string(R.string.back_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            activity.onBackPressed();
            throw new AssertionError("did not leave");
        } catch (SecurityException exit) {
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Signs in on the server and returns the user it answers, as LoginViewModel gets it. */
    protected static JsonObject signIn(String account, String password) throws IOException {
        String body = "{\"account\":\"" + account + "\",\"password\":\"" + password + "\",\"isApp\":true}";
        Request request = new Request.Builder().url(server.url() + "ykt/customer-service/public/api/sys-user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Stores the user as a login does. */
    protected static void store(JsonObject user) {
        Hawk.put("user_data", new Gson().fromJson(user, UserBean.class));
        Hawk.put("authorization", user.get("authorization").getAsString());
    }
}
