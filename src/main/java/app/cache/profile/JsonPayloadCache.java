/*
 * Caches an ItemListStore kept in the store as a JSON object under the entry's storage key. On
 * first use, get builds an ItemListStore from the stored object, or falls back to the definition's
 * default. Set serializes the value with toJson and writes it through setAndNotify before caching
 * it, and flush writes the cached value with putObject.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ItemListStore;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class JsonPayloadCache extends CacheEntry
{
    public JsonPayloadCache( final ProfileKey cacheDefinition, final ProfileStore dataStore )
    {
        super( cacheDefinition, dataStore );
    }

    @Override
    protected boolean save( final Object value, final ProfileStore dataStore )
    {
        // Anything other than an ItemListStore fails this cast with ClassCastException.
        return savePayload( ( ItemListStore ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updatePayload( ( ItemListStore ) value, dataStore );
    }

    protected boolean savePayload( final ItemListStore stringCacheDefinition, final ProfileStore dataStore )
    {
        // Failures in toJson or putObject are only logged; true is returned either way.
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
    protected ItemListStore load( final ProfileStore dataStore )
    {
        final JSONObject jsonObject = dataStore.getObject( getStorageKey() );

        return jsonObject == null ? ( ItemListStore ) getDefinition().getDefaultValue() :
               new ItemListStore( jsonObject );
    }

    protected boolean updatePayload( final ItemListStore provider, final ProfileStore dataStore )
    {
        // Because true is returned even after a logged exception, setValue caches the new value
        // whether or not the store write succeeded.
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
    public ItemListStore get()
    {
        return ( ItemListStore ) getValue();
    }

    /** Stores the value and keeps it as the cached one. */
    public void set( final ItemListStore value )
    {
        setValue( value );
    }
}
