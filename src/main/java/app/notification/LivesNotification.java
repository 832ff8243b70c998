/*
 * Builds the live-stream event notification from the ChatMessage that params.getOptions() returns.
 * buildNotification picks the tap target by message type. It then sets the hello_pal title and the
 * buildMessage text in a big-text style, and adds alerts through applyAlerts. It returns one
 * result with id 1001. A missing message is reported as NotificationResetException. The LIVES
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

import app.beauty2.ChatMessage;
import app.core.ServiceLocator;

@SuppressWarnings("ConstantConditions")
public class LivesNotification extends BaseNotification {
    LivesNotification(Context context, final ServiceLocator listener) {
        super(context, listener, NotificationType.LIVES);
    }

    /**
     * A navigator bound to the notified user builds the live notice screen intent. This target is
     * used for message types 101 to 105.
     */
    private PendingIntent chatIntent(NotificationParams params) {
        DeepLinkNavigator navigator = new DeepLinkNavigator(params.getUser());
        params.getOptions();
        return navigator.buildLiveNoticePendingIntent(getContext());
    }

    /**
     * Opens playback of the sender's room, using its id, type and key. The message and its sender
     * must be non-null; buildNotification has already rejected a null message.
     */
    private PendingIntent liveIntent(NotificationParams params) {
        ChatMessage options = params.getOptions();

        return new DeepLinkNavigator(params.getUser()).
                buildLivePlayPendingIntent(getContext(),
                        options.getSender().getRoomId(),
                        options.getSender().getRoomType(),
                        options.getSender().getRoomKey());
    }

    /**
     * The current activity is preferred as the Context, with the application context as fallback.
     * A non-empty deep link gives a VIEW intent carrying the link as data. No link gives a plain
     * MAIN/LAUNCHER start of the splash activity. Android 12 and later require a mutability flag,
     * so FLAG_IMMUTABLE is used there. Earlier versions use FLAG_CANCEL_CURRENT, replacing a
     * previous matching pending intent with request code 0.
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
     * Type 1 inserts the content into the live_push_start_notice template. Types 2 and 101 to 103
     * show the content as is. Every other type, including 104 and 105, gives empty text.
     */
    private static String buildMessage(ChatMessage message) {
        switch (message.getType()) {
            case 1:
                return String.format(ContextHelper.getString(R.string.live_push_start_notice),
                        message.getMsg().getContent());

            case 2:
                return message.getMsg().getContent();

            case 101:
            case 102:
            case 103:
                return message.getMsg().getContent();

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
        final ChatMessage options = params.getOptions();
        if(options == null) {
            // A missing message cannot be rendered, so the id is reported through the reset
            // exception instead.
            throw new NotificationResetException(getNotificationId());
        } else {
            // Type 1 opens the live room. Types 101 to 105 open the live notice screen. Type 2 and
            // every other type open the splash activity with getLivesNoticeUrl(type); type 2 with
            // a null or empty URL, for example, falls back to a plain launch.
            PendingIntent pendingIntent = options.getType() == 2
                    ? launchIntent(DeepLinkNavigator.getLivesNoticeUrl(options.getType()))
                    : options.getType() == 1
                        ? liveIntent(params)
                        : options.getType() == 101
                            || options.getType() == 102
                            || options.getType() == 103
                            || options.getType() == 104
                            || options.getType() == 105
                            ? chatIntent(params)
                            : launchIntent(DeepLinkNavigator.getLivesNoticeUrl(options.getType()));
            String text = buildMessage(options);

            androidx.core.app.NotificationCompat.Builder builder = newBuilder()
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getString(R.string.hello_pal))
                    .setCategory("msg")
                    .setContentText(text);

            // The expanded view repeats the title and shows the full text, which the collapsed
            // single line may cut off.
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
        String name  = ContextHelper.getString(R.string.lives_notification_channel_name);
        FullProfileDetails account = params.getUser().getAccount();
        // With no account, or a non-zero notifyChatPush, importance is DEFAULT; a value of 0 gives
        // IMPORTANCE_NONE, and the channel then shows nothing.
        int importance = account==null || account.getNotifyChatPush()!=0
                            ? NotificationManager.IMPORTANCE_DEFAULT
                            : NotificationManager.IMPORTANCE_NONE;
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), name, importance);
    }

    @Override
    protected int getNotificationId() {
        // Id shared by every live notification, so each new one replaces the last.
        return 1001;
    }

    @Override
    int getPriority() {
        return Notification.PRIORITY_DEFAULT;
    }
}
