/*
 * Keeps a UserStatus profile value as text. The store's string under the entry's key is turned
 * back into a UserStatus with parse, and writes store the value's toString form: through putObject
 * when CacheEntry flushes, and through setAndNotify when setValue runs.
 */
package app.cache.profile;

import app.listing.UserStatus;

import com.daltador.alive.entities.profile.ProfileStore;

public class CodedValueCache extends CacheEntry
{
    public CodedValueCache( final ProfileKey definition, final ProfileStore dataStore )
    {
        super( definition, dataStore );
    }

    /**
     * Called from flush with the cached object; the cast throws ClassCastException for anything
     * but a UserStatus.
     */
    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveCode( ( UserStatus ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateCode( ( UserStatus ) value, dataStore );
    }

    protected boolean saveCode( final UserStatus stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected UserStatus load( final ProfileStore dataStore )
    {
        return UserStatus.parse( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateCode( final UserStatus provider, final ProfileStore dataStore )
    {
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
