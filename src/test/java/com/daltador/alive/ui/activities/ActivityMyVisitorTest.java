package com.daltador.alive.ui.activities;

import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user's visitors, as a user of role 2 (who sees the full list) pages through them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyVisitorTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    @Test
    public void aFailedPageOfVisitorsIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full, then no more.
        TestApi.answer("user/visit/list", "{\"ret\":0,\"list\":[{\"uid\":303,\"nickname\":\"Cy\"}]}",
                "{\"ret\":0,\"list\":[", "{\"ret\":0,\"list\":[{\"uid\":304,\"nickname\":\"Di\"}]}", "{\"ret\":0,\"list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyVisitor.class).putExtra("Role", 2).putExtra("Count", 2);
        ActivityController<ActivityMyVisitor> controller = Robolectric.buildActivity(ActivityMyVisitor.class, intent).setup();
        TestApi.assertAsksForPage2Again(controller.get(), R.id.recyclerViewVisitor, "user/visit/list");
        controller.pause().stop().destroy();
    }
}
