package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.IdLoginFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen: the pages it offers first and the sign-in each of them sends. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogin2Test {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        // Robolectric's networks carry no link properties; a device's always do.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (Network network : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(network, new LinkProperties());
        }
    }

    private static ActivityLogin2 open() {
        Intent intent = ActivityLogin2.createIntent(RuntimeEnvironment.getApplication());
        ActivityLogin2 activity = Robolectric.buildActivity(ActivityLogin2.class, intent).setup().get();
        TestApi.await(() -> activity.getCurrentFragment() != null && activity.getCurrentFragment().getView() != null);
        return activity;
    }

    private static Fragment page(ActivityLogin2 activity, Class<?> type) {
        assertTrue(TestApi.await(() -> type.isInstance(activity.getCurrentFragment())
                && activity.getCurrentFragment().getView() != null));
        return activity.getCurrentFragment();
    }

    @Test
    public void signInById() {
        TestApi.answer("user/id_login", "{\"ret\":0,\"self\":{\"uid\":1001,\"status\":1,\"token\":\"t1\",\"nickname\":\"Ann\"}}");
        ActivityLogin2 activity = open();
        activity.findViewById(R.id.viewId).performClick();
        Fragment idPage = page(activity, IdLoginFragment.class);
        ((EditText) idPage.getView().findViewById(R.id.editId)).setText("1001");
        ((EditText) idPage.getView().findViewById(R.id.editPassword)).setText("secret1");
        idPage.getView().findViewById(R.id.tvAction).performClick();

        RecordedRequest request = TestApi.request("user/id_login");
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("1001"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
