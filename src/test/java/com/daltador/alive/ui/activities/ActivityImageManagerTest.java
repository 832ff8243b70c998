package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Choosing pictures for a post: the gallery (or the camera) opens at once, the pictures picked (or
 * the photo taken, once cropped) are shown, and Next hands them back.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityImageManagerTest {

    @Test
    public void handsBackThePicturesPicked() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // as MomentCreateFragment2 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageManager.class)
                .putExtra("maxCount", 3).putExtra("source", 1).putExtra("generateNameType", 0);
        ActivityController<ActivityImageManager> controller = Robolectric.buildActivity(ActivityImageManager.class, intent).setup();
        ActivityImageManager activity = controller.get();
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        assertTrue("the gallery did not open", TestApi.await(() -> (gallery[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));

        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(gallery[0].intent, Activity.RESULT_OK, picked);
        LinearLayout footer = activity.findViewById(R.id.pnlImagesFooter);
        assertTrue("the pictures are not shown", TestApi.await(() -> footer.getChildCount() == 2));

        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject chosen = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("Tag"));
        assertEquals(2, chosen.getJSONArray("images").length());
        assertTrue(new File(chosen.getJSONArray("images").getString(1)).length() > 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void handsBackThePhotoTaken() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a camera app on the device
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // as the post form opens it for the camera
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageManager.class)
                .putExtra("maxCount", 3).putExtra("source", 2).putExtra("generateNameType", 0);
        ActivityController<ActivityImageManager> controller = Robolectric.buildActivity(ActivityImageManager.class, intent).setup();
        ActivityImageManager activity = controller.get();
        ShadowActivity.IntentForResult[] shot = new ShadowActivity.IntentForResult[1];
        assertTrue("the camera did not open", TestApi.await(() -> (shot[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot[0].intent.getAction());

        // the camera writes the photo where it was asked to and answers with no data
        Uri output = shot[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shot[0].intent, Activity.RESULT_OK, null);
        // the photo goes to the square crop (CropImageActivityTest), which writes over it and hands its place back
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue("the crop is not handed the photo", new File(crop.getData().getPath()).length() > 0);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, (Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        LinearLayout footer = activity.findViewById(R.id.pnlImagesFooter);
        assertTrue("the photo is not shown", TestApi.await(() -> footer.getChildCount() == 1));

        activity.findViewById(R.id.btnNext).performClick();
        JSONObject chosen = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("Tag"));
        assertTrue(new File(chosen.getJSONArray("images").getString(0)).length() > 0);
        controller.pause().stop().destroy();
    }

    static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
