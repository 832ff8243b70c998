/*
 * Keeps handlers in a map keyed by the simple class name. register replaces any earlier handler
 * whose class has the same simple name, even one from another package, and findByType returns the
 * handler stored under a class's simple name, or null.
 */
package com.daltador.alive.common.installation;

import java.util.HashMap;
import java.util.Map;

public class HandlersConnector<V> {

    private final Map handlers = new HashMap();

    public void register(Object handler) {
        String key = handler.getClass().getSimpleName();
        handlers.put(key, handler);
    }

    public Object findByType(Class type) {
        String key = type.getSimpleName();
        Object value = handlers.get(key);
        return value == null ? null : value;
    }
}
