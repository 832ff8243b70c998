package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Instagram task: the post's URL is sent to the server; an empty field is refused. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInsUploadTest {

    @Test
    public void sendsThePostUrl() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        TestApi.answer("task/addIns", "{\"ret\":0}");
        Intent intent = ActivityInsUpload.createIntent(RuntimeEnvironment.getApplication(), "2", "5");
        ActivityController<ActivityInsUpload> controller = Robolectric.buildActivity(ActivityInsUpload.class, intent).setup();
        ActivityInsUpload activity = controller.get();
        assertTrue(((TextView) activity.findViewById(R.id.tvPostingIns)).getText().toString().endsWith("(2/5)"));
        assertEquals("ID:7", ((TextView) activity.findViewById(R.id.tvId)).getText().toString());

        activity.findViewById(R.id.btnIns).performClick();
        assertEquals(ContextHelper.getString(R.string.url_empty), ActivityFaceCertificationTest.toastText());

        EditText url = activity.findViewById(R.id.editTextInsUrl);
        url.setText("https://instagram.test/p/abc");
        activity.findViewById(R.id.btnIns).performClick();
        String body = TestApi.request("task/addIns").getBody().readUtf8();
        assertEquals("https://instagram.test/p/abc", new JSONObject(body).getString("url"));
        TestApi.await(() -> url.getText().length() == 0);
        assertEquals("", url.getText().toString());
        assertEquals(ContextHelper.getString(R.string.upload_successful), ActivityFaceCertificationTest.toastText());
        controller.pause().stop().destroy();
    }
}
