package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core2.AppConfig;
import app.feed.FeedType;

/**
 * The popular feed's filter: the saved language shows by name, a category picked and confirmed is saved
 * for that feed beside it and the screen returns OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentsFiltersTest {

    @Test
    public void savesAPickedCategoryBesideTheSavedLanguage() throws Exception {
        TestApi.start();
        TestApi.signIn(1023, "Hal");
        TestApi.answer("mirrorCdn/social/v4/interests", "[{\"code\":\"travel\",\"text\":\"Travel\",\"state\":1},"
                + "{\"code\":\"food\",\"text\":\"Food\",\"state\":0}]");
        TestApi.answer("mirrorCdn/social/v4/languages", "[{\"shortName\":\"fr\",\"name\":\"French\",\"sortKey\":1}]");
        AppConfig.getInstance().getUserSession().setMomentFilters("{\"feed_POPULAR\":{\"fltr\":{\"langs\":[\"fr\"]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMomentsFilters.class)
                .putExtra("Type", FeedType.POPULAR.toString());
        ActivityController<ActivityMomentsFilters> controller = Robolectric.buildActivity(ActivityMomentsFilters.class, intent).setup();
        ActivityMomentsFilters filters = controller.get();
        assertTrue(TestApi.await(() -> filters.findViewById(R.id.pnlValues) != null
                && ((ViewGroup) filters.findViewById(R.id.pnlValues)).getChildCount() == 1));
        TextView language = filters.findViewById(R.id.pnlLanguage).findViewById(R.id.txtValue);
        assertTrue(language.getText().toString(), TestApi.await(() -> "French".equals(language.getText().toString())));
        ((ViewGroup) ((ViewGroup) filters.findViewById(R.id.pnlValues)).getChildAt(0)).getChildAt(0).performClick();
        AccountTests.tap(filters.findViewById(R.id.btnConfirm));

        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        JSONObject saved = new JSONObject(AppConfig.getInstance().getUserSession().getMomentFilters());
        assertEquals("{\"fltr\":{\"langs\":[\"fr\"],\"cats\":[\"travel\"]}}", saved.getJSONObject(FeedType.POPULAR.toString()).toString());
        controller.pause().stop().destroy();
    }
}
