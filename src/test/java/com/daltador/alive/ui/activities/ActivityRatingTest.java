package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A club's rating request: the club is shown, and submit asks for the rated video first. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRatingTest {

    @Test
    public void showsTheClubAndAsksForTheVideoFirst() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("user/family/info", "{\"ret\":0,\"info\":{\"id\":55,\"name\":\"Night Owls\",\"sum_fans\":12}}");
        Intent intent = ActivityRating.createRatingIntent(RuntimeEnvironment.getApplication(), 55, 1);
        ActivityController<ActivityRating> controller = Robolectric.buildActivity(ActivityRating.class, intent).setup();
        ActivityRating activity = controller.get();

        String body = TestApi.request("user/family/info").getBody().readUtf8();
        assertTrue(body, body.contains("55"));
        TextView clubName = activity.findViewById(R.id.tvClubName);
        TestApi.await(() -> "Night Owls".equals(clubName.getText().toString()));
        assertEquals("Night Owls", clubName.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llClubRating).getVisibility());

        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals(ContextHelper.getString(R.string.please_upload_rated_video), ActivityFaceCertificationTest.toastText());
        controller.pause().stop().destroy();
    }
}
