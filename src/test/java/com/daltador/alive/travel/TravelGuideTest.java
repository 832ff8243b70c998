package com.daltador.alive.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.ActivityBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.location.LocationEntry;
import okhttp3.HttpUrl;

/**
 * The travel guide: each place is picked in the location picker it opens (countries, then a
 * country's provinces, from the travel host), and the last step commits the travel profile.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelGuideTest {

    private static final String COUNTRIES = "{\"code\":\"000000\",\"data\":{\"list\":["
            + "{\"id\":\"86\",\"code\":\"CN\",\"level\":\"0\",\"isbottom\":\"0\",\"name_en\":\"China\"},"
            + "{\"id\":\"65\",\"code\":\"SG\",\"level\":\"0\",\"isbottom\":\"1\",\"name_en\":\"Singapore\"}]}}";
    private static final String PROVINCES = "{\"code\":\"000000\",\"data\":{\"list\":["
            + "{\"id\":\"8601\",\"code\":\"CN\",\"level\":\"1\",\"isbottom\":\"1\",\"name_en\":\"Guangdong\"},"
            + "{\"id\":\"8602\",\"code\":\"CN\",\"level\":\"1\",\"isbottom\":\"1\",\"name_en\":\"Yunnan\"}]}}";

    private static boolean click(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.lvItems);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof LocationEntry && name.equals(((LocationEntry) item).getName())) {
                return shadowOf(list).performItemClick(i);
            }
        }
        return false;
    }

    /** Taps the guide's place; the picker it opens lists each level as answered, and the named entry is tapped. */
    private static void pick(ActivityTravelGuide guide, String... answersAndNames) {
        guide.findViewById(R.id.pnlPlace).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityTravelLocation.class.getName(), intent.getComponent().getClassName());
        TestApi.answer("travel", answersAndNames[0]);
        ActivityController<ActivityTravelLocation> picker = Robolectric.buildActivity(ActivityTravelLocation.class, intent).setup();
        for (int i = 1; i < answersAndNames.length; i += 2) {
            if (i + 1 < answersAndNames.length) {
                TestApi.answer("travel", answersAndNames[i + 1]);
            }
            String name = answersAndNames[i];
            assertTrue(name, TestApi.await(() -> click(picker.get(), name)));
        }
        assertTrue(picker.get().isFinishing());
        shadowOf(guide).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
    }

    @Test
    public void guidePicksPlacesAndCommitsTheTravelProfile() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityTravelGuide> controller = Robolectric.buildActivity(ActivityTravelGuide.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTravelGuide.class)).setup();
        ActivityTravelGuide guide = controller.get();
        TestApi.await(() -> guide.findViewById(R.id.pnlPlace) != null);

        pick(guide, COUNTRIES, "China", PROVINCES, "Guangdong");
        assertEquals("Guangdong", ((TextView) guide.findViewById(R.id.txt)).getText().toString());
        guide.findViewById(R.id.btnNext).performClick();
        assertTrue(TestApi.await(() -> guide.findViewById(R.id.chkMealTogether) != null));

        pick(guide, COUNTRIES, "Singapore");
        assertEquals("Singapore", ((TextView) guide.findViewById(R.id.pnlPlace).findViewById(R.id.txt)).getText().toString());
        guide.findViewById(R.id.chkMealTogether).performClick();
        TestApi.start(); // what the travel host is asked next is the commit
        TestApi.answer("travel", "{\"code\":\"000000\"}");
        guide.findViewById(R.id.btnNext).performClick();
        HttpUrl commit = TestApi.request("travel").getRequestUrl();
        assertEquals("CommitTravelProfileExternal", commit.queryParameter("action"));
        assertEquals("CN", commit.queryParameter("countryTravelTo"));
        assertEquals("8601", commit.queryParameter("AreaIdTravelTo"));
        assertEquals("Guangdong", commit.queryParameter("provinceTravelTo"));
        assertEquals("SG", commit.queryParameter("hostCountry"));
        assertEquals("2", commit.queryParameter("hostService"));

        assertTrue(TestApi.await(() -> guide.findViewById(R.id.btnDownloadNow) != null));
        guide.findViewById(R.id.btnDownloadNow).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityBrowser.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith("http://www.travel-guide.example/travel/"));
        assertTrue(guide.isFinishing());
        controller.pause().stop().destroy();
    }
}
