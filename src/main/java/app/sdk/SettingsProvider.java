package app.sdk;

import app.settings.SettingsStore;

import fk.k_2;

/**
 * Supplies the shared SettingsStore for SdkManager's settings delegate.
 */
final class SettingsProvider extends k_2 implements ek.a_2 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    SettingsProvider() {
        super(0);
    }

    @Override
    public final SettingsStore invoke() {
        return SettingsStore.holder.getInstance();
    }
}
