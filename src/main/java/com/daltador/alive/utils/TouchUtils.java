/*
 * Tests whether a touch, in raw screen coordinates, falls left or right of a view, or more than 40
 * pixels above its top.
 */
package com.daltador.alive.utils;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchUtils {
    public static boolean isTouchOutside(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // No bound is checked below the view, so a touch under it counts as inside.
        boolean result = e.getRawX() < location[0] ||
                e.getRawX() > location[0] + view.getWidth() ||
                e.getRawY() < location[1] - 40;
        return result;
    }
}
