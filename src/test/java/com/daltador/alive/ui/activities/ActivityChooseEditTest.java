package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/**
 * The missing-profile pickers: gender is asked first; once saved, the next missing field
 * (nationality) opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityChooseEditTest {

    @Test
    public void savesTheGenderAndGoesOnToNationality() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("user/edit", "{\"ret\":0}");
        ActivityController<ActivityChooseEdit> controller = Robolectric.buildActivity(ActivityChooseEdit.class,
                ActivityChooseEdit.newIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        ActivityChooseEdit activity = controller.get();
        View next = activity.findViewById(R.id.tvAction);
        next.performClick();
        assertEquals(ContextHelper.getString(R.string.please_choose_gender), ActivityFaceCertificationTest.toastText());

        activity.findViewById(R.id.imgTxtFemale).performClick();
        next.performClick();
        JSONObject body = new JSONObject(TestApi.request("user/edit").getBody().readUtf8());
        assertEquals(2, body.getInt("gender"));
        TestApi.await(() -> "ChooseCountryFragment".equals(shown(activity)));
        assertEquals("ChooseCountryFragment", shown(activity));
        controller.pause().stop().destroy();
    }

    @Test
    public void opensTheCountryPickerUnderARegionWithoutThreeLetterCode() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("hp/country/list", "{\"ret\":0,\"list\":[{\"shortName\":\"DE\",\"name\":\"Germany\",\"data\":{\"iso2\":\"DE\"}}]}");
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("es", "419"));
        try {
            ActivityController<ActivityChooseEdit> controller = Robolectric.buildActivity(ActivityChooseEdit.class,
                    ActivityChooseEdit.newIntent(RuntimeEnvironment.getApplication(), 2)).setup();
            ActivityChooseEdit activity = controller.get();
            assertTrue("the countries are not loaded", TestApi.await(() -> CatalogsService.getService(CountryService.class).getModel() != null));
            assertEquals("ChooseCountryFragment", shown(activity));
            controller.pause().stop().destroy();
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static String shown(ActivityChooseEdit activity) {
        String name = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) name = f.getClass().getSimpleName();
        }
        return name;
    }
}
