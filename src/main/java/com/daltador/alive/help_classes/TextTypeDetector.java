/*
 * Builds a MessageFlags bit set that describes a message text. Smile tags are counted first. A
 * text made only of smile tags and spacePattern matches gets FLAG_2 for one tag or FLAG_64 for
 * several, and mixed text gets FLAG_8. Only when neither smile-only flag is set does the method
 * add FLAG_16 for style blocks, FLAG_1 for web URLs and FLAG_32 for email addresses.
 */
package com.daltador.alive.help_classes;

import android.util.Patterns;

import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import java.util.regex.Pattern;

import analysis.TextAnalyzer;
import app.chat.entries.MessageFlags;
import app.chat.smiles.SmileSpanCreator;

public abstract class TextTypeDetector implements TextAnalyzer {

    public static int detectContentType(String text) {
        int type = MessageFlags.DEFAULT.getValue();

        Pattern smileTagPattern = SmileSpanCreator.tagPattern;
        int smileTagsCount = TextFormatter.count(text, smileTagPattern);
        if (smileTagsCount > 0) {
            int spaceFreeTagsCount = TextFormatter.count(text, SmileSpanCreator.spacePattern);
            // Each smile tag counts as 7 characters and each spacePattern match as 1. For example,
            // a 15-character text with 2 tags and 1 match gives 1 + 2*7 = 15, so it gets FLAG_64.
            if (spaceFreeTagsCount + smileTagsCount * 7 == text.length()) {
                if (smileTagsCount > 1) {
                    type |= MessageFlags.FLAG_64.getValue();
                } else {
                    type |= MessageFlags.FLAG_2.getValue();
                }
            } else {
                type |= MessageFlags.FLAG_8.getValue();
            }
        }

        // Smile-only texts skip the style, URL and email scans, so they never carry FLAG_16,
        // FLAG_1 or FLAG_32.
        if ((type & (MessageFlags.FLAG_2.getValue() | MessageFlags.FLAG_64.getValue())) == 0) {

            Pattern pattern = StyleSpanCreator.styleBlockPattern;
            boolean contains = TextFormatter.contains(text, pattern);
            if (contains) {
                type |= MessageFlags.FLAG_16.getValue();
            }

            if (TextFormatter.contains(text, Patterns.WEB_URL)) {
                type |= MessageFlags.FLAG_1.getValue();
            }

            if (TextFormatter.contains(text, Patterns.EMAIL_ADDRESS)) {
                type |= MessageFlags.FLAG_32.getValue();
            }
        }

        return type;
    }
}
