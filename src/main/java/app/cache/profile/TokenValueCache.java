/*
 * Keeps SocialSettings as text. A load parses the string from getStringValue with
 * SocialSettings.parse, and a write stores the value's toString form: through putObject when
 * CacheEntry flushes, and through setAndNotify when setValue runs.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.SocialSettings;

public class TokenValueCache extends CacheEntry
{
    public TokenValueCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        // The cast throws ClassCastException unless the cached object is a SocialSettings.
        return saveToken( ( SocialSettings ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateToken( ( SocialSettings ) value, dataStore );
    }

    protected boolean saveToken( final SocialSettings stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected SocialSettings load( final ProfileStore dataStore )
    {
        return SocialSettings.parse( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateToken( final SocialSettings provider, final ProfileStore dataStore )
    {
        // Called from setValue before caching; a null value throws NullPointerException at
        // toString, so nothing is cached.
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
