package com.daltador.alive.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * An update the server offers: the home screen shows the update dialog, and its button starts
 * UpdateService, which downloads the APK and hands it to the installer, or, where installing
 * apps from outside the store is off, opens the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    private static Intent startedByTheDialog(String apk) {
        TestApi.answer("client/getAppUpdateConfig", "{\"ret\":0,\"data\":{\"version\":\"99.0.0\",\"status\":1,\"apkUrl\":\"" + apk
                + "\",\"storeUrl\":\"\",\"updateContent\":\"Fixes\"}}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup();
        // the update check follows the location upload, which starts a second after the home screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApi.request("client/getAppUpdateConfig");
        assertTrue(TestApi.await(() -> main.get().getSupportFragmentManager().findFragmentByTag("dialog_app_update") != null));
        DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("dialog_app_update");
        dialog.getDialog().findViewById(R.id.tvSure).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        main.pause().stop().destroy();
        return start;
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        String apk = RetrofitNetwork.retrofitNewAPI.baseUrl().resolve("/files/update.apk").toString();
        TestApi.answer("files/update.apk", "APK-BYTES");
        Intent start = startedByTheDialog(apk);
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals(apk, start.getStringExtra("FileSrc"));

        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        TestApi.request("files/update.apk");
        assertTrue(TestApi.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.daltador.alive.fileprovider/external_files/Rivo.apk", install.getDataString());
        assertEquals("APK-BYTES", new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), "Rivo.apk").toPath())));
        service.destroy();
    }

    @Test
    public void withoutInstallsFromOutsideTheStoreTheAppSettingsOpen() throws Exception {
        TestApi.start();
        TestApi.answer("files/update.apk", "APK-BYTES");
        String apk = RetrofitNetwork.retrofitNewAPI.baseUrl().resolve("/files/update.apk").toString();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, UpdateService.class).putExtra("FileSrc", apk).putExtra("AppName", "Rivo");
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        assertTrue(TestApi.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.daltador.alive", settings.getDataString());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        service.destroy();
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() throws Exception {
        TestApi.start();
        // the server has no such file (404)
        String apk = RetrofitNetwork.retrofitNewAPI.baseUrl().resolve("/files/gone.apk").toString();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, UpdateService.class).putExtra("FileSrc", apk).putExtra("AppName", "Rivo");
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        TestApi.request("files/gone.apk");
        assertTrue(TestApi.await(() -> !ProgramControllerHelper.getController().isUpdateDownloading()));
        service.destroy();
    }
}
