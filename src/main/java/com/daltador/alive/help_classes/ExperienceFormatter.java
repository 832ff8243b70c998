package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.R;

/**
 * Names the level of a language that a user rated from 1 to 5 stars. Other ratings give an empty
 * text.
 */
public final class ExperienceFormatter {

    private ExperienceFormatter() {
    }

    public static String format(int rating, Context context) {
        switch (rating) {
            case 1:
                return context.getString(R.string.language_experience_beginner);
            case 2:
                return context.getString(R.string.language_experience_elementary);
            case 3:
                return context.getString(R.string.language_experience_intermediate);
            case 4:
                return context.getString(R.string.language_experience_advanced);
            case 5:
                return context.getString(R.string.language_experience_fluent);
            default:
                return "";
        }
    }
}
