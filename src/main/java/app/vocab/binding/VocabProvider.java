/*
 * Holds two resolvers for one session: one over ConcurrentVocabBindings, which can fall back to
 * the account, and one over a plain map. Each getter creates its resolver on first call and
 * returns that same instance afterwards. The two resolvers keep separate bindings and caches.
 */
package app.vocab.binding;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public class VocabProvider extends BaseServiceHolder {
    private VocabMaskResolver mapResolver;
    private VocabMaskResolver concurrentResolver;

    public VocabProvider(UserSessionContext environment) {
        super(environment);
    }

    private VocabMaskResolver createConcurrentResolver() {
        return new VocabMaskResolver(getEnvironment(), new ConcurrentVocabBindings());
    }

    private VocabMaskResolver createMapResolver() {
        return new VocabMaskResolver(getEnvironment(), new MapVocabBindings());
    }

    public VocabMaskResolver getConcurrentResolver() {
        if (this.concurrentResolver == null) {
            this.concurrentResolver = createConcurrentResolver();
        }
        return this.concurrentResolver;
    }

    public VocabMaskResolver getMapResolver() {
        if (this.mapResolver == null) {
            this.mapResolver = createMapResolver();
        }
        return this.mapResolver;
    }
}
