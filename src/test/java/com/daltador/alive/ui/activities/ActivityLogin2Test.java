package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.ui.fragments.IdLoginFragment;
import com.daltador.alive.ui.fragments.LoginEmailFragment;
import com.daltador.alive.ui.fragments.LoginPhoneFragment;
import com.daltador.alive.ui.fragments.LoginPhonePasswordFragment;
import com.daltador.alive.ui.fragments.PhoneCodeFragment;
import com.daltador.alive.ui.fragments.LoginIdForgetFragment;
import com.daltador.alive.ui.fragments.LoginIdForgetVerifyFragment;
import com.daltador.alive.ui.fragments.LoginEmailPasswordFragment;
import com.daltador.alive.ui.fragments.PasswordForgetEmailFragment;
import com.daltador.alive.ui.fragments.RegisterEmailVerifyFragment;
import com.daltador.alive.ui.fragments.RegisterPasswordFragment;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.facebook.FacebookActivity;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in screen: the pages it offers first and the sign-in each of them sends. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogin2Test {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        AccountTests.deviceNetworks();
    }

    private ActivityController<ActivityLogin2> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // The last delete step mutes the microphone app-wide (a sign-out then opens no splash).
        HPChatContextHelper.getInstance().setMicMuted(false);
        // A ban's answer marks the app's user as dismissed, to be signed out when the main screen resumes next.
        HPChatContextHelper.getInstance().setDismissed(false);
    }

    private ActivityLogin2 open() {
        Intent intent = ActivityLogin2.createIntent(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ActivityLogin2.class, intent).setup();
        ActivityLogin2 activity = controller.get();
        TestApi.await(() -> activity.getCurrentFragment() != null && activity.getCurrentFragment().getView() != null);
        return activity;
    }

    private static Fragment page(ActivityLogin2 activity, Class<?> type) {
        assertTrue(TestApi.await(() -> type.isInstance(activity.getCurrentFragment())
                && activity.getCurrentFragment().getView() != null));
        return activity.getCurrentFragment();
    }

    @Test
    public void signInById() {
        TestApi.answer("user/id_login", "{\"ret\":0,\"self\":{\"uid\":1001,\"status\":1,\"token\":\"t1\",\"nickname\":\"Ann\"}}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewId).performClick();
        Fragment idPage = page(activity, IdLoginFragment.class);
        ((EditText) idPage.getView().findViewById(R.id.editId)).setText("1001");
        ((EditText) idPage.getView().findViewById(R.id.editPassword)).setText("secret1");
        AccountTests.tap(idPage.getView().findViewById(R.id.tvAction));

        RecordedRequest request = TestApi.request("user/id_login");
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("1001"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInByEmail() {
        TestApi.answer("user/check", "{\"ret\":1}");
        TestApi.answer("user/signin", "{\"ret\":0,\"self\":{\"uid\":1002,\"status\":1,\"token\":\"t2\",\"nickname\":\"Bo\"}}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewEmail).performClick();
        Fragment emailPage = page(activity, LoginEmailFragment.class);
        ((EditText) emailPage.getView().findViewById(R.id.edEmail)).setText("bo@mail.test");
        AccountTests.tap(emailPage.getView().findViewById(R.id.tvAction));
        assertTrue(TestApi.request("user/check").getBody().readUtf8().contains("bo@mail.test"));

        // A known address goes on to the password page, which shows it and signs in with it.
        Fragment passwordPage = page(activity, LoginEmailPasswordFragment.class);
        assertEquals("bo@mail.test", ((TextView) passwordPage.getView().findViewById(R.id.tvEmail)).getText().toString());
        ((EditText) passwordPage.getView().findViewById(R.id.editPassword)).setText("secret2");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/signin").getBody().readUtf8();
        assertTrue(body, body.contains("bo@mail.test"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Google hands a token back; the server answers that the account is waiting to be deleted, so
     * the sign-in opens the last delete step, which shows the period and can cancel the deletion
     * of that account.
     */
    @Test
    public void googleTokenOfAccountPendingDeletion() {
        TestApi.answer("user/signin_external", "{\"ret\":0,\"self\":{\"uid\":1003,\"status\":3,\"token\":\"t3\","
                + "\"user_logout\":{\"dateline\":\"2026-12-01\",\"expire\":\"2026-12-31\"}}}");
        TestApi.answer("user/logout/del", "{\"ret\":0}");
        ActivityLogin2 activity = open();
        activity.onAccessTokenReceived("google-token");
        String body = TestApi.request("user/signin_external").getBody().readUtf8();
        assertTrue(body, body.contains("google-token"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDeleteAccountSureOn.class.getName(), next.getComponent().getClassName());

        // the sign-in screen goes to the back as the next one comes to the front
        controller.pause();
        ActivityController<ActivityDeleteAccountSureOn> sureController = Robolectric.buildActivity(ActivityDeleteAccountSureOn.class, next).setup();
        ActivityDeleteAccountSureOn sure = sureController.get();
        TestApi.await(() -> sure.findViewById(R.id.tvTip2) != null);
        String tip = ((TextView) sure.findViewById(R.id.tvTip2)).getText().toString();
        assertTrue(tip, tip.contains("~") && tip.contains("2026"));
        sure.findViewById(R.id.tvAction).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String cancel = TestApi.request("user/logout/del").getBody().readUtf8();
        assertTrue(cancel, cancel.contains("1003"));
        assertTrue(TestApi.await(() -> shadowOf(sure).peekNextStartedActivity() != null));
        assertEquals(ActivitySplash.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
        sureController.pause().stop().destroy();
    }

    /** A new address: confirm it, the mailed link is checked, then nickname and password register the account. */
    @Test
    public void registerByEmail() {
        TestApi.answer("user/check", "{\"ret\":0}");
        TestApi.answer("email/send", "{\"ret\":0}");
        TestApi.answer("email/verify", "{\"ret\":0}");
        TestApi.answer("user/register", "{\"ret\":0,\"isNew\":true,\"self\":{\"uid\":1005,\"status\":1,\"token\":\"t5\",\"nickname\":\"Cy\"}}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewEmail).performClick();
        Fragment emailPage = page(activity, LoginEmailFragment.class);
        ((EditText) emailPage.getView().findViewById(R.id.edEmail)).setText("cy@mail.test");
        AccountTests.tap(emailPage.getView().findViewById(R.id.tvAction));
        assertTrue(TestApi.await(() -> emailPage.getChildFragmentManager().findFragmentByTag("dialog_container") instanceof MessageDialog
                && emailPage.getChildFragmentManager().findFragmentByTag("dialog_container").getView() != null));
        emailPage.getChildFragmentManager().findFragmentByTag("dialog_container").getView().findViewById(R.id.viewSure).performClick();

        Fragment verifyPage = page(activity, RegisterEmailVerifyFragment.class);
        assertTrue(TestApi.request("email/send").getBody().readUtf8().contains("cy@mail.test"));
        verifyPage.getView().findViewById(R.id.tvConfirmPwd).performClick();
        assertTrue(TestApi.request("email/verify").getBody().readUtf8().contains("cy@mail.test"));

        Fragment passwordPage = page(activity, RegisterPasswordFragment.class);
        ((EditText) passwordPage.getView().findViewById(R.id.editNickname)).setText("Cy");
        ((EditText) passwordPage.getView().findViewById(R.id.editPassword)).setText("secret5");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/register").getBody().readUtf8();
        assertTrue(body, body.contains("cy@mail.test") && body.contains("Cy"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An ID that is not a number and a short password are refused before sending; a ban is told. */
    @Test
    public void signInByIdRefused() {
        TestApi.answer("user/id_login", "{\"ret\":1000,\"msg\":\"\"}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewId).performClick();
        Fragment idPage = page(activity, IdLoginFragment.class);
        EditText id = idPage.getView().findViewById(R.id.editId);
        EditText password = idPage.getView().findViewById(R.id.editPassword);
        id.setText("ann");
        password.setText("secret1");
        AccountTests.tap(idPage.getView().findViewById(R.id.tvAction));
        assertEquals(ContextHelper.getString(R.string.account_id_invalid), AccountTests.lastToast());
        id.setText("1002");
        password.setText("12345");
        AccountTests.tap(idPage.getView().findViewById(R.id.tvAction));
        assertEquals(ContextHelper.getString(R.string.password_must_be_6_or_more_symbols), AccountTests.lastToast());

        id.setText("1001");
        password.setText("123456");
        AccountTests.tap(idPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/id_login").getBody().readUtf8();
        assertTrue("a refused input was sent: " + body, body.contains("1001"));
        assertTrue(TestApi.await(() -> ContextHelper.getString(R.string.banned).equals(AccountTests.lastToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A refused password shows the server's message, and the user may try again. */
    @Test
    public void signInByEmailRefused() {
        TestApi.answer("user/check", "{\"ret\":1}");
        TestApi.answer("user/signin", "{\"ret\":5,\"msg\":\"Wrong password\"}");
        ActivityLogin2 activity = open();
        Bundle args = new Bundle();
        args.putString("Extra", "bo@mail.test");
        activity.showPage(ActivityLogin2.LoginPage.EmailPassword, args);
        Fragment passwordPage = page(activity, LoginEmailPasswordFragment.class);
        ((EditText) passwordPage.getView().findViewById(R.id.editPassword)).setText("wrong1");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        TestApi.request("user/signin");
        assertTrue(TestApi.await(() -> "Wrong password".equals(AccountTests.lastToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestApi.answer("user/signin", "{\"ret\":0,\"self\":{\"uid\":1002,\"status\":1,\"token\":\"t2\",\"nickname\":\"Bo\"}}");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A forgotten password: the mailed link is checked, the new one is set (sent as sign-in sends it), back to the start page. */
    @Test
    public void newPasswordByEmail() {
        TestApi.answer("email/send", "{\"ret\":0}");
        TestApi.answer("email/verify", "{\"ret\":0}");
        TestApi.answer("user/password/retrieve", "{\"ret\":0}");
        ActivityLogin2 activity = open();
        Bundle args = new Bundle();
        args.putString("Extra", "bo@mail.test");
        activity.showPage(ActivityLogin2.LoginPage.EmailPassword, args);
        page(activity, LoginEmailPasswordFragment.class).getView().findViewById(R.id.tvForgot).performClick();
        Fragment verifyPage = page(activity, RegisterEmailVerifyFragment.class);
        assertTrue(TestApi.request("email/send").getBody().readUtf8().contains("bo@mail.test"));
        verifyPage.getView().findViewById(R.id.tvConfirmPwd).performClick();
        TestApi.request("email/verify");

        Fragment newPasswordPage = page(activity, PasswordForgetEmailFragment.class);
        ((EditText) newPasswordPage.getView().findViewById(R.id.editPassword)).setText("newpass1");
        ((EditText) newPasswordPage.getView().findViewById(R.id.editPasswordSure)).setText("newpass2");
        AccountTests.tap(newPasswordPage.getView().findViewById(R.id.tvAction));
        assertEquals(ContextHelper.getString(R.string.password_must_match), AccountTests.lastToast());
        ((EditText) newPasswordPage.getView().findViewById(R.id.editPasswordSure)).setText("newpass1");
        AccountTests.tap(newPasswordPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/password/retrieve").getBody().readUtf8();
        assertTrue(body, body.contains("bo@mail.test") && body.contains("password"));
        assertFalse("the new password went out in plain text: " + body, body.contains("newpass1"));
        assertTrue(TestApi.await(() -> activity.getCurrentFragment() instanceof com.daltador.alive.ui.fragments.LoginReadyFragment));
        assertEquals(ContextHelper.getString(R.string.password_set_successfully), AccountTests.lastToast());
    }

    /** A forgotten ID: recovery through the account's email; an address with no account is refused. */
    @Test
    public void forgottenIdByEmail() {
        TestApi.answer("user/check", "{\"ret\":0}");
        TestApi.answer("email/send", "{\"ret\":0}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewId).performClick();
        page(activity, IdLoginFragment.class).getView().findViewById(R.id.tvForgot).performClick();
        page(activity, LoginIdForgetFragment.class).getView().findViewById(R.id.viewVerifyEmail).performClick();
        Fragment emailPage = page(activity, LoginIdForgetVerifyFragment.class);
        ((EditText) emailPage.getView().findViewById(R.id.edEmail)).setText("no@mail.test");
        emailPage.getView().findViewById(R.id.tvAction).performClick();
        assertTrue(TestApi.request("user/check").getBody().readUtf8().contains("no@mail.test"));
        assertTrue(TestApi.await(() -> ContextHelper.getString(R.string.account_email_invalid).equals(AccountTests.lastToast())));
        assertTrue(activity.getCurrentFragment() instanceof LoginIdForgetVerifyFragment);

        TestApi.answer("user/check", "{\"ret\":1}");
        ((EditText) emailPage.getView().findViewById(R.id.edEmail)).setText("ann@mail.test");
        emailPage.getView().findViewById(R.id.tvAction).performClick();
        Fragment verifyPage = page(activity, RegisterEmailVerifyFragment.class);
        assertTrue(((TextView) verifyPage.getView().findViewById(R.id.tvPhone)).getText().toString().contains("ann@mail.test"));
        // Back from here returns to the ID recovery, not to the email sign-in.
        verifyPage.getView().findViewById(R.id.viewBack).performClick();
        page(activity, LoginIdForgetVerifyFragment.class);
    }

    /** Facebook hands a token back: it signs in once (type 1) and the main screen opens. */
    @Test
    public void facebookTokenSignsIn() {
        TestApi.answer("user/signin_external", "{\"ret\":0,\"self\":{\"uid\":1014,\"status\":1,\"token\":\"t14\",\"nickname\":\"Lu\"}}");
        ActivityLogin2 activity = open();
        activity.onWebTokenReceived("facebook-token");
        String body = TestApi.request("user/signin_external").getBody().readUtf8();
        assertTrue(body, body.contains("facebook-token") && body.contains("\"type\":1"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Facebook's button starts Facebook's login; a cancelled login reaches the page, which hides its progress. */
    @Test
    public void facebookTapStartsItsLoginAndACancelReachesThePage() throws Exception {
        // A process starts the providers its manifest names (Facebook's initializes its SDK); Robolectric does not.
        ProviderInfo init = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(RuntimeEnvironment.getApplication().getPackageName() + ".FacebookInitProvider", 0);
        ((ContentProvider) Class.forName(init.name).getDeclaredConstructor().newInstance()).attachInfo(RuntimeEnvironment.getApplication(), init);
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewFacebook).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        // The page hides its progress 1 ms after the listener hears the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The phone page (nothing on the start page leads to it, so it is shown as its pages show it):
     * France is picked from the country catalog and a number is sent for the server's check.
     */
    private static Fragment submitPhone(ActivityLogin2 activity) {
        TestApi.answer("hp/country/list", "{\"ret\":0,\"list\":[{\"shortName\":\"DE\",\"name\":\"Germany\",\"data\":{\"iso2\":\"DE\",\"phone\":{\"c\":49}}},"
                + "{\"shortName\":\"FR\",\"name\":\"France\",\"data\":{\"iso2\":\"FR\",\"phone\":{\"c\":33}}}]}");
        activity.showPage(ActivityLogin2.LoginPage.Phone, null);
        Fragment phonePage = page(activity, LoginPhoneFragment.class);
        phonePage.getView().findViewById(R.id.tvAreaCode).performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildCount() == 2));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(1).performClick();
        assertEquals("+33", ((TextView) phonePage.getView().findViewById(R.id.tvAreaCode)).getText().toString());
        ((EditText) phonePage.getView().findViewById(R.id.etInputPhone)).setText("612345678");
        AccountTests.tap(phonePage.getView().findViewById(R.id.tvAction));
        String check = TestApi.request("user/check").getBody().readUtf8();
        assertTrue(check, check.contains("612345678") && check.contains("33"));
        return phonePage;
    }

    /** A known number signs in with its password. */
    @Test
    public void signInByPhone() {
        TestApi.answer("user/check", "{\"ret\":1}");
        TestApi.answer("user/signin", "{\"ret\":0,\"self\":{\"uid\":1016,\"status\":1,\"token\":\"t16\",\"nickname\":\"Ned\"}}");
        ActivityLogin2 activity = open();
        submitPhone(activity);
        Fragment passwordPage = page(activity, LoginPhonePasswordFragment.class);
        ((EditText) passwordPage.getView().findViewById(R.id.editPassword)).setText("secret16");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/signin").getBody().readUtf8();
        assertTrue(body, body.contains("612345678") && body.contains("password"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new number: it is confirmed, the SMS code is sent and checked, then nickname and password register the account. */
    @Test
    public void registerByPhone() {
        TestApi.answer("user/check", "{\"ret\":0}");
        TestApi.answer("sms/send", "{\"ret\":0}");
        TestApi.answer("sms/check", "{\"ret\":0}");
        TestApi.answer("user/register", "{\"ret\":0,\"isNew\":true,\"self\":{\"uid\":1015,\"status\":1,\"token\":\"t15\",\"nickname\":\"Mo\"}}");
        ActivityLogin2 activity = open();
        Fragment phonePage = submitPhone(activity);
        assertTrue(TestApi.await(() -> phonePage.getChildFragmentManager().findFragmentByTag("dialog_container") instanceof MessageDialog
                && phonePage.getChildFragmentManager().findFragmentByTag("dialog_container").getView() != null));
        phonePage.getChildFragmentManager().findFragmentByTag("dialog_container").getView().findViewById(R.id.viewSure).performClick();

        Fragment codePage = page(activity, PhoneCodeFragment.class);
        String send = TestApi.request("sms/send").getBody().readUtf8();
        assertTrue(send, send.contains("612345678"));
        ((EditText) codePage.getView().findViewById(R.id.etxtSmsCode)).setText("1234");
        String code = TestApi.request("sms/check").getBody().readUtf8();
        assertTrue(code, code.contains("612345678") && code.contains("1234"));

        Fragment passwordPage = page(activity, RegisterPasswordFragment.class);
        ((EditText) passwordPage.getView().findViewById(R.id.editNickname)).setText("Mo");
        ((EditText) passwordPage.getView().findViewById(R.id.editPassword)).setText("secret15");
        AccountTests.tap(passwordPage.getView().findViewById(R.id.tvAction));
        String body = TestApi.request("user/register").getBody().readUtf8();
        assertTrue(body, body.contains("612345678") && body.contains("Mo"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
