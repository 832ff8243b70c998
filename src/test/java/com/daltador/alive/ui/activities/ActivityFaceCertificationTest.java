package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Face certification: the name and card number open a certification session whose page opens
 * outside; the page comes back with queryResult=true, and the app asks the server for the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFaceCertificationTest {

    private Object keptContext;

    /**
     * ContextHelper keeps the first Application it is given, and statics outlive a test in
     * Robolectric: the presenter opens the page through ContextHelper's context, so it is this
     * test's application while the test runs.
     */
    @Before
    public void useThisApplication() throws Exception {
        Field field = ContextHelper.class.getDeclaredField("appContext");
        field.setAccessible(true);
        keptContext = field.get(null);
        field.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreContext() throws Exception {
        Field field = ContextHelper.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, keptContext);
    }

    @Test
    public void certifiesThroughTheOutsidePage() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("user/face/add", "{\"ret\":0,\"certify\":{\"certify_id\":\"cert-1\",\"url\":\"https://verify.test/face\"}}");
        TestApi.answer("user/face/verify", "{\"ret\":0}");
        Intent intent = ActivityFaceCertification.createIntent(RuntimeEnvironment.getApplication());
        ActivityController<ActivityFaceCertification> controller = Robolectric.buildActivity(ActivityFaceCertification.class, intent).setup();
        ActivityFaceCertification activity = controller.get();

        EditText name = activity.findViewById(R.id.ed_name);
        EditText card = activity.findViewById(R.id.ed_card_id);
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(ContextHelper.getString(R.string.certification_not_complete), toastText());

        name.setText(" Ann Lee ");
        card.setText("110101199001011234");
        activity.findViewById(R.id.tv_send).performClick();
        String body = TestApi.request("user/face/add").getBody().readUtf8();
        assertTrue(body, body.contains("Ann Lee") && body.contains("110101199001011234"));
        TestApi.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://verify.test/face", page.getDataString());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://face?queryResult=true")));
        RecordedRequest verify = TestApi.request("user/face/verify");
        assertNotNull(verify);
        assertTrue(verify.getBody().readUtf8().contains("cert-1"));
        TestApi.await(activity::isFinishing);
        assertEquals(ContextHelper.getString(R.string.verified_successed), toastText());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }
}
