package app.cache.profile;

/**
 * Common API for cache entries residing inside {@link com.daltador.alive.entities.profile.ProfileStore}.
 */
public interface Cacheable
{
    /**
     * Drops any cached value so the entry will be reloaded on demand.
     */
    void reset();

    /**
     * Persists cached changes to the underlying storage.
     */
    void flush();
    /**
     * Identifies the entry. CacheEntry returns its definition's name.
     */
    public String getKey();
}
