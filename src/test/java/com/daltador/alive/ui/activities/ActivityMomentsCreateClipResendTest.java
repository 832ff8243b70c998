package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.SessionHelper2;

import app.core.AppContainer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * A recorded voice clip stays with the draft when the text check refuses the first send, so the
 * second send's post carries it (issue 27 item 3).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentsCreateClipResendTest {

    @Test
    public void aClipSurvivesARefusedText() throws Exception {
        signInAllowedToPost();
        TestApi.answer("files", "{\"ret\":0}");
        // the first text is refused (CheckContentHelper: the call succeeds, the content does not pass)
        TestApi.answer("check/text", "{\"ret\":0,\"response\":false}", "{\"ret\":0,\"response\":true}");
        TestApi.answer("centralasia.service.example/account/social/v4/feed", "{\"data\":{\"items\":[]}}");
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputDorbeNo) != null));

        activity.findViewById(R.id.btnInputDorbeNo).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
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
