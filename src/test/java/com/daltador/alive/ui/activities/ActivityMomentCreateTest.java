package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a post: a text post goes to the server and closes the screen; an empty one is refused, and
 * so is a text post of a user whose score is below the one the settings ask; a voice clip held while
 * its start sound cannot be prepared ends on release.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityMomentCreateTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    private ActivityController<ActivityMomentCreate> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        GlobalData.getInstance().putBoolean("createMomentSuccess", false);
        // a posted moment ends the user's first-post state, which lives for the whole program
        SaveGlobalHelper.getInstance().setFirstMoment("1001", true);
        ShareSettingHelper.getInstance().setSetting(null);
    }

    @Test
    public void postsATextMoment() throws Exception {
        TestApi.answer("moment/add", "{\"ret\":0}");
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.editText)).setText("My first post");
        screen.findViewById(R.id.viewSend).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/add").getBody().readUtf8());
        assertEquals("My first post", sent.getString("text"));
        assertEquals("1001", sent.getString("uid"));
        assertEquals(0, sent.getJSONArray("image_list").length());
        assertFalse(sent.has("topic_id"));
        assertTrue(TestApi.await(screen::isFinishing));
        assertTrue(GlobalData.getInstance().getBooleanOrDefault("createMomentSuccess", false));
    }

    @Test
    public void refusesAnEmptyMoment() {
        Activity screen = open();
        screen.findViewById(R.id.viewSend).performClick();
        TestApi.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lack_of_information),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertNull(TestApi.request("moment/add"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void keepsATextMomentOfAUserBelowTheTextScore() {
        // the app's settings ask a score of 10 for a text post; this user's score is 5
        ShareSettingHelper.ShareSetting setting = new ShareSettingHelper.ShareSetting();
        setting.setAdd_moment_text(10);
        ShareSettingHelper.getInstance().setSetting(setting);
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":1001,\"nickname\":\"Me\",\"binding\":{\"score\":5}}}");
        TestApi.answer("moment/add", "{\"ret\":0}");
        Activity screen = open();
        // the screen tells the user at once that a text post needs a higher score
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((EditText) screen.findViewById(R.id.editText)).setText("My first post");
        screen.findViewById(R.id.viewSend).performClick();
        assertNull("the moment was posted", TestApi.request("moment/add"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aVoiceClipWithoutItsStartSoundEndsOnRelease() {
        // the host's media player prepares no resource, so the start sound cannot be prepared
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity screen = open();
        // the form opens with its audio slot shown; emptying it lets a clip be recorded
        screen.findViewById(R.id.ivAudioClose).performClick();
        screen.findViewById(R.id.ivAudio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment recorder = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.flContainer).getChildFragmentManager().findFragmentByTag("dialog_moment_audio_record");
        View hold = recorder.getView().findViewById(R.id.tvAction);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.isAdded());
    }

    private Activity open() {
        controller = Robolectric.buildActivity(ActivityMomentCreate.class,
                ActivityMomentCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        return controller.get();
    }
}
