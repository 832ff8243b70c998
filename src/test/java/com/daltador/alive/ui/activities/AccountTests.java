package com.daltador.alive.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account screen tests. */
final class AccountTests {
    private AccountTests() {
    }

    /** Robolectric's networks carry no link properties; a device's always do (the sign-in bodies read them). */
    static void deviceNetworks() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (Network network : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(network, new LinkProperties());
        }
    }

    /** A tap as a user makes it: not within the half second in which the screens drop repeated taps. */
    static void tap(View view) {
        long start = System.currentTimeMillis();
        TestApi.await(() -> System.currentTimeMillis() - start > 500);
        view.performClick();
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }
}
