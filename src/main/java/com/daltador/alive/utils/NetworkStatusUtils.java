/*
 * Reports whether the device has an active network that is available, using the NetworkInfo API.
 */
package com.daltador.alive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkStatusUtils {
    public static boolean isNetworkConnected(Context context) {
        // The application context keeps the service lookup off any short-lived Activity. A missing
        // ConnectivityManager or no active network both give false.
        ConnectivityManager cm = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkConnected = false;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isNetworkConnected = activeNetwork != null && activeNetwork.isAvailable();
        }

        return isNetworkConnected;
    }
}
