package com.daltador.alive.common.help_classes.config;

import android.content.pm.ApplicationInfo;

import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Whether the app writes its diagnostic log: only in debuggable builds.
 */
public class LogConfig {
    public static final LogConfig instance = new LogConfig();

    public boolean isEnabled() {
        try {
            return (ContextHelper.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
