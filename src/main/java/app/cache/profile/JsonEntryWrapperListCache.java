/*
 * Lets ListCache store SortableItem values, encoding each with toJson and decoding each array
 * element with SortableItem.fromJson.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.SortableItem;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonEntryWrapperListCache extends ListCache
{
    public JsonEntryWrapperListCache( final ListCacheDefinition sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected Object encodeItem( final Object item ) throws JSONException
    {
        return encodeWrapper( ( SortableItem ) item );
    }

    @Override
    protected SortableItem readItem( final JSONArray jsonArray, final int i )
    {
        // A non-object element reaches fromJson as null through optJSONObject; any null result is
        // skipped when the list is loaded.
        return SortableItem.fromJson( jsonArray.optJSONObject( i ) );
    }

    protected Object encodeWrapper( final SortableItem item ) throws JSONException
    {
        return item.toJson();
    }
}
