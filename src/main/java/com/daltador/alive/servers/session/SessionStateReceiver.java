/*
 * Turns broadcasts whose What extra is 1 into onSessionStateChanged calls with the State extra; a
 * missing or negative state is dropped, and subclasses cannot override onReceive.
 */
package com.daltador.alive.servers.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SessionStateReceiver extends BroadcastReceiver {
    public abstract void onSessionStateChanged(int state);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("What", -1) == 1) {
            int state = intent.getIntExtra("State", -1);
            if (state >= 0) {
                onSessionStateChanged(state);
            }
        }
    }
}
