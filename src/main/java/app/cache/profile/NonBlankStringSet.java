package app.cache.profile;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * String set that drops values StringHelper.isBlank rejects. Duplicates collapse.
 */
public class NonBlankStringSet implements Iterable
{
    private final Set values = new HashSet();

    /**
     * Adds the value unless the string helper rejects it as blank.
     *
     * @param value value to add
     */
    public synchronized void add( final String value )
    {
        if( !StringHelper.isBlank( value ) )
        {
            values.add( value );
        }
    }

    /**
     * Returns a copy of the stored values.
     *
     * @return copy of the values
     */
    public synchronized Set snapshot()
    {
        // Copy is taken under the lock, so callers can iterate it without holding the lock.
        return new HashSet( values );
    }

    /**
     * Returns whether no values are stored.
     *
     * @return true when empty
     */
    public boolean isEmpty()
    {
        return values.isEmpty();
    }

    @Override
    public Iterator iterator()
    {
        return values.iterator();
    }
}
