package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A comment with its replies, and replying to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityMomentCommentInfoTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    @Test
    public void showsRepliesAndSendsAReply() throws Exception {
        TestApi.answer("moment/comment/reply_list", "{\"ret\":0,\"info\":" + comment(51, 2003, "Parent comment")
                + ",\"list\":[" + comment(61, 2004, "First reply") + "]}");
        TestApi.answer("moment/comment/add", "{\"ret\":0,\"info\":" + comment(62, 1001, "My reply") + "}");
        ActivityController<ActivityMomentCommentInfo> controller = Robolectric.buildActivity(ActivityMomentCommentInfo.class,
                ActivityMomentCommentInfo.newIntent(RuntimeEnvironment.getApplication(), 11, 51, 2003)).setup();
        Activity screen = controller.get();
        JSONObject asked = new JSONObject(TestApi.request("moment/comment/reply_list").getBody().readUtf8());
        assertEquals(11, asked.getInt("moment_id"));
        assertEquals(51, asked.getInt("reply_id"));
        assertTrue(TestApi.await(() -> shows(screen, "Parent comment") && shows(screen, "First reply")));

        ((EditText) screen.findViewById(R.id.edInput)).setText("My reply");
        screen.findViewById(R.id.ivSend).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/comment/add").getBody().readUtf8());
        assertEquals(51, sent.getInt("reply_id"));
        assertEquals(2003, sent.getInt("reply_uid"));
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals("My reply", sent.getString("text"));
        assertTrue(TestApi.await(() -> shows(screen, "My reply")));
        controller.pause().stop().destroy();
    }

    @Test
    public void aReplyToAnotherUserColoursOnlyTheirName() throws Exception {
        String reply = comment(61, 2004, "Thanks");
        reply = reply.substring(0, reply.length() - 1) + ",\"at_user\":{\"uid\":2003,\"nickname\":\"User2003\"}}";
        TestApi.answer("moment/comment/reply_list", "{\"ret\":0,\"info\":" + comment(51, 2003, "Parent comment")
                + ",\"list\":[" + reply + "]}");
        ActivityController<ActivityMomentCommentInfo> controller = Robolectric.buildActivity(ActivityMomentCommentInfo.class,
                ActivityMomentCommentInfo.newIntent(RuntimeEnvironment.getApplication(), 11, 51, 2003)).setup();
        Activity screen = controller.get();
        assertTrue(TestApi.await(() -> shows(screen, "@User2003Thanks")));
        // the name put before the text is coloured, the text after it is not
        Spanned text = (Spanned) find(screen.findViewById(R.id.recyclerView), "@User2003Thanks").getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals("@User2003".length(), text.getSpanEnd(spans[0]));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfRepliesIsAskedForAgain() throws Exception {
        // Page 2's answer breaks off.
        assertPage2IsAskedForAgainAfter("{\"ret\":0,");
    }

    @Test
    public void aPageOfRepliesAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        assertPage2IsAskedForAgainAfter("{\"ret\":1}");
    }

    /** Page 1, then page 2 with the given answer, then page 2 in full, then no more. */
    private void assertPage2IsAskedForAgainAfter(String failedPage2) throws Exception {
        String info = "{\"ret\":0,\"info\":" + comment(51, 2003, "Parent comment");
        TestApi.answer("moment/comment/reply_list", info + ",\"list\":[" + comment(61, 2004, "First reply") + "]}",
                failedPage2, info + ",\"list\":[" + comment(63, 2005, "Second reply") + "]}", info + ",\"list\":[]}");
        ActivityController<ActivityMomentCommentInfo> controller = Robolectric.buildActivity(ActivityMomentCommentInfo.class,
                ActivityMomentCommentInfo.newIntent(RuntimeEnvironment.getApplication(), 11, 51, 2003)).setup();
        Activity screen = controller.get();
        TestApi.assertAsksForPage2Again(screen, R.id.recyclerView, "moment/comment/reply_list");
        assertTrue(TestApi.await(() -> shows(screen, "Second reply")));
        controller.pause().stop().destroy();
    }

    private static boolean shows(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return contains(list, text);
    }

    private static boolean contains(View view, String text) {
        return find(view, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String comment(int id, int uid, String text) {
        return "{\"id\":" + id + ",\"moment_id\":11,\"uid\":" + uid + ",\"text\":\"" + text + "\","
                + "\"user\":{\"uid\":" + uid + ",\"nickname\":\"User" + uid + "\"}}";
    }
}
