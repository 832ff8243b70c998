package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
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

/** Deleting the account: a ten-second wait, the server's check for the user, two confirmations, then the request with a mailed code. */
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
        TestApi.answer("email/send", "{\"ret\":0}");
        TestApi.answer("user/logout/add", "{\"ret\":0,\"self\":{\"uid\":1004,\"status\":3,"
                + "\"user_logout\":{\"dateline\":\"2026-12-01\",\"expire\":\"2026-12-31\"}}}");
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
        String over = ContextHelper.getString(R.string.delete_account_over);
        assertTrue(TestApi.await(() -> over.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Yes goes on to the request itself: a code mailed to the account confirms it.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDeleteAccountSure.class.getName(), next.getComponent().getClassName());
        RxJavaPlugins.reset();
        ActivityController<ActivityDeleteAccountSure> sure = Robolectric.buildActivity(ActivityDeleteAccountSure.class, next).setup();
        assertTrue(TestApi.await(() -> sure.get().findViewById(R.id.tvConfirmPwd) != null));
        ((EditText) sure.get().findViewById(R.id.etInputPhone)).setText("dee@mail.test");
        sure.get().findViewById(R.id.tvGetVerify).performClick();
        String send = TestApi.request("email/send").getBody().readUtf8();
        assertTrue(send, send.contains("dee@mail.test") && send.contains("1004"));
        ((EditText) sure.get().findViewById(R.id.etVerifiedCodeOrEmail)).setText("4321");
        sure.get().findViewById(R.id.tvConfirmPwd).performClick();
        String delete = TestApi.request("user/logout/add").getBody().readUtf8();
        assertTrue(delete, delete.contains("dee@mail.test") && delete.contains("4321") && delete.contains("1004"));
        assertTrue(TestApi.await(() -> shadowOf(sure.get()).peekNextStartedActivity() != null));
        assertEquals(ActivityDeleteAccountSureOn.class.getName(), shadowOf(sure.get()).getNextStartedActivity().getComponent().getClassName());
        sure.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
