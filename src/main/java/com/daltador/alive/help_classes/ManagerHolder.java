/*
 * Keeps one lazily made AppSettings. The first getManager call creates it and runs load, and later
 * calls return that same loaded object.
 */
package com.daltador.alive.help_classes;

public class ManagerHolder {
    private AppSettings manager;
    private static ManagerHolder instance;

    public static ManagerHolder getInstance() {
        if (instance == null)
            instance = new ManagerHolder();
        return instance;
    }

    public static AppSettings getManager() {
        if (getInstance().manager == null) {
            getInstance().manager = new AppSettings();
            getInstance().manager.load();
        }
        return getInstance().manager;
    }
}
