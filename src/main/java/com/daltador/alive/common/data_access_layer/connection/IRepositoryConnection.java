/*
 * Connection handle that DbRepository works through: the writable database, its context, and
 * close.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteDatabase;

public interface IRepositoryConnection {

	void close();

	IDbContext getContext();

	SQLiteDatabase getWritableDb();

}
