/*
 * Routes notification params to one of nine handlers, created once in the constructor, and posts
 * or cancels through the system NotificationManager. findChannel picks the first handler whose
 * isForChannel accepts the params and configures its channel on Android O and later.
 * showNotifications drops null params and any request that falls in the user's quiet hours, then
 * posts every built result. firstNotification builds the same way but returns the first result
 * without posting it. A NotificationResetException becomes a cancel of the ids it carries, and
 * other exceptions inside the try blocks are logged.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.core.ServiceLocator;

import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.servers.notifications.NotificationChannelNotFoundException;
import com.daltador.alive.servers.notifications.NotificationResetException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationDispatcherImpl implements NotificationDispatcher {
    private Context context;
    /**
     * Handlers in lookup order: the first one that accepts the params wins, so if two could match,
     * the earlier one in the list is used.
     */
    private List<BaseNotification> channels;
    private ServiceLocator settings;

    public NotificationDispatcherImpl(Context aContext, ServiceLocator aSettings) {
        this.channels = new ArrayList<>();
        this.context = aContext;
        this.settings = aSettings;
        this.channels.add(new ChatNotification(this.context, this.settings));
        this.channels.add(new GameChatNotification(this.context, this.settings));
        this.channels.add(new CallNotification(this.context, this.settings));
        this.channels.add(new MomentsNotification(this.context, this.settings));
        this.channels.add(new SystemNotification(this.context, this.settings));
        this.channels.add(new RewardsNotification(this.context, this.settings));
        this.channels.add(new WalletNotification(this.context, this.settings));
        this.channels.add(new LivesNotification(this.context, this.settings));
        this.channels.add(new UpdateNotification(this.context, this.settings));
    }

    /**
     * Cancels each id through the untagged cancel(id). A null array or a missing manager does
     * nothing, and failures are only logged.
     */
    private void cancelIds(int... ids) {
        try {
            NotificationManager manager = getManager();
            if (manager != null && ids != null) {
                for (int id : ids) {
                    manager.cancel(id);
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Linear scan. When no handler accepts, it throws NotificationChannelNotFoundException, which
     * each caller's catch block logs.
     */
    private BaseNotification findChannel(NotificationParams notification) throws NotificationChannelNotFoundException {
        for (BaseNotification channel : this.channels) {
            if (channel.isForChannel(notification)) {
                // Notification channels exist only from API 26, so channel configuration is
                // skipped on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channel.configureChannel(notification);
                }
                return channel;
            }
        }
        throw new NotificationChannelNotFoundException();
    }

    private NotificationManager getManager() {
        return (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Quiet hours are stored as minutes of the day and may wrap past midnight.
    private boolean isQuietHours(NotificationParams aParams) {
        FullProfileDetails profile = aParams.getUser().getAccount();
        boolean result = false;
        // With no account details there are no quiet hours.
        if (profile == null) {
            return false;
        }
        // Quiet hours are checked only when the account's age is nonzero; with age 0 the result
        // stays false.
        if (profile.getAge() != 0) {
            int from = profile.getNotDisturbDateFrom();
            int to = profile.getNotDisturbDateTo();
            Calendar c = Calendar.getInstance();
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, giving minutes since midnight;
            // for example, 22:30 gives 1350.
            int moment = (c.get(11) * 60) + c.get(12);
            // Same-day window, start inclusive and end exclusive. For example, 60 to 480 covers
            // 01:00 up to 07:59, and equal bounds cover nothing.
            if (from <= to) {
                if (moment >= from && moment < to) {
                    result = true;
                }
            } else {
                // Window that wraps past midnight. For example, with from 1320 and to 420, both
                // 23:00 (1380) and 06:00 (360) count as quiet, while 12:00 (720) does not.
                if (moment <= to || moment > from) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public void cancelAll() {
        try {
            NotificationManager manager = getManager();
            if (manager != null) {
                manager.cancelAll();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Asks the matching handler for the keys of what it would post, without building anything, and
     * cancels each key. Any failure, including an empty batch's reset exception or a missing
     * handler, is logged rather than turned into a cancel.
     */
    @Override
    public void cancelNotifications(NotificationParams notification) {
        try {
            BaseNotification channel = findChannel(notification);
            List<NotificationResult> results = channel.createResults(notification);
            NotificationManager manager = getManager();
            if (manager != null) {
                for (NotificationResult result : results) {
                    // The Android cancel(tag, id) signature takes getText() as the tag and
                    // getType() as the id.
                    manager.cancel(result.getText(), result.getType());
                }
            }
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
    }

    @Override
    public void showNotifications(NotificationParams notification) {
        if (notification == null) {
            return;
        }
        // Quiet hours suppress posting entirely; nothing already shown is cancelled.
        if (isQuietHours(notification)) {
            return;
        }
        try {
            // All results are built before any is posted, so a failure while building posts
            // nothing.
            List<NotificationResult> results = findChannel(notification).buildNotification(notification);
            NotificationManager manager = getManager();
            if (manager != null) {
                for (NotificationResult result : results) {
                    // Posting again with the same tag and id replaces the earlier notification
                    // instead of adding a new one.
                    manager.notify(result.getText(), result.getType(), result.getNotification());
                }
            }
        } catch (NotificationResetException e) {
            cancelIds(e.getIds());
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
    }

    /**
     * Unlike showNotifications, this skips the quiet-hours check and posts nothing. It returns
     * null for null params, an empty result list or any failure.
     */
    @Override
    public NotificationResult firstNotification(NotificationParams notification) {
        if (notification == null) {
            return null;
        }
        try {
            List<NotificationResult> items = findChannel(notification).buildNotification(notification);
            for (NotificationResult item : items) {
                return item;
            }
        } catch (NotificationResetException e) {
            cancelIds(e.getIds());
        } catch (Exception e) {
            LogHelper.fatal2(e);
        }
        return null;
    }
}
