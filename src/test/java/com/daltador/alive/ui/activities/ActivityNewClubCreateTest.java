package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a club (from the clubs' home, with the state of the user's own club): a club under
 * review shows the review; otherwise the form, which asks for every field and the club's picture
 * before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewClubCreateTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTheReviewOrTheFormWhichNeedsEveryField() throws Exception {
        ActivityController<ActivityNewClubCreate> review = Robolectric.buildActivity(ActivityNewClubCreate.class,
                ActivityNewClubCreate.newIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        assertEquals(View.VISIBLE, review.get().findViewById(R.id.llAudit).getVisibility());
        assertEquals(View.GONE, review.get().findViewById(R.id.llApplication).getVisibility());
        review.pause().stop().destroy();

        ActivityController<ActivityNewClubCreate> controller = Robolectric.buildActivity(ActivityNewClubCreate.class,
                ActivityNewClubCreate.newIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        ActivityNewClubCreate activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llApplication).getVisibility());
        assertEquals(activity.getString(R.string.applicant_id) + ":7", ((TextView) activity.findViewById(R.id.tvUid)).getText().toString());
        ((EditText) activity.findViewById(R.id.etClubName)).setText("Night Owls");
        ((EditText) activity.findViewById(R.id.etWhatsApp)).setText("5550100");
        ((EditText) activity.findViewById(R.id.etCooperation)).setText("Agency");
        ((EditText) activity.findViewById(R.id.etEstimated)).setText("10");
        // No picture uploaded yet: the user is told (the form is not sent).
        activity.findViewById(R.id.btnCreate).performClick();
        assertEquals(activity.getString(R.string.please_input_all_info),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        controller.pause().stop().destroy();
    }
}
