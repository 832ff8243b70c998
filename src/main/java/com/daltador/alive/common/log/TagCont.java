package com.daltador.alive.common.log;

/**
 * Both TagLog methods have empty bodies, so calls to them have no effect.
 */
public interface TagCont {

    static class TagLog {

        public static void verbose(String type, Class cls, String message) {
        }

        public static void debug(String type, Class cls, String message) {
        }
    }
}
