/*
 * Maps stream type 1 to "Live"; any other value, including 0 and negatives, gives an empty string.
 */
package com.daltador.alive.help_classes;

public abstract class StreamTypeNames {
    public static String getTypeName(final int type) {
        switch (type) {
            case 1:
                return "Live";
            default:
                return "";
        }
    }
}
