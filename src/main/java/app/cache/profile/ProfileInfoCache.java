/*
 * Stores AccountSettings as a string. A load parses the text returned by getStringValue with
 * AccountSettings.parse, and a write stores toString: through putObject on flush and through
 * setAndNotify on setValue.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.AccountSettings;
import com.daltador.alive.entities.profile.ProfileStore;

public class ProfileInfoCache extends CacheEntry
{
    public ProfileInfoCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveInfo( ( AccountSettings ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateInfo( ( AccountSettings ) value, dataStore );
    }

    protected boolean saveInfo( final AccountSettings stringCacheDefinition, final ProfileStore dataStore )
    {
        // The stored text is what parse later receives, so toString and parse must agree for a
        // value to come back after reset.
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected AccountSettings load( final ProfileStore dataStore )
    {
        return AccountSettings.parse( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateInfo( final AccountSettings provider, final ProfileStore dataStore )
    {
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
