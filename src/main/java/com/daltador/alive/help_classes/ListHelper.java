package com.daltador.alive.help_classes;

import java.util.List;

/**
 * Helpers for lists.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /**
     * Two lists are equal when both are null, or both hold equal items in the same order.
     */
    public static boolean areEqual(List a, List b) {
        return a == null ? b == null : a.equals(b);
    }
}
