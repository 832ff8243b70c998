package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The waiting-for-review page (nothing in the app opens it; it reads the type and the club's
 * name): a club being created, or an application to join a named club.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubReviewStatusTest {

    private static String[] open(int type) {
        ActivityController<ActivityClubReviewStatus> controller = Robolectric.buildActivity(ActivityClubReviewStatus.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityClubReviewStatus.class)
                        .putExtra("Type", type).putExtra("Name", "Night Owls")).setup();
        ActivityClubReviewStatus activity = controller.get();
        String[] texts = {((TextView) activity.findViewById(R.id.tvTitle)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tvStatusText)).getText().toString()};
        controller.pause().stop().destroy();
        return texts;
    }

    @Test
    public void showsWhatIsUnderReview() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        String[] created = open(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.create_club), created[0]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.waiting_review_self), created[1]);
        String[] joining = open(2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.club_join), joining[0]);
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.waiting_review), "Night Owls"), joining[1]);
    }
}
