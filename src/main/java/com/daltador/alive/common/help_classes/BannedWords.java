/*
 * Checks user text against a word list loaded from a string-array resource and kept in a
 * SoftReference cache. validateText trims and lowercases the text, then tests for a whole-word
 * match before any plain substring match. containsRestrictedTerm tests a fixed case-insensitive
 * pattern instead.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.R;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

public class BannedWords {

    public static enum EValidationResult {
        OK,
        WORDS_EXISTS, PART_OF_TEXT;
    }

    private static SoftReference cachedWords = new SoftReference(null);

    /**
     * Reloads the array whenever the soft reference has been cleared, which the garbage collector
     * may do under memory pressure.
     */
    private static String[] loadWords() {
        String[] words = (String[]) cachedWords.get();
        if (words == null) {
            words = ContextHelper.getStringArray(R.array.transition_effect_names);
            cachedWords = new SoftReference(words);
        }
        return words;
    }

    /**
     * For the word "cat", "My cat" gives WORDS_EXISTS through the word-boundary regex.
     * "Concatenate" fails that regex but contains "cat", so it gives PART_OF_TEXT. Empty or blank
     * text gives OK without loading the words.
     */
    public static EValidationResult validateText(String text) {
        EValidationResult result = EValidationResult.OK;
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        String normalizedText = text.trim().toLowerCase();
        if (TextUtils.isEmpty(normalizedText)) {
            return result;
        }
        String[] words = loadWords();
        int length = words.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (Pattern.compile(String.format("\\b(%s)\\b", escapeWildcard(words[i]))).matcher(normalizedText).find()) {
                result = EValidationResult.WORDS_EXISTS;
                break;
            } else {
                i++;
            }
        }
        if (result != EValidationResult.OK) {
            return result;
        }
        for (String contains : words) {
            if (normalizedText.contains(contains)) {
                return EValidationResult.PART_OF_TEXT;
            }
        }
        return result;
    }

    /**
     * A null text throws from the matcher, so callers must pass a string.
     */
    public static boolean containsRestrictedTerm(String text) {
        return Pattern.compile("(sample *chat|example *chat|LP|HP|中国群)", Pattern.CASE_INSENSITIVE).matcher(text).find();
    }

    /**
     * Escapes only asterisks, so they match literally inside the word pattern.
     */
    private static String escapeWildcard(String value) {
        return value.replace("*", "\\*");
    }
}
