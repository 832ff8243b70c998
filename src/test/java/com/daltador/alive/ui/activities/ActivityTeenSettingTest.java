package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Teen mode: turning it on with a PIN typed twice. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTeenSettingTest {

    private static Intent next(Activity from) {
        assertTrue(TestApi.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.tvAction) != null));
        return activity;
    }

    @Test
    public void turnOnTeenMode() throws Exception {
        TestApi.start();
        TestApi.answer("user/teen/add", "{\"ret\":0}");
        TestApi.signIn(1007, "Flo");
        ActivityTeenTip tip = open(ActivityTeenTip.class, ActivityTeenTip.createIntent(RuntimeEnvironment.getApplication()));
        tip.findViewById(R.id.tvAction).performClick();

        ActivityTeenSetting setPin = open(ActivityTeenSetting.class, next(tip));
        ((EditText) setPin.findViewById(R.id.etxtSmsCode)).setText("2468");
        setPin.findViewById(R.id.tvAction).performClick();
        ActivityTeenSetting confirm = open(ActivityTeenSetting.class, next(setPin));
        // A different PIN the second time is refused.
        ((EditText) confirm.findViewById(R.id.etxtSmsCode)).setText("1357");
        confirm.findViewById(R.id.tvAction).performClick();
        assertEquals(ContextHelper.getString(R.string.password_must_match), AccountTests.lastToast());
        ((EditText) confirm.findViewById(R.id.etxtSmsCode)).setText("2468");
        confirm.findViewById(R.id.tvAction).performClick();

        String body = TestApi.request("user/teen/add").getBody().readUtf8();
        assertTrue(body, body.contains("1007") && body.contains("2468"));
        assertEquals(ActivityTeenList.class.getName(), next(confirm).getComponent().getClassName());
    }
}
