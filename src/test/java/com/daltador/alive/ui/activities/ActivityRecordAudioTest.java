package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.ContentHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A voice clip for a new moment: a finished recording goes back to the moment as its result. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecordAudioTest {

    @Test
    public void handsTheRecordingBack() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity moment = controller.get();
        // as MomentCreateFragment2 opens it
        Intent intent = ActivityRecordAudio.createRecordAudioIntent(moment, "", 0);
        ActivityController<ActivityRecordAudio> activityController = Robolectric.buildActivity(ActivityRecordAudio.class, intent).setup();
        ActivityRecordAudio activity = activityController.get();
        ContentHostFragment host = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentHostFragment) host = (ContentHostFragment) f;
        }
        assertNotNull("the recorder is not shown", host);

        host.getAudioSource().onRecordComplete("/data/voice.m4a", 7);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("Type", 0));
        assertEquals("/data/voice.m4a", result.getStringExtra("Name"));
        assertEquals(7, result.getIntExtra("Duration", 0));
        controller.pause().stop().destroy();
        activityController.pause().stop().destroy();
    }
}
