/*
 * Free-chat variant of the chat notification. It takes the grouping and building from
 * BaseChatNotification and supplies only a high-importance channel under the chat channel name,
 * the fixed notification id 2 and the kind id 1 used as the delete intent's Tag.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.core.ServiceLocator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ChatNotification extends BaseChatNotification {
    ChatNotification(Context context, ServiceLocator settings) {
        super(context, settings, NotificationType.FREE_CHAT);
    }

    @Override
    public NotificationChannel createChannel(NotificationParams aParams) {
        String aName = ContextHelper.getString(R.string.chat_notification_channel_name);
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), aName, NotificationManager.IMPORTANCE_HIGH);
    }

    @Override
    protected int getNotificationId() {
        return 2;
    }

    @Override
    int getKindId() {
        return 1;
    }
}
