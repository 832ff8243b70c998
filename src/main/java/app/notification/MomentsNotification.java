/*
 * Builds social-activity notifications (follows, likes, comments, mentions, moment payments) from
 * the IUserSummary that params.getTarget() returns. A null target raises
 * NotificationResetException with id 101. Otherwise a splash-activity pending intent for the
 * summary type's moments notice URL is built, along with text from buildMessage. Both go into a
 * big-text notification with applyAlerts applied, returned as one result with id 101. The MOMENTS
 * channel is created with no importance when the account's chat-push flag is 0.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.servers.notifications.NotificationResetException;
import com.daltador.alive.ui.activities.ActivitySplash;

import java.util.List;

import app.core.ServiceLocator;
import app.model2.IUserSummary;

@SuppressWarnings("ConstantConditions")
public class MomentsNotification extends BaseNotification {
    MomentsNotification(final Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.MOMENTS);
    }

    /**
     * Same tap-target rules as in LivesNotification. A non-empty deep link opens ActivitySplash as
     * a VIEW intent with that link as data; otherwise it is a MAIN/LAUNCHER start. The context is
     * the current activity or the application context. Immutable on Android 12 and later,
     * cancel-current before that.
     */
    private PendingIntent launchIntent(String dlink) {
        Context context = ProgramControllerHelper.getController().getCurrentActivity();
        if (context == null) {
            context = ContextHelper.getContext();
        }
        Intent intent = new Intent(context, ActivitySplash.class);

        if(!StringHelper.isNullOrEmpty(dlink)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(Uri.parse(dlink));
        }
        else {
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
        }

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
                        : stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Each known type fills its template with the user name. For example, type 2 fills
     * commented_on_your_moment. Type 15 puts the name before the payment text. Any unlisted type,
     * such as 3 or 4, gives an empty string, while still getting a tap target.
     */
    private static String buildMessage(IUserSummary summary) {
        switch (summary.getType()) {
            case 0:
                return String.format(ContextHelper.getString(R.string.is_now_following_you), summary.getUserName());

            case 1:
                return String.format(ContextHelper.getString(R.string.liked_your_moment),  summary.getUserName());

            case 2:
                return String.format(ContextHelper.getString(R.string.commented_on_your_moment), summary.getUserName());

            case 6:
                return String.format(ContextHelper.getString(R.string.user_reply_in_comment), summary.getUserName());

            case 5:
                return String.format(ContextHelper.getString(R.string.user_mention_in_moment), summary.getUserName());

            case 10:
                return String.format(ContextHelper.getString(R.string.user_mention_in_comment), summary.getUserName());

            case 15:
                return String.format("%s %s", summary.getUserName(), ContextHelper.getString(R.string.moment_payment_notification));

            default:
                return "";
        }
    }

    @Override
    public List<NotificationResult> createResults(NotificationParams params) {
        return Functions.singleton(new NotificationResult(getNotificationId()));
    }

    @Override
    List<NotificationResult> buildNotification(NotificationParams params) throws NotificationResetException {
        IUserSummary summary = params.getTarget();
        if(summary == null) {
            // Without a target there is nothing to describe, so the id is reported through the
            // reset exception.
            throw new NotificationResetException(getNotificationId());

        } else {
            // The tap target depends only on the summary type, not on the text built next.
            PendingIntent pendingIntent = launchIntent(DeepLinkNavigator.getMomentsNoticeUrl(summary.getType()));
            String text = buildMessage(summary);
            androidx.core.app.NotificationCompat.Builder builder = newBuilder()
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getString(R.string.hello_pal))
                    .setCategory("msg")
                    .setContentText(text);

            androidx.core.app.NotificationCompat.BigTextStyle mNotificationStyle = new androidx.core.app.NotificationCompat.BigTextStyle(builder);
            mNotificationStyle.bigText(text);
            mNotificationStyle.setBigContentTitle(getString(R.string.hello_pal));
            builder.setStyle(mNotificationStyle);
            applyAlerts(builder, params);
            return Functions.singleton(new NotificationResult(builder.build(), getNotificationId()));
        }
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString(R.string.moments_notification_channel_name);
        FullProfileDetails account = params.getUser().getAccount();
        // The moments channel follows the same chat-push account flag as the lives channel. With
        // no account, or a non-zero flag, importance is DEFAULT; 0 gives IMPORTANCE_NONE.
        int importance = account==null || account.getNotifyChatPush()!=0
                            ? NotificationManager.IMPORTANCE_DEFAULT
                            : NotificationManager.IMPORTANCE_NONE;
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), name, importance);
    }

    @Override
    protected int getNotificationId() {
        // Fixed id, so a newer moments notification replaces the previous one.
        return 101;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_DEFAULT;
    }
}
