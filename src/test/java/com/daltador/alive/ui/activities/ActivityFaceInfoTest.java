package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A finished face certification: the safety screen opens the card's name and number; back closes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFaceInfoTest {

    @Test
    public void showsTheCertifiedCard() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityFaceInfo> controller = Robolectric.buildActivity(ActivityFaceInfo.class,
                ActivityFaceInfo.createIntent(RuntimeEnvironment.getApplication(), "Ann Lee", "1101**********1234")).setup();
        ActivityFaceInfo activity = controller.get();
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.tvCardName)).getText().toString());
        assertEquals("1101**********1234", ((TextView) activity.findViewById(R.id.tvCardId)).getText().toString());

        activity.findViewById(R.id.viewBack).performClick();
        TestApi.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
