/*
 * Gives ListCache string items: each is stored as itself and read back with optString.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;

import org.json.JSONArray;

/**
 * List cache entry that serializes string items into a {@link JSONArray}.
 */
public class StringListCache extends ListCache
{
    public StringListCache( final StringListCacheDefinition definition, final ProfileStore dataStore )
    {
        super( definition, dataStore );
    }

    @Override
    protected Object encodeItem( final Object item )
    {
        return toStorableString( ( String ) item );
    }

    @Override
    protected String readItem( final JSONArray array, final int index )
    {
        // optString never returns null, so no element is skipped; a JSON null becomes an empty
        // string and a number becomes its text.
        return array.optString( index );
    }

    protected Object toStorableString( final String value )
    {
        return value;
    }
}
