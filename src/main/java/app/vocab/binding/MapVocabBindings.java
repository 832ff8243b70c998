/*
 * Plain HashMap from property to meaning. lookup ignores the session and returns null for unknown
 * properties, and a later put replaces the earlier meaning.
 */
package app.vocab.binding;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.HashMap;
import java.util.Map;

public class MapVocabBindings implements VocabBindings {
    private final Map<String, String> bindings = new HashMap();

    @Override
    public String lookup(String property, UserSessionContext environment) {
        return this.bindings.get(property);
    }

    @Override
    public void putVocabBinding(String property, String meaning) {
        this.bindings.put(property, meaning);
    }
}
