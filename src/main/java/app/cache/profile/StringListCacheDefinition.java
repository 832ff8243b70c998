package app.cache.profile;

import java.util.List;

/**
 * Definition for list based profile entries.
 */
public class StringListCacheDefinition extends ProfileKey
{
    /**
     * Creates a definition for string list backed entries.
     *
     * @param key          profile key identifier
     * @param defaultValue default list value
     */
    public StringListCacheDefinition( final String key, final List defaultValue )
    {
        // StringListCache returns this default through ListCache.load when no array is stored.
        super( key, defaultValue );
    }
}
