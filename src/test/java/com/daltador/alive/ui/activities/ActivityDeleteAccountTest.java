package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Deleting the account: a ten-second wait, the server's check for the user, two confirmations. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDeleteAccountTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void requestDeletion() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // the countdown is subscribed on a new thread: at once here, so the clock starts with it
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestApi.start();
        TestApi.answer("user/logout/check", "{\"ret\":0}");
        TestApi.signIn(1004, "Dee");
        ActivityController<ActivityDeleteAccount> controller = Robolectric.buildActivity(ActivityDeleteAccount.class,
                ActivityDeleteAccount.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityDeleteAccount activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.tvAction) != null));
        TextView action = activity.findViewById(R.id.tvAction);

        // The button opens only after the countdown.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertTrue(TestApi.await(() -> action.getText().toString().endsWith("(6)")));
        assertFalse(action.isClickable());
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        assertTrue(TestApi.await(action::isClickable));
        action.performClick();
        String body = TestApi.request("user/logout/check").getBody().readUtf8();
        assertTrue(body, body.contains("1004"));

        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String over = ContextHelper.getString2(R.string.delete_account_over);
        assertTrue(TestApi.await(() -> over.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
