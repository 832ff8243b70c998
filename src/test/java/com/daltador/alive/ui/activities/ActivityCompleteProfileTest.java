package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.fragments.RegistrationNationalityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/**
 * Completing the profile: the first step takes a gender and a birthday and (with an avatar) leads on
 * to the nationality step; leaving there keeps them in the account's profile.
 */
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
        activity.findViewById(R.id.rLBirthdayPicker).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(2000, 4, 15);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next.performClick();
        assertTrue(TestApi.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tabFragmentNationalityStep")
                instanceof RegistrationNationalityFragment));

        // Leaving the steps keeps what was given so far in the account's profile and pushes it to
        // the session's profile host (host5).
        RegistrationNationalityFragment nationality = (RegistrationNationalityFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tabFragmentNationalityStep");
        nationality.getView().findViewById(R.id.imgCancel).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(TestApi.await(() -> CurrentSession.getEnvironment().getAccount().getGender() == 2));
        assertTrue(CurrentSession.getEnvironment().getAccount().getBirthday(), CurrentSession.getEnvironment().getAccount().getBirthday().startsWith("2000-05-15"));
        String pushed = TestApi.request("centralasia.service.example/account/social/v4/profile").getBody().readUtf8();
        assertTrue(pushed, pushed.contains("2000-05-15"));
        controller.pause().stop().destroy();
    }

    /**
     * The languages step: adding a native language opens its sheet on the form; the language row
     * turns it to the list and cancel back; the form's add/cancel closes it.
     */
    @Test
    public void nativeLanguageSheetOpensAndCloses() throws Exception {
        TestApi.start();
        TestApi.signIn(1006, "Eve");
        ActivityController<ActivityCompleteProfile> controller = Robolectric.buildActivity(ActivityCompleteProfile.class,
                ActivityCompleteProfile.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityCompleteProfile activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnNext) != null));
        activity.showText("tabFragmentAddLanguages"); // as the nationality step's Next does
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnAddNative) != null));

        activity.findViewById(R.id.btnAddNative).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View form = sheet.findViewById(R.id.llAddLanguageLayout);
        View list = sheet.findViewById(R.id.lllangugelayout);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        sheet.findViewById(R.id.pnlLang).findViewById(R.id.rLMainView).performClick();
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        sheet.findViewById(R.id.btnCancel).performClick();
        assertEquals(View.VISIBLE, form.getVisibility());
        sheet.findViewById(R.id.pnlLanguageButtons).findViewById(R.id.btnAddCancel).performClick();
        assertFalse(sheet.isShowing());
        controller.pause().stop().destroy();
    }
}
