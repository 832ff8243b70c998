/*
 * Reads a ProviderList from the JSON object stored under the entry's storage key, or uses the
 * definition's default when none exists, and hands it out through get.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.ProviderList;

import org.json.JSONObject;

public class ProfileSummaryCache extends CacheEntry
{
    public ProfileSummaryCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveSummary( ( ProviderList ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateSummary( ( ProviderList ) value, dataStore );
    }

    protected boolean saveSummary( final ProviderList stringCacheDefinition, final ProfileStore dataStore )
    {
        return true;
    }

    @Override
    protected ProviderList load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // A missing object gives the default, which is cached like a loaded value, so the store is
        // not read again until reset.
        return jsonObject == null ? ( ProviderList ) getDefinition().getDefaultValue() :
               new ProviderList( jsonObject );
    }

    protected boolean updateSummary( final ProviderList provider, final ProfileStore dataStore )
    {
        return true;
    }

    /** The value, loaded from the store on first use. */
    public ProviderList get()
    {
        // Values set through setValue pass the ProviderList cast in update before being cached, so
        // this cast holds for them too.
        return ( ProviderList ) getValue();
    }
}
