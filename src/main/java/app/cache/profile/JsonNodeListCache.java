/*
 * Supplies ListCache with the ImageItem conversions: items go into the array as their toJson
 * result and come back through ImageItem.fromJson.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.ImageItem;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cache entry holding items serialized as JSON objects.
 */
public class JsonNodeListCache extends ListCache
{
    public JsonNodeListCache( final ProfileKey definition, final ProfileStore dataStore )
    {
        super( definition, dataStore );
    }

    @Override
    protected Object encodeItem( final Object item ) throws JSONException
    {
        // The cast throws ClassCastException for a non-ImageItem; ListCache logs it and leaves
        // that item out of the array.
        return encodeNode( ( ImageItem ) item );
    }

    @Override
    protected ImageItem readItem( final JSONArray array, final int index )
    {
        return ImageItem.fromJson( array.optJSONObject( index ) );
    }

    protected Object encodeNode( final ImageItem item ) throws JSONException
    {
        return item.toJson();
    }
}
