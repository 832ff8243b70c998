/*
 * Persists a Location2 as the JSON object from toJsonObject under the entry's storage key. It
 * rebuilds the value with the Location2 JSON constructor, or returns the definition's default
 * value when the store has no object for that key. Flush goes through saveRecord and putObject,
 * and setValue goes through updateRecord and setAndNotify.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.Location2;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ExportableRecordCache extends CacheEntry
{
    public ExportableRecordCache( final ProfileKey cacheDefinition, final ProfileStore dataStore )
    {
        super( cacheDefinition, dataStore );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        return saveRecord( ( Location2 ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateRecord( ( Location2 ) value, dataStore );
    }

    protected boolean saveRecord( final Location2 stringCacheDefinition, final ProfileStore dataStore )
    {
        // An exception from toJsonObject or putObject is logged and true is still returned, so the
        // caller treats the write as done.
        try
        {
            final JSONObject json = stringCacheDefinition.toJsonObject();

            dataStore.putObject( getStorageKey(), json );
        }
        catch( final Exception e )
        {
            LogHelper.error( e );
        }

        return true;
    }

    @Override
    protected Location2 load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        // A missing object yields the definition's default cast to Location2; a default of another
        // type throws ClassCastException here.
        return jsonObject == null ? ( Location2 ) getDefinition().getDefaultValue() : new Location2( jsonObject );
    }

    protected boolean updateRecord( final Location2 provider, final ProfileStore dataStore )
    {
        try
        {
            dataStore.setAndNotify( getStorageKey(), provider.toJsonObject() );
        }
        catch( final Exception e )
        {
            LogHelper.error( e );
        }

        return true;
    }
}
