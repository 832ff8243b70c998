/*
 * Bundles two per-session services built from the same session context, a ProfileNotifier and a
 * PhoneVerificationSession. Both are created once in the constructor and the same instances are
 * returned by the getters.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.verify.PhoneVerificationSession;

public class ProfileModule extends BaseServiceHolder {
    private ProfileNotifier notifier;
    private PhoneVerificationSession helper;

    ProfileModule(UserSessionContext environment) {
        super(environment);
        notifier = new ProfileNotifier(getEnvironment());
        helper = new PhoneVerificationSession(getEnvironment());
    }

    public ProfileNotifier getNotifier() {
        return notifier;
    }

    public PhoneVerificationSession getHelper() {
        return helper;
    }
}
