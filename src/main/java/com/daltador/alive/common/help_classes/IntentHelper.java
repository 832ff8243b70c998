/*
 * Answers whether an intent can be handled; the check returns true for every context and intent
 * without looking at either.
 */
package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {
    public static boolean canHandleIntent(Context context, Intent intent) {
        return true;
    }
}
