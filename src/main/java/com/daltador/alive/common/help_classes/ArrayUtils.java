/*
 * Returns a subList view of at most limit leading items; null or empty lists come back as given.
 */
package com.daltador.alive.common.help_classes;

import java.util.List;

public class ArrayUtils {
    public static List limit(List items, int limit) {
        return items != null && !items.isEmpty() ? items.subList(0, items.size() < limit ? items.size() : limit) : items;
    }
}
