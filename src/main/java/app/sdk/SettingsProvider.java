/*
 * Supplies the shared SettingsStore through its holder, so SdkManager's lazy settings field
 * obtains it only on first access.
 */
package app.sdk;

import app.settings.SettingsStore;

import kotlin.jvm.internal.Lambda;

final class SettingsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    SettingsProvider() {
        super(0);
    }

    @Override
    public final SettingsStore invoke() {
        return SettingsStore.holder.getInstance();
    }
}
