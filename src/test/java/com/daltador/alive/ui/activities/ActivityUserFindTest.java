package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Finding users: a keyword in the filter is sent to the server and the users it finds are listed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserFindTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    /** Opens the search as the app does and searches for Eve. */
    private ActivityController<ActivityUserFind> searchForEve() {
        ActivityController<ActivityUserFind> controller = Robolectric.buildActivity(ActivityUserFind.class,
                ActivityUserFind.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityUserFind activity = controller.get();
        assertTrue("the filter did not open", TestApi.await(() -> activity.findViewById(R.id.edWord) != null));
        ((EditText) activity.findViewById(R.id.edWord)).setText("Eve");
        activity.findViewById(R.id.btnOk).performClick();
        return controller;
    }

    @Test
    public void findsUsersByKeyword() throws Exception {
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":101,\"nickname\":\"Al\","
                + "\"user_role\":{\"uid\":101,\"role_id\":0}}}");
        // rows carry the user's grade, as the server sends them
        TestApi.answer("user/find", "{\"ret\":0,\"list\":[{\"uid\":505,\"nickname\":\"Eve\",\"grade\":{\"lv\":3}},"
                + "{\"uid\":506,\"nickname\":\"Evan\",\"grade\":{\"lv\":7}}]}");
        ActivityController<ActivityUserFind> controller = searchForEve();
        ActivityUserFind activity = controller.get();
        assertFalse(activity.isFinishing());

        JSONObject sent = new JSONObject(TestApi.request("user/find").getBody().readUtf8());
        assertEquals("Eve", sent.getString("keyword"));
        assertEquals(1, sent.getInt("pageindex"));
        assertTrue("the users found are not listed", TestApi.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            View row = list == null ? null : list.getLayoutManager().findViewByPosition(1);
            return row != null && "Evan".contentEquals(((TextView) row.findViewById(R.id.tvNickname)).getText());
        }));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFoundUserWithARoleIconShowsTheBadge() throws Exception {
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":101,\"nickname\":\"Al\","
                + "\"user_role\":{\"uid\":101,\"role_id\":0}}}");
        TestApi.answer("user/find", "{\"ret\":0,\"list\":[{\"uid\":505,\"nickname\":\"Eve\","
                + "\"user_role\":{\"role\":{\"ico\":\"https://cdn.example/role_vip.png\"}}},{\"uid\":506,\"nickname\":\"Evan\"}]}");
        ActivityController<ActivityUserFind> controller = searchForEve();
        ActivityUserFind activity = controller.get();

        assertTrue("the users found are not listed", TestApi.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getLayoutManager().findViewByPosition(1) != null;
        }));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the user with a role icon shows it; the one without has none
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivVip).getVisibility());
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivVip).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPageAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":101,\"nickname\":\"Al\",\"user_role\":{\"uid\":101,\"role_id\":0}}}");
        TestApi.answer("user/find", "{\"ret\":0,\"list\":[{\"uid\":505,\"nickname\":\"Eve\"}]}", "{\"ret\":1}",
                "{\"ret\":0,\"list\":[{\"uid\":506,\"nickname\":\"Evan\"}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityUserFind> controller = searchForEve();
        ActivityUserFind activity = controller.get();
        TestApi.assertAsksForPage2Again(activity, R.id.recycler_view, "user/find");
        controller.pause().stop().destroy();
    }
}
