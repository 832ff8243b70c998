/*
 * Handles app-update notices without ever building a notification. buildNotification always throws
 * NotificationResetException with id 1002. createResults returns a placeholder result holding just
 * that id. The UPDATE channel is still created, and its importance depends on the account's
 * chat-push flag.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.servers.notifications.NotificationResetException;

import java.util.List;

import app.core.ServiceLocator;

@SuppressWarnings({"ConstantConditions", "ManualMinMaxCalculation", "unused"})
public class UpdateNotification extends BaseNotification {
    UpdateNotification(Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.UPDATE);
    }

    @Override
    public List<NotificationResult> createResults(NotificationParams params) {
        return Functions.singleton(new NotificationResult(getNotificationId()));
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams params) throws NotificationResetException  {
        params.getConfig();
        // Reached for every call, so callers always receive the reset exception carrying 1002,
        // never a list.
        throw new NotificationResetException(getNotificationId());
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString(R.string.update_notification_channel_name);
        FullProfileDetails account = params.getUser().getAccount();
        // With no account, or a non-zero notifyChatPush, importance is DEFAULT; 0 gives
        // IMPORTANCE_NONE.
        int importance = account==null || account.getNotifyChatPush()!=0
                            ? NotificationManager.IMPORTANCE_DEFAULT
                            : NotificationManager.IMPORTANCE_NONE;
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), name, importance);
    }

    @Override
    protected int getNotificationId() {
        return 1002;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_DEFAULT;
    }
}
