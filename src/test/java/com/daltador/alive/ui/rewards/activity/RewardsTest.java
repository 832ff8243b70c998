package com.daltador.alive.ui.rewards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rewards screen: its page is shown and the regular rewards open in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void regularRewardsOpenInTheBrowser() throws Exception {
        ActivityController<ActivityRewards> controller = Robolectric.buildActivity(ActivityRewards.class,
                ActivityRewards.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityRewards activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.viewRegularRewards) != null));
        activity.findViewById(R.id.viewRegularRewards).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(ActivitySimpleBrowser.class.getName(), browser.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
