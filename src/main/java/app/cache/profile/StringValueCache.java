package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileSettings2;
import com.daltador.alive.entities.profile.ProfileStore;

/**
 * Stores ProfileSettings2 as its string form. toString output must be text fromJson accepts, or a
 * reload loses it.
 */
public class StringValueCache extends CacheEntry
{
    public StringValueCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( Object value, final ProfileStore dataStore )
    {
        return saveValue( ( ProfileSettings2 ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateValue( ( ProfileSettings2 ) value, dataStore );
    }

    protected boolean saveValue( final ProfileSettings2 stringCacheDefinition, final ProfileStore dataStore )
    {
        // Flush path writes with putObject. setValue goes through setAndNotify instead.
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected ProfileSettings2 load( final ProfileStore dataStore )
    {
        return ProfileSettings2.fromJson( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateValue( final ProfileSettings2 provider, final ProfileStore dataStore )
    {
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
