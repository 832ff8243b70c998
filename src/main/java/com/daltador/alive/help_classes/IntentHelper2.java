/*
 * Static hooks that take an Intent and return without reading or changing it.
 */
package com.daltador.alive.help_classes;

import android.content.Intent;

public abstract class IntentHelper2 {
    public static void attachLaunchFlags(final Intent intent) {
    }

    public static void attachExtras(Intent intent) {
    }
}
