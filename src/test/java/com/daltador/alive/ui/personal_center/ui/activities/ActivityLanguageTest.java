package com.daltador.alive.ui.personal_center.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user's spoken languages: the list handed in is shown, and leaving saves it for the account. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLanguageTest {

    @Test
    public void nativeLanguagesSavedOnLeaving() throws Exception {
        TestApi.start();
        TestApi.answer("user/edit", "{\"ret\":0}");
        TestApi.signIn(1006, "Eve");
        String json = "[{\"locale\":\"en\",\"rating\":5,\"sort\":1},{\"locale\":\"fr\",\"rating\":3,\"sort\":2},{\"locale\":\"en\",\"rating\":5,\"sort\":3}]";
        ActivityController<ActivityLanguage> controller = Robolectric.buildActivity(ActivityLanguage.class,
                ActivityLanguage.newIntent(RuntimeEnvironment.getApplication(), 0, json)).setup();
        ActivityLanguage activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.pnlValues) != null));
        assertEquals("a language listed twice is shown once", 2, ((ViewGroup) activity.findViewById(R.id.pnlValues)).getChildCount());

        activity.findViewById(R.id.ivBack).performClick();
        String body = TestApi.request("user/edit").getBody().readUtf8();
        assertTrue(body, body.contains("1006") && body.contains("lang_native") && body.contains("fr") && !body.contains("lang_learning"));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
