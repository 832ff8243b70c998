/*
 * Static logging entry points by topic and level; every method body is empty, so calls have no
 * effect.
 */
package com.daltador.alive.common.log;

public class LogUtils {
    public static void verbose(String topic, String message) {
    }

    public static void debug(String topic, String message) {
    }

    public static void info(String topic, String message) {
    }

    public static void warning(String topic, String message) {
    }
}
