/*
 * Builds chat-style notifications, one per chat, from a batch of chat notification items.
 * buildNotification rejects a batch with no chats or a zero count. buildMessageNotifications then
 * groups the items by chat id and gives each group a title, a tap intent from DeepLinkNavigator
 * and a delete broadcast to AppNotificationsCallback. A one-item group gets a plain title, and a
 * larger group gets a count title and an inbox of recent lines. createResults only computes the
 * per-chat keys, and subclasses supply the kind id, channel and notification id.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import app.chat.ChatTypeMapper;
import app.chat.smiles.ItalicStyles;
import app.core.ServiceLocator;
import app.core2.AppConfig;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.servers.notifications.AppNotificationsCallback;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.servers.notifications.NotificationResetException;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseChatNotification extends BaseNotification {
    private ServiceLocator settings;

    BaseChatNotification(Context context, ServiceLocator settings, NotificationType type) {
        super(context, settings, type);
        this.settings = settings;
    }

    private boolean isSilent() {
        return false;
    }

    /**
     * Builds the broadcast fired when the notification is cleared. Its extras carry the item id,
     * this subclass's kind id as Tag, and the user id only when it is non-empty.
     */
    private PendingIntent createDeleteIntent(int id, String user) {
        Context context = getContext();
        Intent deleteIntent = new Intent(context, AppNotificationsCallback.class);
        deleteIntent.setAction("DeleteChatNotification");
        deleteIntent.putExtra("Id", id);
        deleteIntent.putExtra("Tag", getKindId());
        if (!StringHelper.isEmpty(user)) {
            deleteIntent.putExtra("User", user);
        }
        // The piece id is the request code, so each chat's notification keeps its own intent.
        // From API 31 a PendingIntent must declare its mutability.
        // Older devices get FLAG_IMMUTABLE together with FLAG_CANCEL_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, id, deleteIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, id, deleteIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * DeepLinkNavigator builds the tap intent from the sender id, the chat id and the chat type as
     * converted by ChatTypeMapper, with launchFromNotify set to true.
     */
    private PendingIntent createOpenIntent(ProfileAccess aProfile, IChatNotification aChatNotification) {
        int kind = ChatTypeMapper.toCode(aChatNotification.getType());
        DeepLinkNavigator navigator = new DeepLinkNavigator(aProfile);
        Bundle extras = new Bundle();
        extras.putBoolean("launchFromNotify", true);
        return navigator.buildChatPendingIntent(getContext(), aChatNotification.getUserId(), aChatNotification.getChatId(), kind, extras);
    }

    private List<NotificationResult> buildMessageNotifications(NotificationParams notification) {
        List<NotificationResult> output = new ArrayList();
        // Each group holds at least one item, because groupByChat creates a list only when it adds
        // to it, so get(0) finds one. Groups come in HashMap order.
        for (List<IChatNotification> items : notification.groupByChat()) {
            IChatNotification chat = items.get(0);
            Bitmap avatar = loadAvatar(notification.getUser(), chat.getAvatar());
            CharSequence line = buildLine(chat);
            CharSequence cText = contentTextFor(notification, line);
            // The badge number is the params' total count, not this group's size. The delete
            // intent uses this item's id as its request code.
            androidx.core.app.NotificationCompat.Builder builder = newBuilder().setTicker(cText).setNumber(notification.getCount()).setBadgeIconType(1).setCategory("msg").setContentIntent(createOpenIntent(notification.getUser(), chat)).setDeleteIntent(createDeleteIntent(chat.getId(), notification.getUser().getUserId()));
            String title;
            // A single item keeps the hello_pal title. From two items on, the title shows a count
            // and the body becomes an inbox.
            if (items.size() <= 1) {
                if (isSilent()) {
                    builder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(line).setBigContentTitle(withOrigin(chat, getString(R.string.hello_pal))));
                }
                title = withOrigin(chat, getString(R.string.hello_pal));
                builder.setContentTitle(title);
                builder.setContentText(cText);
            } else {
                // The count comes from the params, so with count 7 spread over two chats, both
                // chat notifications show 7 in their titles.
                title = withOrigin(chat, String.format(getString(R.string.count_of_new_messages), new Object[]{Integer.valueOf(notification.getCount())}));
                androidx.core.app.NotificationCompat.InboxStyle style = buildInbox(builder, items, notification.getCount());
                style.setBigContentTitle(title);
                builder.setStyle(style);
                builder.setContentTitle(title);
                builder.setContentText(cText);
            }
            if (avatar != null) {
                builder.setLargeIcon(avatar);
            }
            applyAlerts(builder, notification);
            output.add(new NotificationResult(builder.build(), getNotificationId(), chat.getChatId()));
        }
        return output;
    }

    /**
     * Adds the chat's origin in brackets only when the local store's show-origin setting is on;
     * for example, origin Web and caption Hi give "[Web] Hi".
     */
    private String withOrigin(IChatNotification aChatNotification, String aCaption) {
        if (!AppConfig.getInstance().getLocalStore().isShowOrigin()) {
            return aCaption;
        }
        return String.format("[%s] %s", new Object[]{aChatNotification.getOrigin(), aCaption});
    }

    /**
     * Joins the sender name, three spaces and the last message text, and italicises only the name;
     * for example, Ann and hi give "Ann   hi" with characters 0 to 3 in italics.
     */
    private CharSequence buildLine(IChatNotification aChatNotification) {
        SpannableStringBuilder line = new SpannableStringBuilder(aChatNotification.getUserName()).append("   ").append(aChatNotification.getLast().getMessage());
        line.setSpan(ItalicStyles.getItalicSpan(), 0, aChatNotification.getUserName().length(), 0);
        return line;
    }

    private androidx.core.app.NotificationCompat.InboxStyle buildInbox(androidx.core.app.NotificationCompat.Builder aBuilder, List<IChatNotification> aChat, int aCount) {
        androidx.core.app.NotificationCompat.InboxStyle output = new androidx.core.app.NotificationCompat.InboxStyle(aBuilder);
        // Up to five messages count as all shown, and above five only four do. So count 8 gives a
        // summary of 8 - 4 = 4 more, while count 5 leaves 0 and no summary.
        int messages = 5;
        if (messages < aCount) {
            messages = 4;
        }
        aCount -= messages;
        if (aCount > 0) {
            output.setSummaryText(String.format(getString(R.string.messages_more), new Object[]{Integer.valueOf(aCount)}));
        }
        // Adds at most the last five items, in arrival order; for example, seven items add those
        // at indexes 2 to 6.
        for (IChatNotification item : aChat.subList(Math.max(aChat.size() - 5, 0), aChat.size())) {
            output.addLine(buildLine(item));
        }
        return output;
    }

    /**
     * Any reason other than MESSAGE_NEW blanks the ticker and content text, leaving only the
     * title.
     */
    private CharSequence contentTextFor(NotificationParams aParams, CharSequence aText) {
        return aParams.getReason() != ENotificationReason.MESSAGE_NEW ? "" : aText;
    }

    /**
     * Computes the keys of what would be shown without building anything: one result per chat
     * group, from the first item's chat id and this type's notification id. An empty batch throws
     * instead of returning an empty list.
     */
    @Override
    public List<NotificationResult> createResults(NotificationParams notification) throws NotificationResetException {
        Collection<List<IChatNotification>> list = notification.groupByChat();
        List<NotificationResult> result = new ArrayList();
        if (list.size() == 0) {
            throw new NotificationResetException(getNotificationId());
        }
        for (List<IChatNotification> l : list) {
            IChatNotification firstChat = l.get(0);
            result.add(new NotificationResult(firstChat.getChatId(), getNotificationId()));
        }
        return result;
    }

    /**
     * The params must have their chat notifications set, because groupByChat iterates that list
     * directly.
     */
    @Override
    List<NotificationResult> buildNotification(NotificationParams notification) throws NotificationResetException {
        // No chats or a zero count means nothing to show. The dispatcher's showNotifications
        // catches this exception and cancels the ids it carries.
        if (notification.groupByChat().size() == 0 || notification.getCount() == 0) {
            throw new NotificationResetException(getNotificationId());
        }
        return buildMessageNotifications(notification);
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_HIGH;
    }

    /**
     * Number put into the delete intent's Tag extra: ChatNotification returns 1 and
     * GameChatNotification returns 7.
     */
    abstract int getKindId();
}
