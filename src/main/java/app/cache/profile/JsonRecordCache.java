/*
 * Reads a ProfileFlags value from the JSON object stored under the entry's storage key, building
 * it with the ProfileFlags JSON constructor. The value is exposed through get, which loads once
 * and then returns the cached instance until reset.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileFlags;
import com.daltador.alive.entities.profile.ProfileStore;

import org.json.JSONObject;

public class JsonRecordCache extends CacheEntry
{
    public JsonRecordCache( final ProfileKey cacheDefinition, final ProfileStore dataStore )
    {
        super( cacheDefinition, dataStore );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveRecord( ( ProfileFlags ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateRecord( ( ProfileFlags ) value, dataStore );
    }

    protected boolean saveRecord( final ProfileFlags profileFlags, final ProfileStore dataStore )
    {
        return true;
    }

    @Override
    protected ProfileFlags load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // When the store has no object for the key, the definition's default is used; it must be a
        // ProfileFlags or null, or the cast throws ClassCastException.
        return jsonObject == null ? ( ProfileFlags ) getDefinition().getDefaultValue() : new ProfileFlags(
                jsonObject );
    }

    protected boolean updateRecord( final ProfileFlags profileFlags, final ProfileStore dataStore )
    {
        return true;
    }

    /** The value, loaded from the store on first use. */
    public ProfileFlags get()
    {
        return ( ProfileFlags ) getValue();
    }
}
