package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.live.LiveEndFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Going live: the preview checks with the server, then the live begins with the typed title. */
@RunWith(RobolectricTestRunner.class)
public class LivePushTest {

    @Test
    public void startLiveFromPreview() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("live/check", "{\"ret\":0,\"check\":{\"coverTag\":true}}");
        ActivityController<ActivityLivePush> controller = Robolectric.buildActivity(ActivityLivePush.class, ActivityLivePush.createIntent(
                RuntimeEnvironment.getApplication(), false, false, true, true, 0, 1, 0, "", "", 0, false)).setup();
        ActivityLivePush push = controller.get();
        TestApi.await(() -> push.findViewById(R.id.txtStart) != null);
        ((EditText) push.findViewById(R.id.ed_title)).setText("Evening songs");
        push.findViewById(R.id.txtStart).performClick();
        assertTrue(TestApi.request("live/check").getBody().readUtf8().contains("\"is_party\":false"));
        String begin = TestApi.request("live/begin").getBody().readUtf8();
        assertTrue(begin, begin.contains("\"live_title\":\"Evening songs\""));
        // The preview panel gives way to the live screen.
        assertTrue(TestApi.await(() -> push.getSupportFragmentManager().findFragmentById(R.id.livePreviewFrame) == null));
        controller.pause().stop().destroy();
    }

    @Test
    public void exitControlEndsTheLive() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("live/check", "{\"ret\":0,\"check\":{\"coverTag\":true}}");
        TestApi.answer("live/begin", "{\"ret\":0,\"live\":{\"uid\":1001,\"is_open\":true,\"push_rtmp\":\"rtmp://local/1001\","
                + "\"user\":{\"uid\":1001,\"nickname\":\"Host\"}},\"self\":{\"uid\":1001,\"nickname\":\"Host\",\"setting\":{}}}");
        TestApi.answer("live/end", "{\"ret\":0,\"settle\":{\"uid\":1001,\"person\":3,\"minute\":12}}");
        ActivityController<ActivityLivePush> controller = Robolectric.buildActivity(ActivityLivePush.class, ActivityLivePush.createIntent(
                RuntimeEnvironment.getApplication(), false, false, true, true, 0, 1, 0, "", "", 0, false)).setup();
        ActivityLivePush push = controller.get();
        TestApi.await(() -> push.findViewById(R.id.txtStart) != null);
        push.findViewById(R.id.txtStart).performClick();
        TestApi.request("live/begin");
        Fragment live = push.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        assertTrue(TestApi.await(() -> live.getView() != null && live.getView().findViewById(R.id.ivExit).isShown()));

        live.getView().findViewById(R.id.ivExit).performClick();
        // The screen stays and asks to end the live; confirming ends it on the server.
        assertTrue(TestApi.await(() -> push.getSupportFragmentManager().findFragmentByTag("dialog_tip_sure_cancel") != null));
        assertFalse(push.isFinishing());
        ((DialogFragment) push.getSupportFragmentManager().findFragmentByTag("dialog_tip_sure_cancel")).getDialog()
                .findViewById(R.id.viewSure).performClick();
        String end = TestApi.request("live/end").getBody().readUtf8();
        assertTrue(end, end.contains("\"uid\":\"1001\""));
        // The end screen opens with the live's figures.
        assertTrue(TestApi.await(() -> push.getSupportFragmentManager().findFragmentById(R.id.liveEndFrame) instanceof LiveEndFragment));
        controller.pause().stop().destroy();
    }

    /** A party room: on entering it the host's microphone state goes to the party room's endpoint. */
    @Test
    public void partyRoomTellsTheHostsMicToThePartyEndpoint() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("live/check", "{\"ret\":0,\"check\":{\"coverTag\":true}}");
        TestApi.answer("live/begin", "{\"ret\":0,\"live\":{\"uid\":1001,\"is_open\":true,\"user\":{\"uid\":1001,\"nickname\":\"Host\"}},"
                + "\"live_party\":{\"uid\":1001,\"roomid\":5001,\"is_open\":true,\"user_sig\":\"sig\"},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Host\",\"setting\":{}}}");
        TestApi.answer("live/party/user/unmute", "{\"ret\":0}");
        ActivityController<ActivityLivePush> controller = Robolectric.buildActivity(ActivityLivePush.class, ActivityLivePush.createIntent(
                RuntimeEnvironment.getApplication(), false, false, true, true, 0, 1, 0, "", "", 0, true)).setup();
        ActivityLivePush push = controller.get();
        TestApi.await(() -> push.findViewById(R.id.txtStart) != null);
        ((EditText) push.findViewById(R.id.ed_title)).setText("Party night");
        push.findViewById(R.id.txtStart).performClick();
        TestApi.request("live/begin");
        RecordedRequest unmute = TestApi.request("live/party/user/unmute");
        assertNotNull("the party room was not told the host's microphone state", unmute);
        assertTrue(unmute.getBody().readUtf8().contains("\"to_uid\":\"1001\""));
        controller.pause().stop().destroy();
    }
}
