/*
 * Loads a SupportInfo by constructing it from the JSON object stored under the entry's storage
 * key, and otherwise returns the definition's default value. CacheEntry then keeps whichever
 * result was produced until reset.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.SupportInfo;

import org.json.JSONObject;

public class ProfileDetailsCache extends CacheEntry
{
    public ProfileDetailsCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        // Values passed to flush or setValue must be SupportInfo instances or null, or the cast
        // throws ClassCastException.
        return saveDetails( ( SupportInfo ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateDetails( ( SupportInfo ) value, dataStore );
    }

    protected boolean saveDetails( final SupportInfo stringCacheDefinition, final ProfileStore dataStore )
    {
        return true;
    }

    @Override
    protected SupportInfo load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // Returning the default still counts as loaded, so a later getValue does not query the
        // store again.
        return jsonObject == null ? ( SupportInfo ) getDefinition().getDefaultValue() : new SupportInfo( jsonObject );
    }

    protected boolean updateDetails( final SupportInfo provider, final ProfileStore dataStore )
    {
        return true;
    }
}
