package app.cache.profile;

import java.util.List;

/**
 * Descriptor for list based profile entries.
 */
public class ListCacheDefinition extends ProfileKey
{
    /**
     * Creates a descriptor for list valued entries.
     *
     * @param name         entry key
     * @param defaultValue default list implementation
     */
    public ListCacheDefinition( final String name, final List defaultValue )
    {
        // ListCache.load returns this default when the store holds no array.
        super( name, defaultValue );
    }
}
