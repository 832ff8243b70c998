package com.daltador.alive.hellpal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileLink;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * "I can help with": the catalog of help categories (from the session's mirror host) is listed,
 * a category opens its sub-categories, and the details entered come back to the profile editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreateHelpTest {

    private static View row(Activity activity, String title) {
        ViewGroup list = activity.findViewById(R.id.listData);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.txtTitle)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void categoryThenSubCategoryThenDetailsComeBack() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("mirrorCdn/social/v4/minevo", "[{\"code\":\"travel\",\"text\":\"Travel\",\"root\":1,\"children\":[\"guide\",\"hotel\"]},"
                + "{\"code\":\"guide\",\"text\":\"Guide\"},{\"code\":\"hotel\",\"text\":\"Hotel\"},"
                + "{\"code\":\"study\",\"text\":\"Study\",\"root\":1,\"children\":[\"maths\"]},{\"code\":\"maths\",\"text\":\"Maths\"}]");
        // as FragmentSettingsEditProfile.onAddClicked opens it, with no entries yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateHelp.class).putExtra("Data", "");
        ActivityController<ActivityCreateHelp> controller = Robolectric.buildActivity(ActivityCreateHelp.class, intent).setup();
        ActivityCreateHelp activity = controller.get();
        assertEquals("en", TestApi.request("mirrorCdn/social/v4/minevo").getRequestUrl().queryParameter("lng"));
        assertTrue(TestApi.await(() -> row(activity, "Travel") != null && row(activity, "Study") != null));

        row(activity, "Travel").performClick();
        assertTrue(TestApi.await(() -> row(activity, "Guide") != null && row(activity, "Hotel") != null));
        assertEquals("Travel", ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        row(activity, "Hotel").performClick();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnSubmit) != null));
        assertEquals("Travel > Hotel", ((TextView) activity.findViewById(R.id.txtCategory)).getText().toString());
        ((TextView) activity.findViewById(R.id.txtTitle)).setText("Rooms");
        ((TextView) activity.findViewById(R.id.txtDescription)).setText("I know good hotels");
        activity.findViewById(R.id.btnSubmit).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getBundleExtra("Result");
        assertEquals(0, result.getInt("Action", -1));
        ProfileLink link = new ProfileLink(new JSONObject(result.getString("Data")));
        assertEquals(Arrays.asList("travel", "hotel"), link.getPaths());
        assertEquals("Rooms", link.getTitle());
        assertEquals("I know good hotels", link.getText());
        controller.pause().stop().destroy();
    }
}
