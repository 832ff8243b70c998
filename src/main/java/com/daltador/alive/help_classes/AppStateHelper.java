package com.daltador.alive.help_classes;

import com.daltador.alive.AppLifecycleTracker;

/**
 * The state of the app as the activity callbacks last saw it: in the foreground or not.
 */
public final class AppStateHelper {
    public static final int STATE_BACKGROUND = 0;
    public static final int STATE_FOREGROUND = 1;

    private AppStateHelper() {
    }

    public static int getCurrentState() {
        return AppLifecycleTracker.isForeground() ? STATE_FOREGROUND : STATE_BACKGROUND;
    }
}
