/*
 * Broadcast receiver base class that reads the Users string list extra and passes it, even when
 * empty, to onUsersReceived; a missing extra is ignored.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class ReceiverProfile extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> users = intent.getStringArrayListExtra("Users");
        if (users != null) {
            onUsersReceived(users);
        }
    }

    public abstract void onUsersReceived(List profileId);
}
