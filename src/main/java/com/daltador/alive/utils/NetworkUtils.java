/*
 * Checks connectivity and gates work on it. isNetworkAvailable answers the question, and
 * runIfNetworkAvailable runs a task when it is true and shows the network_error toast otherwise.
 * checkNetwork only shows that toast when offline.
 */
package com.daltador.alive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public abstract class NetworkUtils
{

    public static boolean isNetworkAvailable(Context context)
    {

        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23, the active Network's capabilities are read. It counts as available only
        // over Wi-Fi, cellular or Ethernet, so a network with only some other transport, such as
        // Bluetooth, returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
        else
        {
            // Older releases use NetworkInfo, where a connection still being set up already counts
            // as available.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
    }

    /**
     * The task runs synchronously on the caller's thread. A null context does nothing, and a null
     * runnable with the network up also does nothing; checkNetwork relies on this.
     */
    public static void runIfNetworkAvailable(Context context, Runnable runnable)
    {
        if (context == null) return;
        if (isNetworkAvailable(context))
        {
            if (runnable != null)
                runnable.run();
        }
        else
            ContextHelper.makeToast(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    public static void checkNetwork(Context context){
        runIfNetworkAvailable(context, null);
    }

}
