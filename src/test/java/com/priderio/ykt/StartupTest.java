/*
 * Checks where StartupActivity leads. Without a stored user it opens login; with one it opens home
 * marked as coming from startup, and the user and config are then fetched again.
 */
package com.priderio.ykt;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.home.HomeActivity;
import com.priderio.ykt.business.login.LoginActivity;
import com.priderio.ykt.business.startup.StartupActivity;
import com.priderio.ykt.config.Constants;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartupTest extends AppTest {

    @Test
    public void startsOnLoginWithoutStoredUser() {
        Robolectric.buildActivity(StartupActivity.class).setup();
        launch(LoginActivity.class, nextActivity());
    }

    @Test
    public void startsOnHomeWithStoredUserAndRefreshesUserAndConfig() throws Exception {
        JsonObject user = signIn("YKT001", "Ykt@2024");
        // The company name is changed before storing, so that its replacement by the server's name
        // shows the user was refreshed.
        user.getAsJsonObject("sysCompany").addProperty("name", "旧名称");
        store(user);
        Robolectric.buildActivity(StartupActivity.class).setup();
        Intent home = nextActivity();
        assertEquals("startup", home.getStringExtra("from"));
        launch(HomeActivity.class, home);
        // The refreshed user and the config arrive separately, so the test waits until both are in
        // Hawk.
        await(() -> Hawk.contains("config_info")
                && "平安旅行社".equals(Hawk.<UserBean>get("user_data").getSysCompany().getName()));
        assertEquals(server.url() + "h5", Constants.HtmlAddress.HTML_HOME_URL);
    }
}
