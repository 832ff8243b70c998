package app.notification;

import android.app.NotificationChannel;
import android.content.Context;

import app.core.ServiceLocator;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

/**
 * Every build carries notification id 7, so a new call notification takes the same id as the
 * previous one.
 */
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
        y.o_2.e_2 aBuilder = newBuilder().m(getString(R.string.hello_pal)).h("call").l("");

        y.o_2.c_2 aBigTextStyle = new y.o_2.c_2(aBuilder);
        aBigTextStyle.h("");
        aBigTextStyle.i(getString(R.string.hello_pal));
        aBuilder.B(aBigTextStyle);
        applyAlerts(aBuilder, notification);

        return Functions.listOf(new NotificationResult(aBuilder.b(), getNotificationId()));
    }

    @Override
    public NotificationChannel createChannel(NotificationParams aParams) {
        String aName = ContextHelper.getString2(R.string.call_notification_channel_name);
        ChannelInitializer.init();
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; ChannelInitializer.init() runs
        // before the channel is created.
        return NotificationChannelFactory.createChannel(getChannelId(), aName, 4);
    }

    @Override
    protected int getNotificationId() {
        return 7;
    }

    @Override
    int getBuilderFlags() {
        return 1;
    }

}
