/*
 * Turns the cursor's current row into an object, using the database context; the result is typed
 * Object, so callers cast it.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public interface IEntryBuilder<T> {
    Object build(Cursor reader, IDbContext context);
}
