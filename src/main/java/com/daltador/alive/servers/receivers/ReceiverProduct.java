/*
 * Broadcast receiver base class that reads the Id string extra and forwards it to
 * onProductIdReceived only when it is non-empty.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class ReceiverProduct extends BroadcastReceiver {
    /**
     * Subclasses should be registered with this filter so they receive broadcasts whose action is
     * ProductInstallation; a new filter is built on each call.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("ProductInstallation");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String id = extras.getString("Id");
        if (!TextUtils.isEmpty(id)) {
            onProductIdReceived(id);
        }
    }

    public abstract void onProductIdReceived(String string);
}
