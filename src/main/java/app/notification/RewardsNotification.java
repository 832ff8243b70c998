/*
 * Builds the daily-rewards notification. The params must carry a callback, or a
 * NotificationResetException with id 5 is thrown. The tap target comes from DeepLinkRouter for the
 * params tag. The text is a fixed string resource under the hello_pal title. createResults returns
 * null, and the REWARDS channel always uses default importance, whatever the account settings.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.servers.notifications.DeepLinkRouter;
import com.daltador.alive.servers.notifications.NotificationResetException;

import java.util.List;

import app.core.ServiceLocator;

public class RewardsNotification extends BaseNotification {
    RewardsNotification(Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.REWARDS);
    }

    /**
     * If the router builds no intents for the tag, the home screen is opened on its moments tab.
     * Otherwise all routed intents are launched together, so the last one ends up on top. The
     * pending intent is immutable on every Android version here.
     */
    private PendingIntent rewardsIntent(String tag) {
        Context context = ProgramControllerHelper.getController().getCurrentActivity();
        if (context == null) {
            context = ContextHelper.getContext();
        }
        List<Intent> intents = DeepLinkRouter.buildIntents(context, tag);
        if(intents == null) {
            return DeepLinkRouter.createHomePendingIntent(context, "tabMainMoments");
        } else {
            return PendingIntent.getActivities(context, 0, intents.toArray(new Intent[0]), PendingIntent.FLAG_IMMUTABLE);
        }
    }

    @Override
    public List<NotificationResult> createResults(NotificationParams params) {
        // Returns null, not a placeholder list.
        return null;
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams params) throws NotificationResetException {
        // The callback is only checked here; its absence cancels the notification through the
        // reset exception.
        if (params.getCallback() == null)
            throw new NotificationResetException(getNotificationId());

        PendingIntent pendingIntent = rewardsIntent(params.getTag());
        String message = getString(R.string.push_message_daily_rewards);
        androidx.core.app.NotificationCompat.Builder builder = newBuilder()
                .setContentIntent(pendingIntent)
                .setCategory("msg")
                .setContentTitle(getString(R.string.hello_pal))
                .setContentText(message);

        androidx.core.app.NotificationCompat.BigTextStyle mNotificationStyle = new androidx.core.app.NotificationCompat.BigTextStyle(builder);
        mNotificationStyle.bigText(message);
        mNotificationStyle.setBigContentTitle(getString(R.string.hello_pal));
        builder.setStyle(mNotificationStyle);
        applyAlerts(builder, params);
        return Functions.singleton(new NotificationResult(builder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString(R.string.rewards_notification_channel_name);
        TouchUtils.prepare();
        // Unlike the lives, moments and update channels, importance here does not depend on the
        // account.
        return NotificationChannelFactory.createChannel(getChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @Override
    protected int getNotificationId() {
        return 5;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_DEFAULT;
    }
}
