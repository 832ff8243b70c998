/*
 * Caches ProfileSettings stored as a JSON object under the entry's storage key. The first get
 * builds the value with the ProfileSettings JSON constructor, or takes the definition's default
 * when no object is stored. Set serializes the value with toJson and writes it through
 * setAndNotify before caching it, and flush writes the cached value through putObject.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileSettings;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class SerializableRecordCache extends CacheEntry
{
    public SerializableRecordCache( final ProfileKey cacheDefinition, final ProfileStore dataStore )
    {
        super( cacheDefinition, dataStore );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveRecord( ( ProfileSettings ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateRecord( ( ProfileSettings ) value, dataStore );
    }

    protected boolean saveRecord( final ProfileSettings stringCacheDefinition, final ProfileStore dataStore )
    {
        // Exceptions from toJson or putObject are logged, and true is still returned.
        try
        {
            final JSONObject json = stringCacheDefinition.toJson();

            dataStore.putObject( getStorageKey(), json );
        }
        catch( final Exception e )
        {
            LogHelper.error( e );
        }

        return true;
    }

    @Override
    protected ProfileSettings load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // A default that is not a ProfileSettings makes this cast throw ClassCastException.
        return jsonObject == null ? ( ProfileSettings ) getDefinition().getDefaultValue() :
               new ProfileSettings( jsonObject );
    }

    protected boolean updateRecord( final ProfileSettings provider, final ProfileStore dataStore )
    {
        // Since a logged exception still yields true, setValue caches the value even when this
        // write did not reach the store.
        try
        {
            final JSONObject json = provider.toJson();

            dataStore.setAndNotify( getStorageKey(), json );
        }
        catch( final Exception e )
        {
            LogHelper.error( e );
        }

        return true;
    }

    /** The value, loaded from the store on first use. */
    public ProfileSettings get()
    {
        return ( ProfileSettings ) getValue();
    }

    /** Stores the value and keeps it as the cached one. */
    public void set( final ProfileSettings value )
    {
        setValue( value );
    }
}
