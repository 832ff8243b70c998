/*
 * Holds a list profile value as a JSON array, leaving the per-item conversion to encodeItem and
 * readItem in subclasses. On load, the stored array is walked index by index and rebuilt into a
 * new ArrayList; when no array exists, the definition's default is used instead. Flush writes
 * through putObject and setValue through setAndNotify, and each builds a fresh array from the
 * list.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cache entry that stores a list of values inside a {@link org.json.JSONArray}.
 */
public abstract class ListCache extends CacheEntry
{
    public ListCache( final ProfileKey sd, final ProfileStore ps )
    {
        super( sd, ps );
    }

    @Override
    protected boolean save( Object value, final ProfileStore dataStore )
    {
        return saveList( ( List ) value, dataStore );
    }

    @Override
    protected boolean update( final Object value, final ProfileStore dataStore )
    {
        return updateList( ( List ) value, dataStore );
    }

    protected boolean saveList( final List stringCacheDefinition, final ProfileStore dataStore )
    {
        final JSONArray jsonArray = new JSONArray();

        // A null list throws NullPointerException here. Items whose encoding throws are logged and
        // left out, so a list of four with one failing item is stored as an array of three.
        for( final Object object : stringCacheDefinition )
        {
            try
            {
                final Object jsonObject = encodeItem( object );

                jsonArray.put( jsonObject );
            }
            catch( final Exception e )
            {
                LogHelper.error( e );
            }
        }

        dataStore.putObject( getStorageKey(), jsonArray );

        return true;
    }

    @Override
    protected List load( final ProfileStore dataStore )
    {
        final JSONArray jsonArray = dataStore.getArray( getStorageKey() );

        // No stored array means the definition's default, cast to List, becomes the cached value.
        if( jsonArray == null )
        {
            return ( List ) getDefinition().getDefaultValue();
        }

        final List list = new ArrayList();

        final int length = jsonArray.length();

        for( int i = 0; i < length; i++ )
        {
            final Object item = readItem( jsonArray, i );

            // Null items are skipped, so indexes shift: an array of three whose middle element
            // reads as null loads as a two-item list.
            if( item != null )
            {
                list.add( item );
            }
        }

        return list;
    }

    protected boolean updateList( final List list, final ProfileStore dataStore )
    {
        final JSONArray jsonArray = new JSONArray();

        // Same per-item encoding as saveList; only the final store call differs.
        for( final Object object : list )
        {
            try
            {
                final Object jsonObject = encodeItem( object );

                jsonArray.put( jsonObject );
            }
            catch( final Exception e )
            {
                LogHelper.error( e );
            }
        }

        dataStore.setAndNotify( getStorageKey(), jsonArray );

        return true;
    }

    /**
     * Converts an item to the value put into the array.
     */
    protected abstract Object encodeItem( final Object item ) throws JSONException;

    /**
     * Reads the item at the index; a null result is skipped.
     */
    protected abstract Object readItem( final JSONArray jsonArray, final int i );

    /** The value, loaded from the store on first use. */
    public List get()
    {
        return ( List ) getValue();
    }

    /** Stores the value and keeps it as the cached one. */
    public void set( final List value )
    {
        setValue( value );
    }
}
