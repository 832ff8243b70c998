package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The medal centre (nothing in the app opens it): the achievement tab lists the server's level and
 * task medals, the event tab its honour medals; a medal not yet won leads to where it is earned.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMedalCenterTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static Fragment page(ActivityMedalCenter activity, int position) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView list(ActivityMedalCenter activity, int position) {
        Fragment page = page(activity, position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    private static String medal(ActivityMedalCenter activity, int position, int row) {
        RecyclerView list = list(activity, position);
        return list == null || list.getChildCount() <= row ? null
                : ((TextView) list.getChildAt(row).findViewById(R.id.tvText)).getText().toString();
    }

    @Test
    public void listsMedalsByKindAndLeadsToEarningOne() throws Exception {
        TestApi.answer("user/medal/list", "{\"ret\":0,"
                + "\"level_medal_list\":[{\"id\":1,\"name\":\"Level 10\",\"target\":3,\"is_have\":false},{\"id\":2,\"name\":\"Level 1\",\"is_have\":true}],"
                + "\"user_task_medal_list\":[{\"id\":3,\"name\":\"Chatter\",\"is_have\":true}],"
                + "\"user_medal_list\":[{\"id\":4,\"name\":\"New Year\",\"is_have\":true},{\"id\":5,\"name\":\"Summer\",\"is_have\":true}]}");
        ActivityController<ActivityMedalCenter> controller = Robolectric.buildActivity(ActivityMedalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMedalCenter.class)).setup();
        ActivityMedalCenter activity = controller.get();
        assertEquals("7", new JSONObject(TestApi.request("user/medal/list").getBody().readUtf8()).getString("uid"));
        assertTrue(TestApi.await(() -> "Chatter".equals(medal(activity, 0, 2)) && "Summer".equals(medal(activity, 1, 1))));
        assertEquals("Level 10", medal(activity, 0, 0));
        assertEquals("New Year", medal(activity, 1, 0));

        // A level medal not yet won: its card leads to the grade centre.
        list(activity, 0).getChildAt(0).performClick();
        assertTrue(TestApi.await(() -> page(activity, 0).getChildFragmentManager().findFragmentByTag("dialog_medal_info") != null));
        DialogFragment info = (DialogFragment) page(activity, 0).getChildFragmentManager().findFragmentByTag("dialog_medal_info");
        TestApi.await(() -> info.getDialog() != null);
        assertEquals("Level 10", ((TextView) info.getDialog().findViewById(R.id.tvName)).getText().toString());
        info.getDialog().findViewById(R.id.viewAction).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityGradeCenter.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
