package com.daltador.alive.common.help_classes;

import app.core.RequestRunner;
import app.chat.ProfileCallbacks;

/**
 * The app-wide services the profile and chat code reach without a session at hand: the local
 * profile store and the runner of REST requests. The application registers them at start
 * (setServices) before any profile is opened.
 */
public class AppEnvironment {

    /** The services the environment hands out. */
    public interface IServices {
        ProfileCallbacks getDataStore();

        RequestRunner getRestApi();
    }

    private static final AppEnvironment instance = new AppEnvironment();

    private volatile IServices services;

    public static AppEnvironment getInstance() {
        return instance;
    }

    public IServices getServices() {
        return services;
    }

    public void setServices(IServices services) {
        this.services = services;
    }
}
