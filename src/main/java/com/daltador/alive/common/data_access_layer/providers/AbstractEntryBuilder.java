/*
 * Base for row builders, with helpers that read an int, long or string from the cursor at the
 * position held in a Column's index field.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;

public abstract class AbstractEntryBuilder<T> implements IEntryBuilder<T> {

    protected static int readInt(Cursor cursor, Column col) {
        return cursor.getInt(col.index);
    }

    protected static long readLong(Cursor cursor, Column col) {
        return cursor.getLong(col.index);
    }

    protected static String readString(Cursor cursor, Column col) {
        return cursor.getString(col.index);
    }
}
