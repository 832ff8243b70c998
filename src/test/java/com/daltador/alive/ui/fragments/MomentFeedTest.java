package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityMomentCreate;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.MainActivity;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The moments tab of the main screen: the feed the server sends, and liking and opening a post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentFeedTest {

    private static final String FEED = "{\"ret\":0,\"list\":[" + post(11, 2002, "Hello world", 100) + ","
            + post(12, 2003, "From a blocked user", 100) + "," + post(13, 2004, "Not reviewed", 0) + ","
            + post(14, 1001, "Mine", 100) + "]}";

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        FeedTaps.forget();
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("moment/tag/list", "{\"ret\":0,\"list\":[{\"id\":7,\"name\":\"Hot\"}]}");
        // the feed's one page; the next is empty
        TestApi.answer("moment/list", FEED, "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[2003]}");
    }

    @Test
    public void feedShowsPostsFromServer() throws Exception {
        Activity main = openMain();
        JSONObject sent = new JSONObject(TestApi.request("moment/list").getBody().readUtf8());
        assertEquals(7, sent.getInt("tag_id"));
        assertEquals(1, sent.getInt("pageindex"));
        assertEquals("1001", sent.getString("uid"));
        View row = row(main, "Hello world");
        assertNotNull("the post is not shown", row);
        assertEquals("User2002", ((TextView) row.findViewById(R.id.tvSpText)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tvLike)).getText().toString());
        // a blocked author's post is dropped; a post not yet reviewed stays hidden to others
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals(View.GONE, row(main, "Not reviewed").getVisibility());
    }

    @Test
    public void everyHiddenPostOfOthersIsLeftOut() throws Exception {
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[" + post(21, 2005, "Hidden one", 1) + ","
                + post(22, 2006, "Hidden two", 1) + "," + post(23, 2007, "Shown", 100) + "]}", "{\"ret\":0,\"list\":[]}");
        Activity main = openMain();
        assertNotNull(row(main, "Shown"));
        assertEquals(1, list(main).getAdapter().getItemCount());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append(post(100 + i, 3000 + i, "Post " + i, 100));
        }
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[" + page + "]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
        Activity main = openMain();
        assertTrue(TestApi.await(() -> list(main).getAdapter().getItemCount() == 20));

        TestApi.start();
        setUp();
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[" + post(200, 4000, "Next page", 100) + "]}");
        RecyclerView list = list(main);
        list.scrollToPosition(19);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        JSONObject sent = new JSONObject(TestApi.request("moment/list").getBody().readUtf8());
        assertEquals(2, sent.getInt("pageindex"));
        assertTrue(TestApi.await(() -> list(main).getAdapter().getItemCount() == 21));
    }

    @Test
    public void failedLoadOffersAReloadAndAnEmptyFeedSaysSo() {
        TestApi.answer("moment/tag/list", "{\"ret\":1}");
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = controller.get();
        assertTrue(TestApi.await(() -> main.findViewById(R.id.viewReload).getVisibility() == View.VISIBLE));

        TestApi.answer("moment/tag/list", "{\"ret\":0,\"list\":[{\"id\":7,\"name\":\"Hot\"}]}");
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[]}");
        main.findViewById(R.id.viewReload).findViewById(R.id.viewAction).performClick();
        assertTrue(TestApi.await(() -> main.findViewById(R.id.layoutEmpty) != null
                && main.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.viewReload).getVisibility());
    }

    @Test
    public void likingAndOpeningAPost() throws Exception {
        TestApi.answer("moment/praise/add", "{\"ret\":0}");
        Activity main = openMain();
        View row = row(main, "Hello world");
        row.findViewById(R.id.ivLike).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/praise/add").getBody().readUtf8());
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals("1001", sent.getString("uid"));
        assertTrue(TestApi.await(() -> "4".equals(((TextView) row(main, "Hello world").findViewById(R.id.tvLike)).getText().toString())));
        // a second tap takes the like back (taps on one button within a second count once)
        TestApi.answer("moment/praise/del", "{\"ret\":0}");
        FeedTaps.forget();
        row(main, "Hello world").findViewById(R.id.ivLike).performClick();
        assertEquals(11, new JSONObject(TestApi.request("moment/praise/del").getBody().readUtf8()).getInt("moment_id"));
        assertTrue(TestApi.await(() -> "3".equals(((TextView) row(main, "Hello world").findViewById(R.id.tvLike)).getText().toString())));

        row(main, "Hello world").findViewById(R.id.ivComment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMomentInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("Id", 0));
    }

    @Test
    public void createButtonOpensTheWriterAndAPostedMomentReloadsTheFeed() throws Exception {
        Activity main = openMain();
        // before the first post the writer opens straight away
        SaveGlobalHelper.getInstance().setFirstMoment("1001", true);
        main.findViewById(R.id.btnCreateMoment).performClick();
        assertEquals(ActivityMomentCreate.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // after it, a profile without a gender is sent to fill it in first
        SaveGlobalHelper.getInstance().setFirstMoment("1001", false);
        main.findViewById(R.id.btnCreateMoment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChooseEdit.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Type", 0));

        // the writer leaves its mark; back on the feed the list is asked for again, once
        TestApi.start();
        setUp();
        GlobalData.getInstance().putBoolean("createMomentSuccess", true);
        controller.pause().resume();
        assertNotNull(TestApi.request("moment/tag/list"));
        assertFalse(GlobalData.getInstance().getBooleanOrDefault("createMomentSuccess", true));
    }

    @Test
    public void menuReportsOthersPostsAndDeletesOwnPosts() throws Exception {
        TestApi.answer("moment/del", "{\"ret\":0}");
        // the next pages fail: a page that comes as the post is deleted is merged into the list
        // as it was before (BaseDiffAdapter diffs off the main thread) and brings the row back
        TestApi.answer("moment/list", FEED, "{\"ret\":1}");
        Activity main = openMain();
        row(main, "Hello world").findViewById(R.id.ivAction).performClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.itemReportContent).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityUserReport.class.getName(), report.getComponent().getClassName());
        assertEquals(3, report.getIntExtra("Type", 0));
        assertEquals(11, report.getIntExtra("Id", 0));

        // one's own post offers deletion, after a confirmation
        FeedTaps.forget();
        row(main, "Mine").findViewById(R.id.ivAction).performClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.itemDelete) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.itemDelete).performClick();
        TestApi.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/del").getBody().readUtf8());
        assertEquals(14, sent.getInt("id"));
        assertTrue(TestApi.await(() -> row(main, "Mine") == null));
        assertNotNull(row(main, "Hello world"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        SaveGlobalHelper.getInstance().setFirstMoment("1001", true);
        GlobalData.getInstance().putBoolean("createMomentSuccess", false);
    }

    private Activity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = controller.get();
        TestApi.request("moment/tag/list");
        TestApi.await(() -> list(main) != null && list(main).getAdapter() != null && list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** The row showing a post's text, or null. */
    private static View row(Activity main, String text) {
        RecyclerView list = list(main);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvText);
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String post(int id, int uid, String text, int status) {
        return "{\"id\":" + id + ",\"uid\":" + uid + ",\"text\":\"" + text + "\",\"sum_praise\":3,\"status\":" + status
                + ",\"user\":{\"uid\":" + uid + ",\"nickname\":\"User" + uid + "\"}}";
    }
}
