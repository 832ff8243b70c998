package com.daltador.alive.servers.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.JsonUserProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import alive.dao.PieceDao;
import app.entries.EntryView;
import chat.message.ChatEntry;
import chat.message.MessageEntry;
import chat.message.MessageFlags;
import chat.messages.IncomingMessageHandler;

/**
 * A chat message that arrives through the chat sync (IncomingMessageHandler, as FetchMessagesTask
 * hands it the server's messages of a chat) becomes a stored piece and a posted notification; the
 * user dismisses it, its delete intent reaches AppNotificationsCallback, which marks that chat's
 * piece seen (state 1) and leaves a newer piece of another chat, whose own notification marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationsCallbackTest {

    private static void arrive(UserSessionContext user, String chatId, int chatRow, int messageId, String text) throws Exception {
        ChatEntry chat = new ChatEntry();
        chat.setChatIdString(chatId);
        chat.setId(chatRow);
        chat.setType(1);
        JsonUserProfile bob = JsonUserProfile.fromJsonObject(new JSONObject()
                .put("publicBase", new JSONObject().put("userID", "9").put("nickname", "Bob").toString()));
        MessageEntry message = new MessageEntry(new JSONObject().put("id", messageId).put("msg_number", messageId)
                .put("uid", "9").put("tp", MessageFlags.TYPE_TEXT).put("msg", text).put("time", "2026-12-15 03:00:00"));
        new IncomingMessageHandler(user.getSyncEngine().getState()).saveIncomingMessages(chat, Collections.singletonMap("9", bob),
                Collections.singletonList(message), "7", Collections.emptySet());
    }

    private static EntryView piece(PieceDao pieces, String chatId) {
        for (Object piece : pieces.findAll().values()) {
            if (chatId.equals(((EntryView) piece).getChatId())) {
                return (EntryView) piece;
            }
        }
        return null;
    }

    @Test
    public void dismissedNotificationOfAnArrivedMessageMarksItsPieceSeen() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        UserSessionContext user = CurrentSession.getOrCreateUser("7");
        arrive(user, "c9", 3, 11, "Hi");
        arrive(user, "c8", 4, 12, "Later");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        Notification first = shadowOf(manager).getNotification("c9", 2);
        assertEquals("Bob   Hi", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        PieceDao pieces = user.getSessionStore().getSyncService();
        assertEquals(0, piece(pieces, "c9").getState());
        first.deleteIntent.send();
        assertTrue(TestApi.await(() -> piece(pieces, "c9").getState() == 1));
        assertEquals(0, piece(pieces, "c8").getState());
        // The other chat's notification carries its own piece.
        shadowOf(manager).getNotification("c8", 2).deleteIntent.send();
        assertTrue(TestApi.await(() -> piece(pieces, "c8").getState() == 1));
    }
}
