/*
 * Keeps a UserProfile as text. Loading passes the string from getStringValue to UserProfile.parse,
 * and writing stores the value's toString form: via putObject when CacheEntry flushes, and via
 * setAndNotify when setValue is called.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.UserProfile;

public class ProfileMetaCache extends CacheEntry
{
    public ProfileMetaCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        // The cast throws ClassCastException unless the cached object is a UserProfile.
        return saveMeta( ( UserProfile ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateMeta( ( UserProfile ) value, dataStore );
    }

    protected boolean saveMeta( final UserProfile stringCacheDefinition, final ProfileStore dataStore )
    {
        dataStore.putObject( getStorageKey(), stringCacheDefinition.toString() );

        return true;
    }

    @Override
    protected UserProfile load( final ProfileStore dataStore )
    {
        return UserProfile.parse( dataStore.getStringValue( getStorageKey() ) );
    }

    protected boolean updateMeta( final UserProfile provider, final ProfileStore dataStore )
    {
        // Called from setValue before the new value is cached; a null value throws
        // NullPointerException at toString and nothing is cached.
        dataStore.setAndNotify( getStorageKey(), provider.toString() );

        return true;
    }
}
