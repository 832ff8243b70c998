/*
 * Caches a String profile value. Get loads it once through the store's getString with the whole
 * StringCacheDefinition, and set writes it through setAndNotify and then caches it. Flush puts the
 * cached string back with putObject under the definition's name.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;

public class StringCacheEntry extends CacheEntry
{
    /**
     * Requires a StringCacheDefinition because load casts the definition back to that type.
     */
    public StringCacheEntry( final StringCacheDefinition sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    public boolean save( Object value, final ProfileStore dataStore )
    {
        // Non-String values throw ClassCastException at this cast.
        return saveString( ( String ) value, dataStore );
    }

    @Override
    public boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateString( ( String ) value, dataStore );
    }

    public boolean saveString( final String stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putObject( getStorageKey(), stringCacheDefinition );

        return true;
    }

    @Override
    public String load( final ProfileStore dataStore )
    {
        return dataStore.getString( ( StringCacheDefinition ) getDefinition() );
    }

    public boolean updateString( final String provider, final ProfileStore dataStore )
    {
        dataStore.setAndNotify( getStorageKey(), provider );

        return true;
    }

    /** The value, loaded from the store on first use. */
    public String get()
    {
        return ( String ) getValue();
    }

    /** Stores the value and keeps it as the cached one. */
    public void set( final String value )
    {
        setValue( value );
    }
}
