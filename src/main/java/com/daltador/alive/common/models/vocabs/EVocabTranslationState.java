/*
 * Two translation states mapped to stored integers, ENABLE as 0 and DISABLE as 1; fromValue turns
 * a stored integer back into its state.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.help_classes.EnumInfo;

@EnumInfo(isFlag = false, isInteger = true)
public enum EVocabTranslationState {
    ENABLE(0),
    DISABLE(1);

    public final int value;

    EVocabTranslationState(int value) {
        this.value = value;
    }

    /**
     * Scans values() in order; any other integer, e.g. 2, throws IllegalArgumentException instead
     * of returning null.
     */
    public static EVocabTranslationState fromValue(int value) {
        EVocabTranslationState state = null;
        for (EVocabTranslationState s : values()) {
            if (s.value == value) {
                state = s;
                break;
            }
        }
        if (state != null) {
            return state;
        } else {
            throw new IllegalArgumentException("EVocabTranslationState - fromInt");
        }
    }
}
