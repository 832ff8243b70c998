package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.FeedTaps;

import org.json.JSONObject;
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
 * A post's detail screen: the post and its comments from the server, and writing a comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityMomentInfoTest {

    @Before
    public void setUp() throws Exception {
        FeedTaps.forget();
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("moment/info", "{\"ret\":0,\"info\":{\"id\":11,\"uid\":2002,\"text\":\"Hello world\","
                + "\"status\":100,\"sum_comment\":2,\"user\":{\"uid\":2002,\"nickname\":\"User2002\"}}}");
        TestApi.answer("moment/comment/list", "{\"ret\":0,\"list\":[" + comment(51, 2003, "Nice")
                + "," + comment(52, 2004, "Blocked words") + "]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[2004]}");
    }

    @Test
    public void showsPostAndCommentsThenAddsAComment() throws Exception {
        TestApi.answer("moment/comment/add", "{\"ret\":0,\"info\":" + comment(53, 1001, "My comment") + "}");
        ActivityController<ActivityMomentInfo> controller = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.newIntent(RuntimeEnvironment.getApplication(), 11, "User2002")).setup();
        Activity screen = controller.get();
        assertEquals(11, new JSONObject(TestApi.request("moment/info").getBody().readUtf8()).getInt("id"));
        assertEquals(11, new JSONObject(TestApi.request("moment/comment/list").getBody().readUtf8()).getInt("moment_id"));
        assertTrue(TestApi.await(() -> findText(screen, "Nice") != null && findText(screen, "Hello world") != null));
        // the comment of a blocked user is left out
        assertEquals(null, findText(screen, "Blocked words"));

        // liking a comment
        TestApi.answer("moment/comment/praise/add", "{\"ret\":0}");
        View nice = row(screen, "Nice");
        nice.findViewById(R.id.viewLike).performClick();
        assertEquals(51, new JSONObject(TestApi.request("moment/comment/praise/add").getBody().readUtf8()).getInt("comment_id"));
        assertTrue(TestApi.await(() -> "1".equals(((TextView) row(screen, "Nice").findViewById(R.id.tvLike)).getText().toString())));

        ((EditText) screen.findViewById(R.id.edInput)).setText("My comment");
        screen.findViewById(R.id.ivSend).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/comment/add").getBody().readUtf8());
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals("My comment", sent.getString("text"));
        assertEquals("1001", sent.getString("uid"));
        assertTrue(TestApi.await(() -> findText(screen, "My comment") != null));
        assertEquals("", ((EditText) screen.findViewById(R.id.edInput)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void repliesToAComment() throws Exception {
        TestApi.answer("moment/comment/add", "{\"ret\":0,\"info\":" + comment(54, 1001, "Thanks") + "}");
        ActivityController<ActivityMomentInfo> controller = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.newIntent(RuntimeEnvironment.getApplication(), 11, "User2002")).setup();
        Activity screen = controller.get();
        // the comment menu opens once the post has come too (its two answers come in either order)
        assertTrue(TestApi.await(() -> findText(screen, "Nice") != null && findText(screen, "Hello world") != null));
        row(screen, "Nice").performLongClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.itemReply).performClick();
        EditText input = screen.findViewById(R.id.edInput);
        assertTrue(input.getText().toString().contains("User2003"));
        input.append("Thanks");
        screen.findViewById(R.id.ivSend).performClick();

        // the reply goes to the comment and its author; the mention is not part of the text
        JSONObject sent = new JSONObject(TestApi.request("moment/comment/add").getBody().readUtf8());
        assertEquals(51, sent.getInt("reply_id"));
        assertEquals(2003, sent.getInt("reply_uid"));
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals("Thanks", sent.getString("text").trim());
        assertTrue(TestApi.await(() -> input.getText().length() == 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void likesAndDeletesOnesOwnPost() throws Exception {
        TestApi.answer("moment/info", "{\"ret\":0,\"info\":{\"id\":14,\"uid\":1001,\"text\":\"Mine\","
                + "\"status\":100,\"sum_praise\":2,\"user\":{\"uid\":1001,\"nickname\":\"Me\"}}}");
        TestApi.answer("moment/praise/add", "{\"ret\":0}");
        TestApi.answer("moment/del", "{\"ret\":0}");
        ActivityController<ActivityMomentInfo> controller = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.newIntent(RuntimeEnvironment.getApplication(), 14, "Me")).setup();
        Activity screen = controller.get();
        assertTrue(TestApi.await(() -> findText(screen, "Mine") != null));
        View card = row(screen, "Mine");
        card.findViewById(R.id.ivLike).performClick();
        assertEquals(14, new JSONObject(TestApi.request("moment/praise/add").getBody().readUtf8()).getInt("moment_id"));
        assertTrue(TestApi.await(() -> "3".equals(((TextView) card.findViewById(R.id.tvLike)).getText().toString())));

        card.findViewById(R.id.ivAction).performClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.itemDelete).performClick();
        TestApi.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(14, new JSONObject(TestApi.request("moment/del").getBody().readUtf8()).getInt("id"));
        assertTrue(TestApi.await(screen::isFinishing));
        controller.pause().stop().destroy();
    }

    @Test
    public void closesWhenThePostIsGone() {
        TestApi.answer("moment/info", "{\"ret\":1}");
        ActivityController<ActivityMomentInfo> controller = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.newIntent(RuntimeEnvironment.getApplication(), 15, "Someone")).setup();
        Activity screen = controller.get();
        assertTrue(TestApi.await(screen::isFinishing));
        controller.pause().stop().destroy();
    }

    /** The list row holding a text. */
    private static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View view = findText(screen, text);
        while (view != null && view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView findText(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvText);
            if (content != null && text.equals(content.getText().toString())) {
                return content;
            }
        }
        return null;
    }

    static String comment(int id, int uid, String text) {
        return "{\"id\":" + id + ",\"moment_id\":11,\"uid\":" + uid + ",\"text\":\"" + text + "\","
                + "\"user\":{\"uid\":" + uid + ",\"nickname\":\"User" + uid + "\"}}";
    }
}
