/*
 * Builds the call notification: a single entry with the hello_pal title, empty text in both
 * collapsed and big-text form, the call category and the alerts from applyAlerts. It is posted
 * under the fixed notification id 7. Its channel is created with high importance under the call
 * channel name, after TouchUtils.prepare() has run.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.core.ServiceLocator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

public class CallNotification extends BaseNotification {
    CallNotification(Context context, ServiceLocator settings) {
        super(context, settings, NotificationType.CALL);
    }


    @Override
    public List<NotificationResult> createResults(NotificationParams notification) {
        return null;
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams notification) {
        // The content text is empty, so the title is the only visible wording.
        androidx.core.app.NotificationCompat.Builder aBuilder = newBuilder().setContentTitle(getString(R.string.hello_pal)).setCategory("call").setContentText("");

        androidx.core.app.NotificationCompat.BigTextStyle aBigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle(aBuilder);
        aBigTextStyle.bigText("");
        aBigTextStyle.setBigContentTitle(getString(R.string.hello_pal));
        aBuilder.setStyle(aBigTextStyle);
        applyAlerts(aBuilder, notification);

        // One result only, keyed by the fixed id with no chat id attached.
        return Functions.listOf(new NotificationResult(aBuilder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams aParams) {
        String aName = ContextHelper.getString(R.string.call_notification_channel_name);
        TouchUtils.prepare();
        // TouchUtils.prepare() runs before the channel is created.
        return NotificationChannelFactory.createChannel(getChannelId(), aName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Fixed id 7, distinct from the 2 used by chat and the 3 used by game chat.
     */
    @Override
    protected int getNotificationId() {
        return 7;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_HIGH;
    }

}
