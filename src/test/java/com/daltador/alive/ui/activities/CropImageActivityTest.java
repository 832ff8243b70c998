package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.daltador.alive.TestApi;
import com.daltador.alive.help_classes.crop.CropHelper;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Cropping a picture, as the picture picker asks for it: Done writes the square crop and hands its place back. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void handsBackTheCrop() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as ImagePicker.cropFile asks for it: the crop overwrites the photo, its frame held square
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity picker = caller.get();
        new CropHelper(Uri.fromFile(photo)).output(Uri.fromFile(photo)).applyDefaults().setAspectLocked(true).startFromActivity(picker);
        Intent intent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        CropImageActivity activity = controller.get();
        long before = photo.lastModified() - 60_000;
        photo.setLastModified(before);
        // Done does nothing until the picture has loaded into the crop frame
        assertTrue("the crop did not finish", TestApi.await(() -> {
            activity.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
            return activity.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(photo), CropHelper.getOutput(shadowOf(activity).getResultIntent()));
        assertTrue("the crop was not written", photo.lastModified() > before);
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
