package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.RegistrationNationalityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Completing the profile: the first step takes a gender and (with an avatar) leads on to the nationality step. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCompleteProfileTest {

    @Test
    public void genderStepLeadsToNationality() throws Exception {
        TestApi.start();
        TestApi.signIn(1006, "Eve");
        ActivityController<ActivityCompleteProfile> controller = Robolectric.buildActivity(ActivityCompleteProfile.class,
                ActivityCompleteProfile.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityCompleteProfile activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnNext) != null));
        View next = activity.findViewById(R.id.btnNext);
        assertFalse("no gender, no avatar", next.isEnabled());

        activity.findViewById(R.id.btnFemale).performClick();
        assertEquals(2, activity.getProfileSettings().getGender());
        assertFalse("still no avatar", next.isEnabled());

        activity.getProfileSettings().setAvatar("avatar/1006.jpg"); // as the avatar upload's answer sets it
        activity.findViewById(R.id.btnFemale).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(TestApi.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tabFragmentNationalityStep")
                instanceof RegistrationNationalityFragment));
        controller.pause().stop().destroy();
    }
}
