/*
 * Callback pair for receiving option bundles and writing state into an outgoing bundle.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle options);
    void onBundleSaved(Bundle outState);
}
