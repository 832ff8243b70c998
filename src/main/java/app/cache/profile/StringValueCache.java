/*
 * Loads the value by passing the text from getStringValue to JsonProfileSettings.fromJson. It
 * writes the value's toString form with putObject when CacheEntry flushes, or with setAndNotify
 * when setValue is called.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.JsonProfileSettings;
import com.daltador.alive.entities.profile.ProfileStore;

/**
 * Stores JsonProfileSettings as its string form. toString output must be text fromJson accepts, or a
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
        // The cast throws ClassCastException for anything but a JsonProfileSettings, before any
        // write.
        return saveValue( ( JsonProfileSettings ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateValue( ( JsonProfileSettings ) value, dataStore );
    }

    protected boolean saveValue( final JsonProfileSettings stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected JsonProfileSettings load( final ProfileStore dataStore )
    {
        return JsonProfileSettings.fromJson( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateValue( final JsonProfileSettings provider, final ProfileStore dataStore )
    {
        // Runs before setValue caches the value; a null argument throws NullPointerException at
        // toString, so nothing is cached.
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
