package com.daltador.alive.help_classes.attach_phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the local broadcast that the phone verification session sends when its state changes.
 */
public abstract class HPAuthPhoneReceiver extends BroadcastReceiver {

    /**
     * The action that VerificationSessionBase broadcasts.
     */
    public static final String ACTION_SESSION_CHANGED = "authPhone.sessionChanged";

    public IntentFilter getFilter() {
        return new IntentFilter(ACTION_SESSION_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SESSION_CHANGED.equals(intent.getAction())) {
            onAuthUpdate();
        }
    }

    public abstract void onAuthUpdate();
}
