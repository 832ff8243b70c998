/*
 * Maps a property name to a vocab meaning; lookup receives the session so an implementation can
 * consult it.
 */
package app.vocab.binding;

import com.daltador.alive.entities.profile.UserSessionContext;

public interface VocabBindings {
    String lookup(String property, UserSessionContext environment);

    void putVocabBinding(String property, String meaning);
}
