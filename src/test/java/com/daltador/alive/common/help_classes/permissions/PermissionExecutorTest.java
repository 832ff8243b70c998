package com.daltador.alive.common.help_classes.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A permission asked for through the executor, answered by the system prompt. */
@RunWith(RobolectricTestRunner.class)
public class PermissionExecutorTest {

    @Test
    public void oldMediaAnswerReachesItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionExecutor executor = new PermissionExecutor(activity, new AppPermissionFactory(activity));
        boolean[] granted = {false};
        executor.request(activity, EPermission.READ_MEDIA_OLD, (permission, isGranted, prompted) -> granted[0] = isGranted);
        // the rationale dialog's allow leads to the system prompt, which the user allows
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EPermission.READ_MEDIA_OLD.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        executor.onRequestPermissionsResult(activity, EPermission.READ_MEDIA_OLD.requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }
}
