package com.daltador.alive.common.help_classes;

import android.graphics.Typeface;

/**
 * The fonts the app's text views use (the Roboto family, as the platform provides it).
 */
public final class FontHelper {

    public enum EFont {
        ROBOTO_LIGHT("sans-serif-light", Typeface.NORMAL),
        ROBOTO_REGULAR("sans-serif", Typeface.NORMAL),
        ROBOTO_MEDIUM("sans-serif-medium", Typeface.NORMAL),
        ROBOTO_BOLD("sans-serif", Typeface.BOLD);

        private final String family;
        private final int style;

        EFont(String family, int style) {
            this.family = family;
            this.style = style;
        }
    }

    private FontHelper() {
    }

    public static Typeface getTypeface(EFont font) {
        EFont f = font == null ? EFont.ROBOTO_REGULAR : font;
        return Typeface.create(f.family, f.style);
    }

    /** The font named by the text (its enum name, any case); fallback when it names none. */
    public static EFont parseFont(String name, EFont fallback) {
        if (name != null) {
            for (EFont font : EFont.values()) {
                if (font.name().equalsIgnoreCase(name.trim())) return font;
            }
        }
        return fallback;
    }
}
