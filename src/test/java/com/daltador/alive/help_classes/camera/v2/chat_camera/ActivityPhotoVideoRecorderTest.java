package com.daltador.alive.help_classes.camera.v2.chat_camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Camera;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** The chat camera, as a chat opens it: with the device's back camera it opens on the capture page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhotoVideoRecorderTest {

    @Test
    public void opensOnTheCapturePage() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // as BaseChatFragment's media sheet opens it (ImagePicker.captureVideo(0))
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity chat = caller.get();
        ActivityController<ActivityPhotoVideoRecorder> controller = Robolectric.buildActivity(ActivityPhotoVideoRecorder.class,
                ActivityPhotoVideoRecorder.createIntent(chat, 0)).setup();
        ActivityPhotoVideoRecorder activity = controller.get();
        assertFalse("the camera page closed", activity.isFinishing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tab_fragment_capture"));
        assertTrue(activity.findViewById(R.id.btnCamera).isShown());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
