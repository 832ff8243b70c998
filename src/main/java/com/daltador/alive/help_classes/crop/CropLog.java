/*
 * Sends error messages with their throwable to Android's error log under the fixed "android-crop"
 * tag.
 */
package com.daltador.alive.help_classes.crop;

import android.util.Log;

abstract class CropLog {
    public static final void logError(String message, Throwable error)
    {
        Log.e("android-crop", message, error);
    }
}
