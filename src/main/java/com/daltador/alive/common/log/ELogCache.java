/*
 * Lazily created singleton that holds a list of log entries. add does nothing, so the list
 * returned by getEntries stays empty unless a caller changes it directly.
 */
package com.daltador.alive.common.log;

import java.util.ArrayList;

public class ELogCache {
    private static ELogCache instance;

    private ArrayList entries = new ArrayList();

    ELogCache() {
    }

    public static ELogCache getInstance() {
        if (instance == null)
            instance = new ELogCache();
        return instance;
    }

    public void add(String msg) {
    }

    public ArrayList getEntries() {
        return this.entries;
    }
}
