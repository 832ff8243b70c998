/*
 * Turns chat, game, moment and deletion events for one profile into calls on the app's media
 * component and into local badge broadcasts. Game, free-chat and moment notifications go through
 * dispatchNotification. That method applies toUniqueList to the list, then wraps profile, type,
 * list, count and reason in NotificationParams for showNotifications. Badge and start events are
 * Intents sent with LocalBroadcastManager, so only receivers in this process registered for the
 * same action strings get them.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.chat.ChatTypeMapper;
import app.core.AppContainer;
import app.notification.NotificationParams;
import app.notification.NotificationType;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Dispatches chat and moment notifications and broadcasts badge updates.
 */
public class ChatBadgeNotifier {

    private LocalBroadcastManager sender;
    private ProfileAccess user;

    public ChatBadgeNotifier(Context context, ProfileAccess user) {
        // The LocalBroadcastManager is obtained once from the context, and every broadcast below
        // goes through it.
        sender = LocalBroadcastManager.getInstance(context);
        this.user = user;
    }

    /**
     * Creates notification parameters for the given type and reason.
     */
    private NotificationParams buildNotification(ProfileAccess user, NotificationType type, List notifications, int count, ENotificationReason reason) {
        return new NotificationParams(user, type, reason)
                .setChatNotifications(notifications)
                .setCount(count);
    }

    /**
     * Dispatches a notification through the appropriate channel.
     */
    private void dispatchNotification(NotificationType type, List notifications, int count, ENotificationReason reason) {
        // Only this path applies toUniqueList; notifyMessageDeleted passes its list as given.
        notifications = Functions.toUniqueList(notifications);
        NotificationParams notification = buildNotification(user, type, notifications, count, reason);
        AppContainer.getInstance().getMedia().showNotifications(notification);
    }

    public void cancelAll() {
        AppContainer.getInstance().getMedia().cancelAll();
    }

    /**
     * Notifies that messages have been deleted.
     */
    public void notifyMessageDeleted(List messages) {
        // A null or empty list sends nothing.
        if (messages == null || messages.size() == 0) {
            return;
        }
        // The type comes from the first message alone, so a list mixing chat types is reported
        // under the first one's type. The count is fixed at 0.
        NotificationType type = ChatTypeMapper.toChatType(((IChatNotification) messages.get(0)).getType());
        NotificationParams notification = buildNotification(user, type, messages, 0, ENotificationReason.MESSAGE_DELETED);
        AppContainer.getInstance().getMedia().notifyDeleted(notification);
    }

    /**
     * Sends a chat badge update for the chats parsed from the string.
     */
    public void notifyChatBadge(String chatNames) {
        // Splitting is left to Functions.splitToList, and an empty result sends no broadcast.
        sendChatBadges(Functions.splitToList(chatNames));
    }

    /**
     * Broadcasts a chat badge update for the given chats.
     */
    public void sendChatBadges(Collection chatNames) {
        // Null or empty input sends no broadcast, so receivers never get an empty "Chats" list.
        if (chatNames == null || chatNames.isEmpty()) {
            return;
        }

        Bundle extras = new Bundle();
        // Copied into an ArrayList because Bundle.putStringArrayList takes one; receivers read the
        // names under the key "Chats".
        ArrayList<String> chatList = new ArrayList<>(chatNames);
        extras.putStringArrayList("Chats", chatList);

        Intent intent = new Intent()
                .setAction("ProcessorPiecesChatBadges")
                .putExtras(extras);

        sender.sendBroadcast(intent);
    }

    public void notifyGameChat(List messages, int count, ENotificationReason reason) {
        dispatchNotification(NotificationType.GAME_CHAT, messages, count, reason);
    }

    public void notifyFreeChat(List messages, int count, ENotificationReason reason) {
        dispatchNotification(NotificationType.FREE_CHAT, messages, count, reason);
    }

    public void sendMomentBadges(int totalCount) {
        Bundle extras = new Bundle();
        // Broadcast even when totalCount is 0, unlike the chat badge broadcast.
        extras.putInt("TotalCount", totalCount);

        Intent intent = new Intent()
                .setAction("ProcessorPiecesMomentBadges")
                .putExtras(extras);

        sender.sendBroadcast(intent);
    }

    public void notifyMoments(List messages, int count, ENotificationReason reason) {
        dispatchNotification(NotificationType.MOMENTS, messages, count, reason);
    }

    public void sendStarted() {
        // Carries no extras; the action string alone identifies the event.
        Intent intent = new Intent().setAction("ProcessorPiecesStarted");
        sender.sendBroadcast(intent);
    }

    /**
     * Announces the chats that a sync touched; see sendChatBadges.
     */
    public void notifyChatsChanged(Collection chatNames) {
        sendChatBadges(chatNames);
    }
}
