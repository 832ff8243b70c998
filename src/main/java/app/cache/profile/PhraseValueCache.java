/*
 * Keeps a ProfileFactory value as text. Load parses the string stored under the entry's key with
 * ProfileFactory.parse, and writes store the value's toString form: via putObject when CacheEntry
 * flushes, and via setAndNotify when setValue is called.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileFactory;
import com.daltador.alive.entities.profile.ProfileStore;

public class PhraseValueCache extends CacheEntry
{
    public PhraseValueCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        // Anything other than a ProfileFactory fails this cast with ClassCastException.
        return savePhrase( ( ProfileFactory ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updatePhrase( ( ProfileFactory ) value, dataStore );
    }

    protected boolean savePhrase( final ProfileFactory stringCacheDefinition, final ProfileStore dataStore )
    {
        // A null cached value throws NullPointerException at toString here, so flush fails for it.
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected ProfileFactory load( final ProfileStore dataStore )
    {
        return ProfileFactory.parse( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updatePhrase( final ProfileFactory provider, final ProfileStore dataStore )
    {
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
