// The start command (README): starts the app from its launcher activity under Robolectric, the
// app's host here, against the stand-in API server, follows the screen the launcher opens and
// prints it: the activity and the texts it shows.
package com.priderio.ykt.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priderio.ykt.business.startup.StartupActivity;
import com.priderio.ykt.config.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        YktApiServer server = new YktApiServer();
        Constants.API_BASE_URL = server.url();
        Activity launcher = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        StringBuilder out = new StringBuilder("Screen: ").append(screen.getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), out);
        System.out.println(out);
        server.stop();
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(shown).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
