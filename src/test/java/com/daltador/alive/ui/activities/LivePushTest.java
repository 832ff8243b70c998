package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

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
}
