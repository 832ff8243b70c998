/*
 * Binds LocationInfo to ListCache's array handling: each item is written as its toJson result and
 * each array element is read back with LocationInfo.fromJson.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LocationInfo;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cache entry storing {@link LocationInfo} entries as JSON objects within an array.
 */
public class JsonEntryItemListCache extends ListCache
{
    public JsonEntryItemListCache( final ProfileKey definition, final ProfileStore dataStore )
    {
        super( definition, dataStore );
    }

    @Override
    protected Object encodeItem( final Object item ) throws JSONException
    {
        return encodeEntry( ( LocationInfo ) item );
    }

    @Override
    protected LocationInfo readItem( final JSONArray array, final int index )
    {
        // optJSONObject gives null for an element that is not a JSON object; a null from fromJson
        // is dropped by ListCache.load.
        return LocationInfo.fromJson( array.optJSONObject( index ) );
    }

    protected Object encodeEntry( final LocationInfo item ) throws JSONException
    {
        return item.toJson();
    }
}
