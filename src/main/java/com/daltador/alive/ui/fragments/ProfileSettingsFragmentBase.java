/*
 * Base for profile-settings fragments that talk to their host through ProfileSettingsHost. The
 * callback target is cast to that interface, and the helpers read the host's shared ProfileUpdate,
 * OR flags into it and show messages.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.entities.profile.ProfileUpdate;

import java.io.File;

import app.listing.StringCallback;

public class ProfileSettingsFragmentBase extends BaseAccountFragment {

    public interface ProfileSettingsHost {
        ProfileUpdate getProfileSettings();

        void uploadImage(File imageUri, StringCallback callback);
        void showSnackbar(CharSequence text, int duration);
        void showError(CharSequence text);
        void showText(String text);

        void refresh();
        void finishScreen();
        void dismissDialog();
        void hideLoading();
    }

    /**
     * Requires the callback target to implement ProfileSettingsHost, otherwise the cast in
     * getSettingsHost throws.
     */
    protected ProfileUpdate getProfileSettings() {
        final ProfileSettingsHost host = getSettingsHost();
        return host.getProfileSettings();
    }

    /**
     * ORs the bits into the host's settings object and keeps the existing ones; for example flags
     * 0x2 on 0x1 give 0x3.
     */
    protected void addProfileFlags(int flags) {
        final ProfileUpdate settings = getProfileSettings();
        settings.setProfileFlags(settings.getProfileFlags() | flags);
    }

    public ProfileSettingsHost getSettingsHost() {
        return (ProfileSettingsHost)
                super.getCallbackTarget();
    }

    protected void showMessage(String message) {
        final ProfileSettingsHost host = getSettingsHost();
        host.showText(message);
    }
}
