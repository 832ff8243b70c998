package app.cache.profile;

/**
 * Traits definition for integer profile entries.
 */
public class IntegerCacheDefinition extends ProfileKey
{
    /**
     * Creates an integer cache descriptor.
     *
     * @param key          profile key identifier
     * @param defaultValue default value
     */
    public IntegerCacheDefinition( final String key, final Integer defaultValue )
    {
        // IntegerCacheEntry hands this whole definition to the store's getInt on load.
        super( key, defaultValue );
    }
}
