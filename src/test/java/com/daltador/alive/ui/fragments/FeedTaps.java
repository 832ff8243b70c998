package com.daltador.alive.ui.fragments;

import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;

import java.lang.reflect.Field;

/**
 * The feed's double-tap guard is one object for the whole program and drops a tap on the same
 * button within a second of real time; tests start it afresh so their taps stay apart.
 */
public final class FeedTaps {
    private FeedTaps() {
    }

    public static void forget() throws Exception {
        Field instance = CheckDoubleClickUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
