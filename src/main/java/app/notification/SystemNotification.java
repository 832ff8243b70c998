/*
 * Builds a system text notification from the ITextNotification in params. The text is used as both
 * content and ticker, with no title, in the "social" category. Tapping opens the notification's
 * deep link through DeepLinkNavigator. The result carries id 4, createResults returns null, and
 * the SYSTEM channel uses default importance.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.servers.push.ITextNotification;

import java.util.List;

import app.core.ServiceLocator;

@SuppressWarnings("ConstantConditions")
public class SystemNotification extends BaseNotification {
    SystemNotification(final Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.SYSTEM);
    }

    @Override
    public List<NotificationResult> createResults(NotificationParams params) {
        return null;
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams params) {
        DeepLinkNavigator navigator = new DeepLinkNavigator(params.getUser());
        ITextNotification textNotification = params.getTextNotification();
        androidx.core.app.NotificationCompat.Builder builder;
        // The two branches differ only in the flags. Android 12 and later require a mutability
        // flag, so FLAG_IMMUTABLE is added to FLAG_CANCEL_CURRENT.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            builder = newBuilder()
                    .setContentText(textNotification.getText())
                    .setTicker(textNotification.getText())
                    .setContentIntent(navigator.buildDeepLinkPendingIntent(getContext(), textNotification.getDlink(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT))
                    .setCategory("social");
        } else {
            builder = newBuilder()
                    .setContentText(textNotification.getText())
                    .setTicker(textNotification.getText())
                    .setContentIntent(navigator.buildDeepLinkPendingIntent(getContext(), textNotification.getDlink(), PendingIntent.FLAG_CANCEL_CURRENT))
                    .setCategory("social");
        }

        // Alerts apply only when the params reason is a new message.
        applyAlerts(builder, params);
        return Functions.singleton(new NotificationResult(builder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString(R.string.system_notification_channel_name);
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @Override
    protected int getNotificationId() {
        // Fixed id, so each new system notification replaces the previous one.
        return 4;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_DEFAULT;
    }
}
