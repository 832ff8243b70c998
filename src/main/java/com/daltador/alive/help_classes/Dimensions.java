/*
 * An immutable pair of integer width and height, with shared ZERO, HALF and FULL values and a
 * "width;height" text form that parse reads and toString writes.
 */
package com.daltador.alive.help_classes;

import android.graphics.Rect;

import java.util.Locale;

public class Dimensions {
    public static final Dimensions ZERO = new Dimensions(0, 0);
    public static final Dimensions HALF = new Dimensions(50, 50);
    public static final Dimensions FULL = new Dimensions(100, 100);

    private final int width;
    private final int height;

    public Dimensions(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public static Dimensions parse(final String s) {
        if (s == null || s.isEmpty()) {
            return ZERO;
        }

        try {
            final String[] args = s.split(";");

            // Each part is read as a float and truncated toward zero, so "12.7;30" gives 12 by 30.
            // A missing second part or non-numeric text throws and falls back to ZERO.
            return new Dimensions(Float.valueOf(args[0]).intValue(), Float.valueOf(args[1]).intValue());

        } catch (Exception ex) {
            return ZERO;
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEmpty() {
        return getWidth() == 0 && getHeight() == 0;
    }

    public Rect toRect() {
        return new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits plain ASCII, so parse can read the output back.
        return String.format(Locale.US, "%d%s%d", getWidth(), ";", getHeight());
    }
}
