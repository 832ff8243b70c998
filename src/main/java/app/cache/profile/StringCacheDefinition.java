package app.cache.profile;

/**
 * Descriptor for string profile entries.
 */
public class StringCacheDefinition extends ProfileKey
{
    /**
     * Creates a definition for string based entries.
     *
     * @param key          profile key identifier
     * @param defaultValue default string value
     */
    public StringCacheDefinition( final String key, final String defaultValue )
    {
        // StringCacheEntry hands this whole definition to the store's getString on load.
        super( key, defaultValue );
    }
}
