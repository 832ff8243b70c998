package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Cached representation of a single value entry within {@link ProfileStore}.
 */
public abstract class CacheEntry implements Cacheable
{

    private final ProfileKey definition;

    private final ProfileStore dataStore;
    /**
     * Null means not yet loaded. The AtomicReference wrapper lets a loaded null stay cached
     * without looking unloaded.
     */
    private AtomicReference value = null;

    /**
     * Creates a cache entry tied to the profile storage and definition metadata.
     *
     * @param definition profile key describing the entry
     * @param dataStore  profile data source
     */
    public CacheEntry( final ProfileKey definition, final ProfileStore dataStore )
    {
        super();

        this.definition = definition;
        this.dataStore = dataStore;
        dataStore.register( this );
    }

    /**
     * Returns the cached or freshly loaded value for this entry.
     *
     * @return current value instance
     */
    public synchronized Object getValue()
    {
        // Loads only on first access or after reset. A null result stays cached until reset.
        if( value == null )
        {
            final Object loaded = load( dataStore );
            value = new AtomicReference( loaded );
        }

        return value.get();
    }

    /**
     * Writes the cached value to the store on flush.
     */
    protected abstract boolean save( Object value, ProfileStore dataStore );

    /**
     * Reads the value from the store.
     */
    protected abstract Object load( ProfileStore dataStore );

    @Override
    public String getKey()
    {
        return getDefinition().getName();
    }

    protected String getStorageKey()
    {
        return definition.getName();
    }

    protected ProfileKey getDefinition()
    {
        return this.definition;
    }

    @Override
    public synchronized void reset()
    {
        value = null;
    }

    @Override
    public synchronized void flush()
    {
        // Entries never read or set are skipped, so flush never writes values nobody touched.
        if( value != null )
        {
            final Object some = value.get();

            save( some, dataStore );
        }
    }

    /**
     * Writes the new value to the store and caches it when the update succeeds.
     *
     * @param value new value instance
     */
    public synchronized void setValue( final Object value )
    {
        // The cache changes only when update returns true. On false the previous value, or the
        // unloaded state, is kept.
        if( update( value, dataStore ) )
        {
            if( this.value == null )
            {
                this.value = new AtomicReference();
            }

            this.value.set( value );
        }
    }

    /**
     * Writes a new value to the store; returns whether it should be cached.
     */
    protected abstract boolean update( Object value, ProfileStore dataStore );

    /**
     * Returns the stored value as a string, or an empty JSON object when there is none.
     *
     * @return string representation of the stored value
     */
    @Override
    public String toString()
    {
        // May load from the store if nothing is cached yet.
        final Object current = getValue();

        return current == null ? new JSONObject().toString() : current.toString();
    }
}
