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

/**
 * Id 6. IMPORTANCE_HIGH governs on devices with channels; PRIORITY_HIGH covers releases before
 * channels.
 */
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
        // Has no content intent and empty text. params is read only by applyAlerts.
        y.o_2.e_2 builder = newBuilder()
                .m(getString(R.string.hello_pal))
                .h("msg")
                .l("");

        y.o_2.c_2 mNotificationStyle = new y.o_2.c_2(builder);
        mNotificationStyle.h("");
        mNotificationStyle.i(getString(R.string.hello_pal));
        builder.B(mNotificationStyle);

        applyAlerts(builder, params);
        return Functions.singleton(new NotificationResult(builder.b(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams params) {
        String name  = ContextHelper.getString2(R.string.wallet_notification_channel_name);
        TouchUtils.prepare();
        return NotificationChannelFactory.createChannel(getChannelId(), name, NotificationManager.IMPORTANCE_HIGH);
    }

    @Override
    protected int getNotificationId() {
        return 6;
    }

    @Override
    int getBuilderFlags() {
        return Notification.PRIORITY_HIGH;
    }
}
