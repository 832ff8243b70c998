package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The settings pages opened where the app opens them: About from the Me page, notifications and
 * voice and video from the settings page's rows, the licence, account management, the password
 * change and trust and confirmation from a settings link (a notification's or a message's).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private static final Application APP = RuntimeEnvironment.getApplication();

    /** The screen a settings link opens (the last of the stack a notification's link starts). */
    private static Intent linked(String subaction) {
        PendingIntent stack = new DeepLinkNavigator(CurrentSession.getEnvironment()).buildDeepLinkPendingIntent(APP,
                "hellopal://open?action=settings&subaction=" + subaction, PendingIntent.FLAG_IMMUTABLE);
        Intent[] intents = shadowOf(stack).getSavedIntents();
        return intents[intents.length - 1];
    }

    /** The settings page (Me → Settings), its row tapped and the screen the row starts. */
    private static Intent fromSettingsPage(int row) {
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.settingsIntent(APP, false, 0)).setup();
        ActivitySettings settings = controller.get();
        assertTrue(TestApi.await(() -> settings.findViewById(row) != null));
        AccountTests.tap(settings.findViewById(row));
        Intent next = shadowOf(settings).getNextStartedActivity();
        controller.pause().stop().destroy();
        return next;
    }

    private static TextView value(Activity activity, int row) {
        return (TextView) ((ViewGroup) activity.findViewById(row).findViewById(R.id.pnlValue)).getChildAt(0);
    }

    private static ToggleButton toggle(Activity activity, int row) {
        return activity.findViewById(row).findViewById(R.id.chkButton);
    }

    /** Me → About: the version row shows the app's version, the store is not opened; a newer one offered shows its dot, which opens the update. */
    @Test
    public void aboutShowsTheVersionAndTheUpdate() throws Exception {
        TestApi.start();
        TestApi.answer("client/getAppUpdateConfig", "{\"ret\":0,\"data\":{\"version\":\"99.0.0\",\"status\":0,\"updateContent\":\"Faster\"}}");
        TestApi.signIn(1021, "Abe");
        // offered once already, so the main screen does not offer it again
        SaveGlobalHelper.getInstance().put("store_version", "99.0.0");
        shadowOf(APP).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(APP)).setup();
        MainActivity main = mainController.get();
        // the update check follows the location upload, which starts a second after the home screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestApi.await(() -> ViewModelHelper.getInstance().get(MainViewModel.class).appUpdateData.getValue() != null));
        main.findViewById(R.id.btnTabSettings).findViewById(R.id.imgAva).performClick();
        assertTrue(TestApi.await(() -> main.findViewById(R.id.simAbout) != null));
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        AccountTests.tap(main.findViewById(R.id.simAbout));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), next.getComponent().getClassName());

        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, next).setup();
        ActivitySettings about = controller.get();
        assertTrue(TestApi.await(() -> about.findViewById(R.id.viewVersion) != null));
        String version = value(about, R.id.viewVersion).getText().toString();
        assertTrue(version, version.startsWith(My.Application.getVersionText() + "."));
        // opening About starts nothing (not the store); in the foreground its start flags row shows Dev Servers
        for (Intent started; (started = shadowOf(APP).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), "market".equals(started.getScheme()));
        }
        assertEquals(View.VISIBLE, about.findViewById(R.id.viewStartFlags).getVisibility());
        assertEquals("Dev Servers", value(about, R.id.viewStartFlags).getText().toString());
        View dot = about.findViewById(R.id.ivVersionRedDot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        dot.performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion) != null));
        assertEquals("99.0.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion)).getText().toString());
        controller.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    /** The licence link opens the licence text over About; back goes to About. */
    @Test
    public void licenceAgreement() throws Exception {
        TestApi.start();
        TestApi.signIn(1022, "Bea");
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                linked("about&subaction1=license")).setup();
        ActivitySettings settings = controller.get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.txtLicenseAgreement) != null));
        assertEquals(settings.getString(R.string.license_agreement_text),
                ((TextView) settings.findViewById(R.id.txtLicenseAgreement)).getText().toString());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.viewVersion) != null));
        controller.pause().stop().destroy();
    }

    /** Settings → Notifications: the vibration switch is kept on the device, a gift switch on the server. */
    @Test
    public void notificationSwitchesAreSaved() throws Exception {
        TestApi.start();
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":1023,\"setting\":{\"is_gift_sound\":true}}}");
        TestApi.answer("user/setting/edit", "{\"ret\":0}");
        TestApi.signIn(1023, "Cal");
        Intent next = fromSettingsPage(R.id.simNotification);
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class, next).setup();
        ActivitySetting page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewNotificationVibration) != null));
        boolean vibrate = SaveGlobalHelper.getInstance().isMessageVibrate();
        toggle(page, R.id.viewNotificationVibration).performClick();
        assertEquals(!vibrate, SaveGlobalHelper.getInstance().isMessageVibrate());

        assertTrue(TestApi.await(() -> toggle(page, R.id.viewGiftSound).isChecked()));
        toggle(page, R.id.viewGiftSound).performClick();
        String sent = TestApi.request("user/setting/edit").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"is_gift_sound\":false"));
        controller.pause().stop().destroy();
    }

    /** The notifications link: a switch turned is kept in the account's profile on leaving. */
    @Test
    public void linkedNotificationSwitchesAreSaved() throws Exception {
        TestApi.start();
        TestApi.signIn(1028, "Han");
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                linked("notifications")).setup();
        ActivitySettings page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewNotificationVibration) != null));
        boolean vibrate = toggle(page, R.id.viewNotificationVibration).isChecked();
        toggle(page, R.id.viewNotificationVibration).performClick();
        controller.pause();
        assertEquals(vibrate ? 0 : 1, CurrentSession.toProfileObject(CurrentSession.getEnvironment().getAccount()).getScriptMode());
        controller.stop().destroy();
    }

    /** Settings → Voice and video: calls turned off leave the video switches off too and are saved on leaving. */
    @Test
    public void voiceAndVideoSwitchesAreSaved() throws Exception {
        TestApi.start();
        TestApi.signIn(1024, "Dan");
        Intent next = fromSettingsPage(R.id.simVoiceAndVideo);
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, next).setup();
        ActivitySettings page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewCalls) != null && toggle(page, R.id.viewCalls).isChecked()));
        toggle(page, R.id.viewCalls).performClick();
        assertFalse(toggle(page, R.id.viewVideoIn).isEnabled());
        controller.pause();
        assertEquals(1, CurrentSession.toProfileObject(CurrentSession.getEnvironment().getAccount()).getVoipRest() & 1);
        controller.stop().destroy();
    }

    /** The account management link: the page shows the account's id and its password row opens the password change. */
    @Test
    public void accountManagement() throws Exception {
        TestApi.start();
        TestApi.signIn(1025, "Eli");
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                linked("manageaccount")).setup();
        ActivitySettings page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewAccountId) != null));
        assertEquals(String.valueOf(CurrentSession.getEnvironment().getAccount().getId()),
                value(page, R.id.viewAccountId).getText().toString());
        page.findViewById(R.id.viewChangePasswordNew).performClick();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewTypeNewPassword) != null));
        controller.pause().stop().destroy();
    }

    /** The password change link: the old and the new password go hashed with the account's salt. */
    @Test
    public void changePasswordSendsTheNewOne() throws Exception {
        TestApi.start();
        TestApi.answer("centralasia.service.example/account/social/v4/changeHash", "{\"err\":{\"code\":0}}");
        TestApi.signIn(1026, "Fin");
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                linked("manageaccount&subaction1=changepassword")).setup();
        ActivitySettings page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewTypeOldPassword) != null));
        ((EditText) page.findViewById(R.id.viewTypeOldPassword).findViewById(R.id.editText)).setText("oldpass1");
        ((EditText) page.findViewById(R.id.viewTypeNewPassword).findViewById(R.id.editText)).setText("newpass1");
        page.findViewById(R.id.viewSave).findViewById(R.id.txtButton).performClick();

        String salt = CurrentSession.toProfileObject(CurrentSession.getEnvironment().getAccount()).getEmail();
        String sent = TestApi.request("centralasia.service.example/account/social/v4/changeHash").getBody().readUtf8();
        assertTrue(sent, sent.contains(SecurityHelper.sha1Salted(salt, "newpass1"))
                && sent.contains(SecurityHelper.sha1Salted(salt, "oldpass1")));
        assertFalse(sent, sent.contains("newpass1"));
        controller.pause().stop().destroy();
    }

    /** The trust and confirmation link: the phone row's provide button opens Verify phone. */
    @Test
    public void trustAndConfirmationOpensVerifyPhone() throws Exception {
        TestApi.start();
        TestApi.signIn(1027, "Gil");
        // the session's version info, as its poll broadcasts it: phone verification is not restricted
        LocalBroadcastManager.getInstance(APP).sendBroadcast(new Intent("SessionVersionInfo")
                .putExtra("What", 1).putExtra("Tag", "{\"lastver\":\"0\",\"rules\":8,\"svcfeatures\":0}"));
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                linked("trustandcconfirm")).setup();
        ActivitySettings page = controller.get();
        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewPhone) != null
                && page.findViewById(R.id.viewPhone).findViewById(R.id.btnProvide).getVisibility() == View.VISIBLE));
        AccountTests.tap(page.findViewById(R.id.viewPhone).findViewById(R.id.btnProvide));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityVerifyPhone.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
