/*
 * Stores an id through AppConfig: reads go to AppConfig's local store, while writes go through
 * AppConfig's own setStoredId.
 */
package app.core;

import android.content.Context;

import app.core2.AppConfig;

public class SettingsAccessor implements SettingsStore {
    private Context context;
    private ServiceLocator container;

    public SettingsAccessor(Context context, ServiceLocator container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public int getStoredId() { { return AppConfig.getInstance().getLocalStore().getStoredId(); } }

    /**
     * Queries the same local store as getStoredId on every call; this object keeps no copy.
     */
    @Override
    public boolean isStored() { { return AppConfig.getInstance().getLocalStore().isStored(); } }

    @Override
    public void setStoredId(int id) { AppConfig.getInstance().setStoredId(id);  }
}
