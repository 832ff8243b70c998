/*
 * Converts a fixed 100 dp swipe distance to pixels once, then caches it for every later call.
 */
package com.daltador.alive.common.help_classes;

import android.content.res.Resources;


public class SwipeHelper {

    private static int threshold = - 1;

    public static int getThreshold(Resources resources) {
        // -1 marks an empty cache, and the first caller's density fixes the value: density 2.625
        // gives 262.5 + 0.5, truncated to 263.
        if (threshold == -1)
            threshold = (int) (100 * resources.getDisplayMetrics().density + 0.5f);
        return threshold;
    }
}
