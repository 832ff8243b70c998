/*
 * Lookup for the shared services; AppContainer implements it and passes itself to the services it
 * builds so they can reach one another.
 */
package app.core;

import app.catalog2.ContentRepository;
import app.chat.ProfileCallbacks;
import app.notification.NotificationDispatcher;
import probe.ServiceRequester;

import com.daltador.alive.hp_interfaces.TaskScheduler;

public interface ServiceLocator {
    ServiceRequester getStorage();

    NotificationDispatcher getMedia();

    RequestRunner getRequestRunner();

    ProfileCallbacks getAnalytics();

    SettingsStore getSettings();

    TaskScheduler getInterfaces();

    ContentRepository getNetwork();
}
