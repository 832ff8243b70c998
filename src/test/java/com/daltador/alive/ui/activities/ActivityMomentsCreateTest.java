package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.camera.v2.chat_camera.ActivityPhotoVideoRecorder;

import app.camera2.CameraSettings;
import app.core.AppContainer;
import app.model2.ICounts;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Writing a post from the "create" link: a voice clip recorded for it joins the post's attachments
 * and stays with the draft when the text check refuses a first send, so the next post carries it;
 * once the session's version info has come (VersionInfoHandler) a text post passes the account's
 * checks and the text check, goes to the session's feed host and closes the form; two pictures picked
 * through the gallery button's picker (ActivityImageManager) join the post as its pictures, show on
 * the form as thumbnails that open the previewer (ActivityImagePreviewer) on both, are uploaded to
 * the session's files host and go out with the post, which closes the form (uploads that failed at
 * the pick are made again at Send); so does a video recorded
 * through the camera button's recorder (ActivityPhotoVideoRecorder), named as user media.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentsCreateTest {

    @Test
    public void aRecordedClipJoinsThePostSentAfterARefusedText() throws Exception {
        signInAllowedToPost();
        TestApi.answer("files", "{\"ret\":0}");
        // the first text is refused (CheckContentHelper: the call succeeds, the content does not pass)
        TestApi.answer("check/text", "{\"ret\":0,\"response\":false}", "{\"ret\":0,\"response\":true}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputDorbeNo) != null));
        assertEquals(activity.getString(R.string.new_post), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        activity.findViewById(R.id.btnInputDorbeNo).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityRecordAudio.class.getName(), recorder.intent.getComponent().getClassName());
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.m4a");
        Files.write(voice.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK,
                new Intent().putExtra("Type", 1).putExtra("Name", voice.getAbsolutePath()).putExtra("Duration", 7));
        RecyclerView attachments = activity.findViewById(R.id.listData);
        assertTrue("the clip is not attached", TestApi.await(() -> attachments.getAdapter().getItemCount() == 1));

        ((EditText) activity.findViewById(R.id.editText)).setText("Bad words");
        activity.findViewById(R.id.btnSend).performClick();
        assertNotNull("the text was not checked", TestApi.request("check/text"));
        assertTrue("the text was not refused", TestApi.await(() -> ShadowToast.getLatestToast() != null && activity.getString(R.string.content_violation)
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString())));
        ((EditText) activity.findViewById(R.id.editText)).setText("Good words");
        activity.findViewById(R.id.btnSend).performClick();

        JSONArray audios = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed")
                .getBody().readUtf8()).getJSONArray("ids").getJSONObject(0).getString("data")).getJSONArray("audios");
        assertEquals(1, audios.length());
        String url = audios.getJSONObject(0).getString("url");
        assertTrue(url, url.startsWith("usermedia/"));
        assertTrue("the screen did not close on the post", TestApi.await(activity::isFinishing));
        controller.pause().stop().destroy();
    }

    @Test
    public void picturesFromTheGalleryJoinThePost() throws Exception {
        signInAllowedToPost();
        // the files host takes each upload (MediaUploader: a reply without "err" completes it)
        TestApi.answer("files", "{\"ret\":0}");
        TestApi.answer("check/image", "{\"ret\":0,\"response\":[]}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        ActivityController<ActivityMomentsCreate> controller = openWithTwoPicturesPicked();
        ActivityMomentsCreate activity = controller.get();

        // one row: the pictures' grid, holding both (not a video grid)
        RecyclerView attachments = activity.findViewById(R.id.listData);
        assertTrue("the pictures are not attached", TestApi.await(() -> attachments.getAdapter().getItemCount() == 1));
        assertEquals(2, ((ICounts) attachments.getAdapter()).getViewCount());

        // the form shows both thumbnails (the boxes of MomentPicturesGrid's rows), each picture with a visible rect on the screen
        List<View> thumbnails = new ArrayList<>();
        assertTrue("the form does not show both thumbnails", TestApi.await(() -> {
            thumbnails.clear();
            ViewGroup rows = (ViewGroup) attachments.getChildAt(0);
            for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) rows.getChildAt(r);
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i).findViewById(R.id.imgGrid1).getGlobalVisibleRect(new Rect())) {
                        thumbnails.add(row.getChildAt(i));
                    }
                }
            }
            return thumbnails.size() == 2;
        }));
        // tapping one opens the previewer on the two pictures
        shadowOf(activity).clearNextStartedActivities();
        View picture = thumbnails.get(1).findViewById(R.id.imgGrid1);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        float x = at[0] + picture.getWidth() / 2f, y = at[1] + picture.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent[] preview = new Intent[1];
        assertTrue("tapping a thumbnail opens nothing", TestApi.await(() -> (preview[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(ActivityImagePreviewer.class.getName(), preview[0].getComponent().getClassName());
        ActivityController<ActivityImagePreviewer> previewer = Robolectric.buildActivity(ActivityImagePreviewer.class, preview[0]).setup();
        assertEquals("2 / 2", ((TextView) previewer.get().findViewById(R.id.txtHeader)).getText().toString());
        previewer.pause().stop().destroy();

        // Send: each picture goes to the session's files host with its thumbnail, then the post carries both
        activity.findViewById(R.id.btnSend).performClick();
        StringBuilder uploaded = new StringBuilder();
        for (int n = 1; n <= 2; n++) {
            RecordedRequest upload = TestApi.request("files", n);
            assertNotNull("picture " + n + " was not uploaded", upload);
            assertEquals("token-101", upload.getHeader("SessionToken"));
            assertEquals("101", upload.getHeader("UserID"));
            uploaded.append(upload.getBody().readUtf8());
        }
        assertEquals(2, new JSONObject(TestApi.request("check/image").getBody().readUtf8()).getJSONArray("image").length());
        JSONArray images = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed")
                .getBody().readUtf8()).getJSONArray("ids").getJSONObject(0).getString("data")).getJSONArray("imgs");
        assertEquals(2, images.length());
        for (int i = 0; i < 2; i++) {
            String name = images.getJSONObject(i).getString("fi_url").replace("usermedia/", "");
            assertTrue(name + " was not uploaded", uploaded.toString().contains("filename=\"" + name + "\"; container=\"usermedia\"; filetype=\"1\""));
        }
        assertTrue("the screen did not close on the post", TestApi.await(activity::isFinishing));
        assertEquals(0, shadowOf(activity).getResultIntent().getBundleExtra("Result").getInt("create_moment_result", -1));
        controller.pause().stop().destroy();
    }

    @Test
    public void picturesWhoseUploadFailedGoOutWithThePost() throws Exception {
        signInAllowedToPost();
        // the files host fails the uploads at the pick (no answer: 404), then takes the retries
        TestApi.answer("files", null, null, "{\"ret\":0}");
        TestApi.answer("check/image", "{\"ret\":0,\"response\":[]}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        // the uploads run on the test's own pool, so that their end is awaited apart from other work
        ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        ShadowPausedAsyncTask.overrideExecutor(pool);
        ActivityController<ActivityMomentsCreate> controller = openWithTwoPicturesPicked();
        ActivityMomentsCreate activity = controller.get();

        // both uploads of the pick fail, and their failures are handled, before Send
        assertNotNull("the pictures were not uploaded at the pick", TestApi.request("files", 2));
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
        pool.shutdown();
        controller.pause().stop().destroy();
    }

    @Test
    public void aPickedPictureWhoseFileIsGoneIsLeftOutOfThePost() throws Exception {
        signInAllowedToPost();
        TestApi.answer("files", "{\"ret\":0}");
        TestApi.answer("check/image", "{\"ret\":0,\"response\":[]}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        ActivityController<ActivityMomentsCreate> controller = openWithTwoPicturesPicked(true);
        ActivityMomentsCreate activity = controller.get();

        // the other picture is still attached, and the post goes out with it alone
        RecyclerView attachments = activity.findViewById(R.id.listData);
        assertTrue("the picture left is not attached", TestApi.await(() -> attachments.getAdapter().getItemCount() == 1));
        assertEquals(1, ((ICounts) attachments.getAdapter()).getViewCount());
        activity.findViewById(R.id.btnSend).performClick();
        JSONArray images = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed")
                .getBody().readUtf8()).getJSONArray("ids").getJSONObject(0).getString("data")).getJSONArray("imgs");
        assertEquals(1, images.length());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRecordedVideoJoinsThePost() throws Exception {
        signInAllowedToPost();
        TestApi.answer("files", "{\"ret\":0}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputCamera) != null));

        activity.findViewById(R.id.btnInputCamera).performClick();
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        assertTrue("the recorder did not open", TestApi.await(() -> (camera[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
        assertEquals(ActivityPhotoVideoRecorder.class.getName(), camera[0].intent.getComponent().getClassName());
        // the recorder's capture page hands on the clip it recorded; its preview's complete button returns it
        ActivityController<ActivityPhotoVideoRecorder> recorder = Robolectric.buildActivity(ActivityPhotoVideoRecorder.class, camera[0].intent).setup();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        CameraSettings recorded = new CameraSettings();
        recorded.setFilePath(clip.getAbsolutePath());
        recorded.setFileType("v");
        recorder.get().onMediaReady(recorded);
        assertTrue(TestApi.await(() -> recorder.get().findViewById(R.id.btnComplete) != null));
        recorder.get().findViewById(R.id.btnComplete).performClick();
        shadowOf(activity).receiveResult(camera[0].intent, shadowOf(recorder.get()).getResultCode(), shadowOf(recorder.get()).getResultIntent());
        recorder.pause().stop().destroy();

        RecyclerView attachments = activity.findViewById(R.id.listData);
        assertTrue("the video is not attached", TestApi.await(() -> attachments.getAdapter().getItemCount() == 1));

        // Send: the video goes to the session's files host as user media, then the post carries it
        activity.findViewById(R.id.btnSend).performClick();
        RecordedRequest upload = TestApi.request("files", "filetype=\"4\"");
        assertNotNull("the video was not uploaded", upload);
        assertEquals("token-101", upload.getHeader("SessionToken"));
        JSONArray videos = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed")
                .getBody().readUtf8()).getJSONArray("ids").getJSONObject(0).getString("data")).getJSONArray("videos");
        assertEquals(1, videos.length());
        String url = videos.getJSONObject(0).getString("url");
        assertTrue(url, url.startsWith("usermedia/"));
        assertTrue(url + " was not uploaded", upload.getBody().readUtf8()
                .contains("filename=\"" + url.substring("usermedia/".length()) + "\"; container=\"usermedia\"; filetype=\"4\""));
        assertTrue("the screen did not close on the post", TestApi.await(activity::isFinishing));
        assertEquals(0, shadowOf(activity).getResultIntent().getBundleExtra("Result").getInt("create_moment_result", -1));
        controller.pause().stop().destroy();
    }

    @Test
    public void postsATextMoment() throws Exception {
        signInAllowedToPost();
        TestApi.answer("check/text", "{\"ret\":0,\"response\":true}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.editText) != null));
        ((EditText) activity.findViewById(R.id.editText)).setText("Hello moments");

        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Hello moments", new JSONObject(TestApi.request("check/text").getBody().readUtf8()).getString("content"));
        JSONObject item = new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/feed").getBody().readUtf8())
                .getJSONArray("ids").getJSONObject(0);
        assertEquals("101", item.getString("uid"));
        assertEquals("Hello moments", new JSONObject(item.getString("data")).getString("txt"));
        assertTrue("the screen did not close on the post", TestApi.await(activity::isFinishing));
        assertEquals(0, shadowOf(activity).getResultIntent().getBundleExtra("Result").getInt("create_moment_result", -1));
        controller.pause().stop().destroy();
    }

    /**
     * Opens the form as the moments "create" link does and picks two pictures through its gallery
     * button's picker (ActivityImageManager), given them by the system gallery as in
     * ActivityImageManagerTest.
     */
    private static ActivityController<ActivityMomentsCreate> openWithTwoPicturesPicked() throws Exception {
        return openWithTwoPicturesPicked(false);
    }

    /** As above; with firstGone the first picture's file is gone by the time the form gets the pick. */
    private static ActivityController<ActivityMomentsCreate> openWithTwoPicturesPicked(boolean firstGone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputGallery) != null));

        activity.findViewById(R.id.btnInputGallery).performClick();
        ShadowActivity.IntentForResult manager = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityImageManager.class.getName(), manager.intent.getComponent().getClassName());
        controller.pause();
        // the picker, given two pictures by the system gallery as in ActivityImageManagerTest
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
        Intent chosen = shadowOf(picker.get()).getResultIntent();
        if (firstGone) {
            new File(new JSONObject(chosen.getStringExtra("Tag")).getJSONArray("images").getString(0)).delete();
        }
        shadowOf(activity).receiveResult(manager.intent, shadowOf(picker.get()).getResultCode(), chosen);
        picker.pause().stop().destroy();
        controller.resume();
        return controller;
    }

    /**
     * Signs in with what a post needs: the old session's version info, as its poll broadcasts it
     * (SessionNotifier.sendSessionVersion), and the link variables the service probe hands on (a new
     * account's trust score is good enough to post).
     */
    private static void signInAllowedToPost() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("SessionVersionInfo")
                .putExtra("What", 1).putExtra("Tag", "{\"lastver\":\"0\",\"rules\":8,\"svcfeatures\":0}"));
        TestApi.answer("varinfo/link_variables.json", "{\"marker\":\"3\",\"values\":{\"ts_good\":\"1\"}}");
        AppContainer.getProfileData().getProfileHelper().updateLinks("3",
                ((ProfileAccess) CurrentSession.getEnvironment()).getEndpointInfo().getStorage(true));
        assertTrue(TestApi.await(() -> "3".equals(AppContainer.getProfileData().getProfileTier().getMarker())));
    }
}
