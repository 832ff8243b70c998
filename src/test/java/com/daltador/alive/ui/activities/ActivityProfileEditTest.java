package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user changes the gender (once). */
@RunWith(RobolectricTestRunner.class)
public class ActivityProfileEditTest {

    @Test
    public void changeGender() throws Exception {
        TestApi.start();
        TestApi.answer("user/edit/gender", "{\"ret\":0}");
        TestApi.signIn(1006, "Eve");
        ActivityController<ActivityProfileEdit> controller = Robolectric.buildActivity(ActivityProfileEdit.class, ActivityProfileEdit.createIntent(
                RuntimeEnvironment.getApplication(), 1, false, 2, null, null)).setup();
        ActivityProfileEdit activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.tvAction) != null));
        assertEquals(ContextHelper.getString(R.string.change_gender), ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        activity.findViewById(R.id.tvAction).performClick();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(TestApi.await(() -> page.getChildFragmentManager().findFragmentByTag("dialog_gender_select") != null
                && page.getChildFragmentManager().findFragmentByTag("dialog_gender_select").getView() != null));
        View dialog = page.getChildFragmentManager().findFragmentByTag("dialog_gender_select").getView();
        dialog.findViewById(R.id.viewFemale).performClick();
        dialog.findViewById(R.id.btnOk).performClick();

        String body = TestApi.request("user/edit/gender").getBody().readUtf8();
        assertTrue(body, body.contains("1006") && body.contains("\"gender\":2"));
        assertTrue("the screen stayed open", TestApi.await(activity::isFinishing));
        controller.pause().stop().destroy();
    }
}
