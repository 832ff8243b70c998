/*
 * Access to one stored integer id and whether one is stored.
 */
package app.core;

public interface SettingsStore {
    int getStoredId();

    boolean isStored();

    void setStoredId(int id);
}
