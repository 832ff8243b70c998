/*
 * Foreground service that opens a floating room window from values in the start intent. On API 26
 * and above it needs a NotificationResult from the media container; when none is created it
 * returns before showing the window, otherwise it enters the foreground with that notification.
 * The window is given the service as its context together with the UserId, Id, RoomId and Image
 * extras, where missing numeric extras default to 0.
 */
package com.daltador.alive.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleService;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.servers.push.TextNotification;
import com.daltador.alive.ui.dialogs.FloatingRoomWindow;

import app.core.AppContainer;
import app.notification.NotificationParams;
import app.notification.NotificationResult;
import app.notification.NotificationType;

public class RoomWindowService extends LifecycleService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {


            String userId = intent.getStringExtra("UserId");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationParams params = NotificationParams.create(CurrentSession.getOrCreateUser(userId), NotificationType.SYSTEM).setTextNotification(new TextNotification(ContextHelper.getString(R.string.open_floating_window)));
                NotificationResult result = AppContainer.getInstance().getMedia().createNotification(params);
                if (result == null) {
                    return super.onStartCommand(intent, flags, startId);
                }

                startForeground(result.getType(), result.getNotification());
            }


            int id = intent.getIntExtra("Id", 0);
            long roomId = intent.getLongExtra("RoomId", 0);
            String image = intent.getStringExtra("Image");


            // The window is shown through this service's WindowManager, and the service keeps no
            // reference to it after show returns.
            FloatingRoomWindow floatingWindow = new FloatingRoomWindow(this, userId, id, roomId, image);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            floatingWindow.show(windowManager);


        }


        return super.onStartCommand(intent, flags, startId);
    }


}
