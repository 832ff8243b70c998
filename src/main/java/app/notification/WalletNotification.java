/*
 * Builds the wallet notification. It has the hello_pal title, empty text and no content intent,
 * with alerts from applyAlerts. The result carries id 6, and createResults returns null. It is the
 * only builder here using PRIORITY_HIGH and an IMPORTANCE_HIGH channel.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

import app.core.ServiceLocator;

@SuppressWarnings("ConstantConditions")
public class WalletNotification extends BaseNotification {
    WalletNotification(Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.WALLET);
    }

    @Override
    public List<NotificationResult> createResults(NotificationParams params) {
        return null;
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams params) {
        // The content text and big text are both empty strings, so the title is the only visible
        // text.
        androidx.core.app.NotificationCompat.Builder builder = newBuilder()
                .setContentTitle(getString(R.string.hello_pal))
                .setCategory("msg")
                .setContentText("");

        androidx.core.app.NotificationCompat.BigTextStyle mNotificationStyle = new androidx.core.app.NotificationCompat.BigTextStyle(builder);
        mNotificationStyle.bigText("");
        mNotificationStyle.setBigContentTitle(getString(R.string.hello_pal));
        builder.setStyle(mNotificationStyle);

        applyAlerts(builder, params);
        return Functions.singleton(new NotificationResult(builder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString(R.string.wallet_notification_channel_name);
        TouchUtils.prepare();
        // High importance on the channel matches PRIORITY_HIGH from getPriority, which devices
        // without channels use instead.
        return NotificationChannelFactory.createChannel(getChannelId(), name, NotificationManager.IMPORTANCE_HIGH);
    }

    @Override
    protected int getNotificationId() {
        return 6;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_HIGH;
    }
}
