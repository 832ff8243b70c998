package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.SessionHelper2;

import app.core.AppContainer;
import app.core.ExecutorPools;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Two pictures picked for a post whose upload the files host fails at the pick are uploaded again
 * at Send, and the post goes out with both.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentsCreateUploadRetryTest {

    @Test
    public void picturesWhoseUploadFailedGoOutWithThePost() throws Exception {
        signInAllowedToPost();
        // the files host fails the uploads at the pick (no answer: 404), then takes the retries
        TestApi.answer("files", null, null, "{\"ret\":0}");
        TestApi.answer("check/image", "{\"ret\":0,\"response\":[]}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputGallery) != null));

        activity.findViewById(R.id.btnInputGallery).performClick();
        ShadowActivity.IntentForResult manager = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<ActivityImageManager> picker = Robolectric.buildActivity(ActivityImageManager.class, manager.intent).setup();
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        assertTrue("the gallery did not open", TestApi.await(() -> (gallery[0] = shadowOf(picker.get()).getNextStartedActivityForResult()) != null));
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", ActivityImageManagerTest.picture("a.png"));
        clip.addItem(new ClipData.Item(ActivityImageManagerTest.picture("b.png")));
        picked.setClipData(clip);
        shadowOf(picker.get()).receiveResult(gallery[0].intent, Activity.RESULT_OK, picked);
        assertTrue(TestApi.await(() -> ((LinearLayout) picker.get().findViewById(R.id.pnlImagesFooter)).getChildCount() == 2));
        picker.get().findViewById(R.id.btnNext).performClick();
        shadowOf(activity).receiveResult(manager.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();

        // both uploads of the pick fail, and their failures are handled, before Send
        assertNotNull("the pictures were not uploaded at the pick", TestApi.request("files", 2));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ExecutorPools.poolExecutor;
        assertTrue(TestApi.await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()));
        shadowOf(Looper.getMainLooper()).idle();

        // Send uploads both again, and this time the post carries them
        activity.findViewById(R.id.btnSend).performClick();
        assertNotNull("the pictures were not uploaded again", TestApi.request("files", 4));
        String uploaded = TestApi.request("files", 3).getBody().readUtf8() + TestApi.request("files", 4).getBody().readUtf8();
        RecordedRequest check = TestApi.request("check/image");
        assertNotNull("the post was not sent", check);
        assertEquals(2, new JSONObject(check.getBody().readUtf8()).getJSONArray("image").length());
        JSONArray images = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed")
                .getBody().readUtf8()).getJSONArray("ids").getJSONObject(0).getString("data")).getJSONArray("imgs");
        assertEquals(2, images.length());
        for (int i = 0; i < 2; i++) {
            String name = images.getJSONObject(i).getString("fi_url").replace("usermedia/", "");
            assertTrue(name + " was not uploaded", uploaded.contains("filename=\"" + name + "\"; container=\"usermedia\""));
        }
        assertTrue("the screen did not close on the post", TestApi.await(activity::isFinishing));
        controller.pause().stop().destroy();
    }

    /** As ActivityMomentsCreateTest signs in: with the version info and link variables a post needs. */
    private static void signInAllowedToPost() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("SessionVersionInfo")
                .putExtra("What", 1).putExtra("Tag", "{\"lastver\":\"0\",\"rules\":8,\"svcfeatures\":0}"));
        TestApi.answer("varinfo/link_variables.json", "{\"marker\":\"3\",\"values\":{\"ts_good\":\"1\"}}");
        AppContainer.getProfileData().getProfileHelper().updateLinks("3",
                ((ProfileAccess) SessionHelper2.getEnvironment()).getEndpointInfo().getStorage(true));
        assertTrue(TestApi.await(() -> "3".equals(AppContainer.getProfileData().getProfileTier().getMarker())));
    }
}
