package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Contact us, opened for a user with a role: the contacts for that user, with the VIP section. */
@RunWith(RobolectricTestRunner.class)
public class ActivityContactUsTest {

    @Test
    public void contactsOfTheUser() throws Exception {
        TestApi.start();
        TestApi.answer("common/contactUs", "{\"ret\":0,\"contactusListData\":{"
                + "\"commonList\":[{\"title\":\"Help\",\"url\":\"https://help.test/\"}],"
                + "\"laborList\":[],\"vipList\":[{\"title\":\"VIP desk\",\"url\":\"https://vip.test/\"}]}}");
        ActivityController<ActivityContactUs> controller = Robolectric.buildActivity(ActivityContactUs.class,
                ActivityContactUs.createIntentWithUser(RuntimeEnvironment.getApplication(), 2, 1013)).setup();
        ActivityContactUs activity = controller.get();
        String body = TestApi.request("common/contactUs").getBody().readUtf8();
        assertTrue(body, body.contains("1013"));
        assertTrue(TestApi.await(() -> ((ViewGroup) activity.findViewById(R.id.RecyclerView1)).getChildCount() == 1));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.RecyclerView3)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearVip).getVisibility());
        controller.pause().stop().destroy();
    }
}
