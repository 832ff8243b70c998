package app.phrase;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The payload sources of one account, made on first use and kept per payload index.
 */
public class PhraseSourceCache {
    private final UserSessionContext session;
    private final Map<Integer, PhrasePayloadSource> sources = new HashMap<>();

    public PhraseSourceCache(UserSessionContext session) {
        this.session = session;
    }

    public synchronized PhrasePayloadSource getPayloadSource(int index) {
        PhrasePayloadSource source = sources.get(index);
        if (source == null) {
            source = new PhrasePayloadSource(session, index);
            sources.put(index, source);
        }
        return source;
    }
}
