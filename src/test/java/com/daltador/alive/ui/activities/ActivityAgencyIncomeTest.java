package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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
 * An agent's income (from the profile page, with the role and the withdraw entry): the server's
 * agency, club and charm figures; the club entry leads to the club the agent leads, the exchange
 * entry to the earnings.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAgencyIncomeTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static String text(ActivityAgencyIncome activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsIncomeAndLeadsToTheClubAndTheEarnings() throws Exception {
        TestApi.answer("user/earning/agent/income", "{\"ret\":0,\"familyStatus\":100,\"familyUId\":7,\"info\":{\"uid\":7,"
                + "\"nickname\":\"Tester\",\"family_id\":31,\"family_name\":\"Night Owls\",\"rolename\":\"Agency\",\"credits\":12345}}");
        TestApi.answer("user/getUserIncome", "{\"ret\":0,\"data\":{\"giftCharm\":{\"luckyCredits\":1500,\"megaLuckyCredits\":20,"
                + "\"deluxeCredits\":0,\"luxuryCredits\":300},\"systemCharm\":{\"systemCredits\":40}}}");
        ActivityController<ActivityAgencyIncome> controller = Robolectric.buildActivity(ActivityAgencyIncome.class,
                ActivityAgencyIncome.newIntent(RuntimeEnvironment.getApplication(), 3, true, true)).setup();
        ActivityAgencyIncome activity = controller.get();
        JSONObject asked = new JSONObject(TestApi.request("user/earning/agent/income").getBody().readUtf8());
        assertEquals("7", asked.getString("uid"));
        assertTrue(asked.getString("date").length() > 0);
        assertTrue(TestApi.await(() -> "12,345".equals(text(activity, R.id.tvCredits))));
        assertEquals("Night Owls", text(activity, R.id.club_name));
        assertEquals("31", text(activity, R.id.club_id));
        assertEquals("Agency", text(activity, R.id.tvAgency));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWd).getVisibility());

        // Only the charm groups the server sends are shown.
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.llGiftCharm).getVisibility() == View.VISIBLE));
        assertEquals("1.5K", text(activity, R.id.tvUckyCredits));
        assertEquals("40", text(activity, R.id.tvSystemCredits));
        assertEquals(View.GONE, activity.findViewById(R.id.llClubCharm).getVisibility());

        // The agent leads the club: its entry opens the leader's page.
        activity.findViewById(R.id.viewClub).performClick();
        assertEquals(ActivityClubsLeader.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tvExchange).performClick();
        assertEquals(ActivityEarnings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
