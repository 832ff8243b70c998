package app.vocab.binding;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Maps a mask's property name to the meaning bound to it.
 */
public interface VocabBindings {
    String lookup(String property, ProfileSession2 environment);

    void putVocabBinding(String property, String meaning);
}
