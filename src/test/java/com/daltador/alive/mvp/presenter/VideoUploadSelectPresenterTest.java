package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.dialogs.VideoUploadSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The upload-select dialog's album button: the video picked in the album opens the record screen
 * with that video. Its record button: the record screen opens once the permissions are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadSelectPresenterTest {

    @Test
    public void aVideoPickedInTheAlbumOpensTheRecordScreenWithIt() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        ProgramControllerHelper.getController().setCurrentActivity(host);
        VideoUploadSelectDialog dialog = new VideoUploadSelectDialog();
        dialog.show(host.getSupportFragmentManager(), "dialog_video_upload_select");
        shadowOf(Looper.getMainLooper()).idle();
        new VideoUploadSelectPresenter(dialog, dialog, CurrentSession.getCurrentSessionHolder());

        dialog.getDialog().findViewById(R.id.viewAlbum).performClick();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the album did not open", album);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        assertEquals("video/*", album.intent.getType());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(picked.toPath(), clip);
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent record = shadowOf(host).getNextStartedActivity();
        assertNotNull("the record screen did not open", record);
        assertEquals(ActivityVideoRecord.class.getName(), record.getComponent().getClassName());
        assertArrayEquals(clip, Files.readAllBytes(new File(record.getStringExtra("Path")).toPath()));
        controller.pause().stop().destroy();
    }

    @Test
    public void recordOpensTheRecordScreenWhenAudioIsGrantedAfterTheDialogClosed() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        ProgramControllerHelper.getController().setCurrentActivity(host);
        VideoUploadSelectDialog dialog = new VideoUploadSelectDialog();
        dialog.show(host.getSupportFragmentManager(), "dialog_video_upload_select");
        shadowOf(Looper.getMainLooper()).idle();

        // The camera is granted already; the dialog closes while the audio is asked for.
        dialog.getDialog().findViewById(R.id.viewRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system's answer, handed on as the app's base activity does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ProgramControllerHelper.getController().getPermissionExecutor().onRequestPermissionsResult(host,
                EPermission.RECORD_AUDIO.requestCode, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent record = shadowOf(host).getNextStartedActivity();
        assertNotNull("the record screen did not open", record);
        assertEquals(ActivityVideoRecord.class.getName(), record.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
