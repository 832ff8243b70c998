package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Writing a post from the "create" link: a voice clip recorded for it joins the post's attachments. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentsCreateTest {

    @Test
    public void aRecordedClipJoinsThePost() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        // as the moments "create" link opens it
        ActivityController<ActivityMomentsCreate> controller = Robolectric.buildActivity(ActivityMomentsCreate.class,
                ActivityMomentsCreate.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityMomentsCreate activity = controller.get();
        assertTrue("the form did not open", TestApi.await(() -> activity.findViewById(R.id.btnInputDorbeNo) != null));
        assertEquals(activity.getString(R.string.new_post), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        activity.findViewById(R.id.btnInputDorbeNo).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityRecordAudio.class.getName(), recorder.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK,
                new Intent().putExtra("Type", 1).putExtra("Name", "/data/voice.m4a").putExtra("Duration", 7));

        RecyclerView attachments = activity.findViewById(R.id.listData);
        assertTrue("the clip is not attached", TestApi.await(() -> attachments.getAdapter().getItemCount() == 1));
        controller.pause().stop().destroy();
    }
}
