package com.daltador.alive.help_classes.camera.v2.chat_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.WindowManager;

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

    @Test
    public void closesFromTheCapturePageBeforeTheCameraPreviews() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<ActivityPhotoVideoRecorder> controller = Robolectric.buildActivity(ActivityPhotoVideoRecorder.class,
                ActivityPhotoVideoRecorder.createIntent(caller.get(), 0)).setup();
        ActivityPhotoVideoRecorder activity = controller.get();
        // the capture page keeps the screen on while it is shown
        assertTrue("the screen may turn off", (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // no preview surface here, so no camera session: the close button still leaves
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue("the camera page stayed open", activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
