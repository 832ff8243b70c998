/*
 * Contract for items that offer localized text, the text to translate, and a slot for a stored
 * ModelTranslation.
 */
package com.daltador.alive.servers.translation;

import android.util.Pair;

import com.daltador.alive.models.ModelTranslation;

public interface LocalizedTranslatable {
    Pair getLocalizedText(String language);

    String getLocalizedText();

    String getTranslateText();

    boolean isLocalized();

    void setTranslation(ModelTranslation modelTranslation);
}
