/*
 * Broadcast receiver that tracks whether the active network is connected and tells registered
 * listeners when that flag changes. A single eager instance reads the current state when the class
 * initializes, using ContextHelper's context. Each onReceive reads the state again from the system
 * rather than from the intent. Listeners sit in a list guarded by its own lock and are called
 * while that lock is held.
 */
package com.daltador.alive.common.help_classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播接收者
 */

public class ReceiverConnectivity extends BroadcastReceiver {
    public static final ReceiverConnectivity instance = new ReceiverConnectivity();
    private final List listeners = new ArrayList();
    /**
     * Null until the first reading; after that, listeners are notified only when a new reading
     * differs.
     */
    private Boolean connected;

    public interface IConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    private ReceiverConnectivity() {
        // Field initializers run before this body, so the listener list already exists; with no
        // listeners yet, this first reading only records the state.
        refreshConnectionState(ContextHelper.getContext());
    }

    private void refreshConnectionState(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork=connectivityManager.getActiveNetworkInfo();
            notifyConnectionChanged(activeNetwork != null && activeNetwork.isConnected());
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    private void notifyConnectionChanged(boolean result) {
        if (this.connected == null || connected != result) {
            this.connected = result;
            synchronized (listeners) {
                IConnectivityListener l;
                // Iterating from the end means removing a null entry at i leaves the lower
                // indices, still unvisited, where they are.
                for (int i = listeners.size() - 1; i >= 0; --i) {
                    l = ((IConnectivityListener) listeners.get(i));
                    if (l != null) {
                        l.onConnectivityChanged(connected);
                    } else {
                        listeners.remove(i);
                    }
                }
            }
        }
    }

    public ReceiverConnectivity addListener(IConnectivityListener listener) {
        synchronized (listeners) {
            // Duplicates by equals are ignored, and returning this allows chained calls; a new
            // listener hears nothing until the next change.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshConnectionState(context);
    }
}
