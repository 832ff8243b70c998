package com.daltador.alive.servers.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.SessionHelper2;
import com.daltador.alive.servers.push.ENotificationReason;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import alive.dao.PieceDao;
import app.entries.ChatEntry;
import app.notifications.ChatBadgeNotifier;

/**
 * A chat notification the user dismisses: its delete intent reaches AppNotificationsCallback,
 * which marks the chat's stored pieces as seen (state 1) and leaves other chats' newer pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationsCallbackTest {

    private static ChatEntry piece(long serverId, String chat) throws Exception {
        JSONObject meta = new JSONObject().put("uname", "Bob").put("uid", "9")
                .put("msgs", new JSONArray().put(new JSONObject().put("msg", "Hi").put("mid", serverId)));
        return ChatEntry.fromJson(new JSONObject().put("id", serverId).put("tp", 1).put("channel", 1).put("rcp", "7")
                .put("sender", chat).put("marker", "m" + serverId).put("meta", meta.toString()), "test");
    }

    private static int state(PieceDao pieces, String marker) {
        return ((ChatEntry) pieces.findAll().get(marker)).getState();
    }

    @Test
    public void dismissedChatNotificationMarksItsPiecesSeen() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ProfileAccess user = SessionHelper2.getOrCreateUser("7");
        PieceDao pieces = user.getSessionStore().getSyncService();
        pieces.insertAll(Arrays.asList(piece(101, "c9"), piece(102, "c8")));
        Map stored = pieces.findAll();
        List<ChatEntry> chat = Collections.singletonList((ChatEntry) stored.get("m101"));
        new ChatBadgeNotifier(RuntimeEnvironment.getApplication(), user).notifyFreeChat(chat, 1, ENotificationReason.MESSAGE_NEW);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).deleteIntent.send();
        assertTrue(TestApi.await(() -> state(pieces, "m101") == 1));
        assertEquals(0, state(pieces, "m102"));
    }
}
