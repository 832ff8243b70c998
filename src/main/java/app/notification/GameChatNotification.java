/*
 * Game-chat variant of the chat notification. It takes the grouping and building from
 * BaseChatNotification and supplies only a high-importance channel under the game channel name,
 * the fixed notification id 3 and the kind id 7 used as the delete intent's Tag.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.core.ServiceLocator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class GameChatNotification extends BaseChatNotification {
    GameChatNotification(Context context, ServiceLocator settings) {
        super(context, settings, NotificationType.GAME_CHAT);
    }

    @Override
    public NotificationChannel createChannel(NotificationParams aParams) {
        String aName = ContextHelper.getString(R.string.game_notification_channel_name);
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), aName, NotificationManager.IMPORTANCE_HIGH);
    }

    @Override
    protected int getNotificationId() {
        return 3;
    }

    @Override
    int getKindId() {
        return 7;
    }
}
