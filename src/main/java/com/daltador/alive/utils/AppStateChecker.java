package com.daltador.alive.utils;

import com.daltador.alive.help_classes.AppStateHelper;

/**
 * Whether the app can show video now: only while it is in the foreground.
 */
public final class AppStateChecker {
    private AppStateChecker() {
    }

    public static boolean isAvailable() {
        return AppStateHelper.getCurrentState() == AppStateHelper.STATE_FOREGROUND;
    }
}
