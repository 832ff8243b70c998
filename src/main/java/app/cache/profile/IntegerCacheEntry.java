/*
 * Caches an Integer profile value. The first get loads it through the store's getInt using the
 * full IntegerCacheDefinition, and set passes it to setIntAndNotify before caching it. Flush
 * writes the cached number back with putInt under the definition's name.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;

public class IntegerCacheEntry extends CacheEntry
{
    /**
     * Only an IntegerCacheDefinition is accepted, which the cast in load relies on.
     */
    public IntegerCacheEntry( final IntegerCacheDefinition sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    /**
     * Non-Integer values fail the cast with ClassCastException before anything is written.
     */
    @Override
    public boolean save( Object value, final ProfileStore dataStore )
    {
        return saveInteger( ( Integer ) value, dataStore );
    }

    @Override
    public boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateInteger( ( Integer ) value, dataStore );
    }

    public boolean saveInteger( final Integer stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putInt( getStorageKey(), ( stringCacheDefinition ) );

        return true;
    }

    @Override
    public Integer load( final ProfileStore dataStore )
    {
        return dataStore.getInt( ( IntegerCacheDefinition ) getDefinition() );
    }

    public boolean updateInteger( final Integer provider, final ProfileStore dataStore )
    {
        dataStore.setIntAndNotify( getStorageKey(), ( provider ) );

        return true;
    }

    /** The value, loaded from the store on first use. */
    public Integer get()
    {
        return ( Integer ) getValue();
    }

    /** Stores the value and keeps it as the cached one. */
    public void set( final Integer value )
    {
        setValue( value );
    }
}
