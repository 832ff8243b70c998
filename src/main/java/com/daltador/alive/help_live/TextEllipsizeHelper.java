/*
 * Shortens a name inside the display text once the text's measured width reaches twice widthDiff.
 */
package com.daltador.alive.help_live;

import android.widget.TextView;

public class TextEllipsizeHelper {

    public static String ellipsizeText(TextView targetTextView, String displayName, String startName, int widthDiff) {
        int widthContent = widthDiff*2;
        float widthTextName = targetTextView.getPaint().measureText(displayName);
        String newName = displayName;
        // Text narrower than 2 × widthDiff is returned untouched. Otherwise every occurrence of
        // startName longer than 6 characters becomes its first 6 plus "...", so "Alexander joined"
        // becomes "Alexan... joined".
        if (widthTextName < widthContent) {
            return newName;
        } else if (startName.length() > 6) {
            newName = newName.replace(startName, startName.substring(0, 6) + "...");
        }
        return newName;
    }
}
