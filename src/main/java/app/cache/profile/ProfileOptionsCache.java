/*
 * Turns the JSON object stored under the entry's key into a ProvidersEntity, falling back to the
 * definition's default when the key holds no object. CacheEntry keeps whichever result was
 * produced until reset.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.ProvidersEntity;

import org.json.JSONObject;

public class ProfileOptionsCache extends CacheEntry
{
    public ProfileOptionsCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveOptions( ( ProvidersEntity ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateOptions( ( ProvidersEntity ) value, dataStore );
    }

    protected boolean saveOptions( final ProvidersEntity stringCacheDefinition, final ProfileStore dataStore )
    {
        return true;
    }

    @Override
    protected ProvidersEntity load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // The default must be a ProvidersEntity or null, since the cast throws otherwise; a null
        // default makes getValue return null and toString print an empty JSON object.
        return jsonObject == null ? ( ProvidersEntity ) getDefinition().getDefaultValue() :
               new ProvidersEntity( jsonObject );
    }

    protected boolean updateOptions( final ProvidersEntity provider, final ProfileStore dataStore )
    {
        return true;
    }
}
