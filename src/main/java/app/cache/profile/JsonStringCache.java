/*
 * Gives the map handler its string conversions: values are stored unchanged and read back with
 * optString.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;

import org.json.JSONObject;

/**
 * Map value handler for string values.
 */
public class JsonStringCache extends JsonMapValueHandler
{
    public JsonStringCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected Object encodeValue( final Object value )
    {
        return toStorableString( ( String ) value );
    }

    @Override
    protected String decodeEntry( final JSONObject jsonObject, final String key )
    {
        // optString with a null default returns null when the key is missing or holds JSON null,
        // instead of an empty string.
        return jsonObject.optString( key, null );
    }

    protected Object toStorableString( final String value )
    {
        return value;
    }
}
