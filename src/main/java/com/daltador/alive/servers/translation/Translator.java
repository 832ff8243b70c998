/*
 * Base type for translation back ends: translate returns a TranslationResult, translateText
 * returns plain text, translateAsync takes a TranslationManager2.TranslationRequest, and
 * passThrough returns its input unchanged.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public abstract class Translator extends BaseServiceHolder {

    protected Translator(UserSessionContext environment) {
        super(environment);
    }

    public abstract TranslationResult translate(String text, String from, String to);

    public abstract TranslationOutcome translateAsync(String text, String from, TranslationManager2.TranslationRequest request);

    public abstract String translateText(String what, String from, String to);

    public String passThrough(String orig) {
        return orig;
    }

}
