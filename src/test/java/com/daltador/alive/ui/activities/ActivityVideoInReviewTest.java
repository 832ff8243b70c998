package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A submitted certification video waits for review; the screen's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoInReviewTest {

    @Test
    public void buttonCloses() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityVideoInReview> controller = Robolectric.buildActivity(ActivityVideoInReview.class,
                ActivityVideoInReview.createReviewIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityVideoInReview activity = controller.get();
        activity.findViewById(R.id.tvAction).performClick();
        TestApi.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
